/*
 * Finds the songs of one artist through the finder for the artist search type and appends them all
 * to the session playlist. A failed or empty search adds nothing.
 */
package org.ixretro.namtia.session.actions;

import java.util.Collection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.actions.search.FinderActionsFactory;
import org.ixretro.namtia.session.actions.search.FinderSessionAction;

public class AddArtistSongsToPlaylistSessionAction {


	/**
	 * Search text for the finder, set once by the constructor.
	 */
	private String artistName;

	public AddArtistSongsToPlaylistSessionAction(String artistName) {
		this.artistName = artistName;
	}

	public void execute() {
		// Same flow as the album action but with the artist finder.
		FinderSessionAction action = new FinderActionsFactory(artistName, new Integer(Constants.SEARCH_TYPE_VALUE_ARTIST)).getAction();
		Collection songs = null;
		try {
			songs = action.find();
		} catch (ModelException e) {
			// Search errors are ignored; nothing gets added
		}

		// A null here means find threw, and an empty collection means no matches; in either case
		// addSongs is not called.
		if(songs != null && !songs.isEmpty()) {
			SessionController.getInstance().getPlaylistModel().addSongs(songs);
		}
	}


}
