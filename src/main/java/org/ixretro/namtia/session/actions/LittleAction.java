package org.ixretro.namtia.session.actions;

import java.util.Collection;

/**
 * Saves the given songs in a separate thread.
 */
class LittleAction extends Thread {

	/**
	 * Handed over unchanged to SaveSongsSessionAction, which updates both playlist and search
	 * models after saving.
	 */
	private Collection songs;

    public LittleAction(Collection songs) {
        this.songs = songs;
    }

    public void run() {
        new SaveSongsSessionAction(songs).execute();
    }


}
