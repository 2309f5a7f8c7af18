/*
 * Persists songs through the model facade, then refreshes the playlist model and the search
 * results model with the collection that saveSongs returns.
 */
package org.ixretro.namtia.session.actions;

import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.facade.SessionModelFacade;

public class SaveSongsSessionAction {

	private Collection songs;

	
    public SaveSongsSessionAction(Collection songs) {
		this.songs = songs;
	}


	public void execute() {

		Collection savedSongs = null;
		try {
			savedSongs = new SessionModelFacade().saveSongs(songs);
		} catch (ModelException e) {
			System.err.println("\n\n    WARNING: IT WAS IMPOSSIBLE TO SAVE THE SONGS!!!");
			e.printStackTrace();
		}
		
		// savedSongs stays null when saving threw, so neither model is touched after a failure.
		// Both models receive the same returned collection, not the input one.
		if(savedSongs != null) {
			// Update the model
			SessionController.getInstance().getPlaylistModel().updateSongs(savedSongs);
			SessionController.getInstance().getSearchResultsModel().updateSongs(savedSongs);
		}
        
    }


}
