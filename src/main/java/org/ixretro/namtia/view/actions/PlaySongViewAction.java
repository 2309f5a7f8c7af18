package org.ixretro.namtia.view.actions;

import javazoom.jl.decoder.JavaLayerException;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.vo.SongVO;

/**
 * Reproduce la canción dada, o la actual, y muestra su información.
 */
public class PlaySongViewAction {

	private SongVO song;

	public PlaySongViewAction() {
	}

	public PlaySongViewAction(SongVO song) {
		this.song = song;
	}

	/**
	 * The given song becomes the current one and, when it is another song, plays from its start.
	 * Without one, the current song plays (or resumes); while there is none yet, the song selected
	 * in the playlist is taken.
	 */
	public void execute() {
		ViewFacade facade = new ViewFacade();
		// The playlist selection is used only when no song was given and none is current yet.
		if (song == null && facade.getCurrentSong() == null) {
			song = ViewController.getInstance().getMainWindow().getCurrentSong();
		}
		if (song != null) {
			// Another song than the current one is opened, never the paused one resumed
			if (!song.equals(facade.getCurrentSong())) {
				// When no song is current, equals(null) is false, so the player is stopped before
				// the first song too.
				facade.stopPlayer();
			}
			facade.setCurrentSong(song);
		}
		// Neither a given, current nor selected song exists, so there is nothing to play.
		if (facade.getCurrentSong() == null) {
			return;
		}
		try {
			facade.playCurrentSong();
		} catch (JavaLayerException e) {
			// A song that cannot be played is only logged; its information is still shown below.
			e.printStackTrace();
		}
		facade.updateCurrentSongInfo();
	}

}
