/*
 * Holds a search string and search type and hands both to ViewFacade's search, boxing the type as
 * an Integer.
 */
package org.ixretro.namtia.view.actions;

import org.ixretro.namtia.view.facade.ViewFacade;

public class PerformSearchViewAction {
	
	private String searchString;
	private int searchType;
	
	
	public PerformSearchViewAction(String searchString, int searchType) {
		this.searchString = searchString;
		this.searchType = searchType;
	}
	
	public void execute() {
		new ViewFacade().performSearch(this.searchString, new Integer(this.searchType));
	}

}
