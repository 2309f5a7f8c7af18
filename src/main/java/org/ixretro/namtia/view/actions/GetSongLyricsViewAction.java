package org.ixretro.namtia.view.actions;

import java.awt.Cursor;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;

/**
 * Esta clase se encarga de obtener y mostrar la letra de la canción actual.
 */
public class GetSongLyricsViewAction extends Thread {
	
	private static GetSongLyricsViewAction instance;
	
	private String lyricsLink;

	private GetSongLyricsViewAction(String lyricsLink) {
		this.lyricsLink = lyricsLink;
	}
	
	

	/**
	 * Devuelve null si la petición anterior sigue en marcha.
	 */
	public static GetSongLyricsViewAction getInstance(String lyricsLink) {
		// Returns null while the previous request is alive; a caller that starts the result must
		// check for null first.
		if (instance != null && instance.isAlive()) {
			instance = null;
		} else if (instance == null || instance.getState().equals(Thread.State.TERMINATED)) {
			// A finished thread cannot be restarted, so a new one is created with the given link.
			instance = new GetSongLyricsViewAction(lyricsLink);
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	public void run() {
		ViewController.getInstance().getLyricsWindow().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String lyrics = new ViewFacade().getSongLyrics(this.lyricsLink);
		// When no lyrics come back, the text area keeps what it showed before.
		if (lyrics != null) {
			ViewController.getInstance().getLyricsWindow().getLyricsTA().setText(lyrics);
		}
		ViewController.getInstance().getLyricsWindow().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	

}
