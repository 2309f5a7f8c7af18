/*
 * Hands a caller-supplied collection of songs straight to the session playlist model, with no
 * search, filtering or duplicate check.
 */
package org.ixretro.namtia.session.actions;

import java.util.Collection;

import org.ixretro.namtia.session.SessionController;

public class AddSongsToPlaylistSessionAction {

	Collection songs;

	public AddSongsToPlaylistSessionAction(Collection songs) {
		this.songs = songs;
	}


	public void execute() {
		SessionController.getInstance().getPlaylistModel().addSongs(songs);

	}

}
