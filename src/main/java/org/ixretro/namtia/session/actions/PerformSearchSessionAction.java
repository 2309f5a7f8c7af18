package org.ixretro.namtia.session.actions;

import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.actions.search.FinderActionsFactory;
import org.ixretro.namtia.session.actions.search.FinderSessionAction;
import org.ixretro.namtia.session.facade.SessionViewFacade;

public class PerformSearchSessionAction extends Thread {

	private String text;
	private Integer type;

    /**
     * searchType chooses the finder variant: one of the SEARCH_TYPE_VALUE codes in Constants.
     */
    public PerformSearchSessionAction(String searchText, Integer searchType) {
    	text = searchText;
    	type = searchType;
    }


    public void run() {

    	FinderSessionAction action = new FinderActionsFactory(text, type).getAction();
    	
    	Collection songs = null;
		try {
			songs = action.find();
		} catch (ModelException e) {
			System.out.println("WARNINIG: " + e.getMessage());
			e.printStackTrace();
		}

		// On a search error the previous table stays; an empty result still replaces it.
		if(songs != null) {
			// Substitute the existing table with the new collection of songs
			new SessionViewFacade().updateSearchTable(songs);
		}
    }



}
