/*
 * Finds every song of one album through the finder for the album search type and appends the
 * results to the session playlist in one addSongs call.
 */
package org.ixretro.namtia.session.actions;

import java.util.Collection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.actions.search.FinderActionsFactory;
import org.ixretro.namtia.session.actions.search.FinderSessionAction;

public class AddAlbumSongsToPlaylistSessionAction {

	String albumName;


	public AddAlbumSongsToPlaylistSessionAction(String albumName) {
		this.albumName = albumName;
	}

	public void execute() {
		// The factory picks the finder from the search type code, with the album name as the
		// search text.
		FinderSessionAction action = new FinderActionsFactory(albumName, new Integer(Constants.SEARCH_TYPE_VALUE_ALBUM)).getAction();
		Collection songs = null;
		try {
			songs = action.find();
		} catch (ModelException e) {
			// Search errors are ignored; nothing gets added
		}

		// songs stays null when find threw, so this check skips both a failed search and a search
		// with no matches.
		if(songs != null && !songs.isEmpty()) {
			SessionController.getInstance().getPlaylistModel().addSongs(songs);
		}
	}
}
