package org.ixretro.namtia.session.actions;

import java.util.Collection;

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
		// The number 2 selects the finder variant from the factory; the artist action passes 1 for
		// the same call.
		FinderSessionAction action = new FinderActionsFactory(albumName, new Integer(2)).getAction();
		Collection songs = null;
		try {
			songs = action.find();
		} catch (ModelException e) {
			// Search errors are ignored; nothing gets added
		}

		// A failed or empty search leaves the playlist untouched.
		if(songs != null && !songs.isEmpty()) {
			SessionController.getInstance().getPlaylistModel().addSongs(songs);
		}
	}
}
