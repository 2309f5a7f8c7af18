/*
 * Runs a MusicBrainz track search for one song on a background thread and shows the hits in the
 * ID3 edit window's results list. The run method shows a wait cursor, queries through ViewFacade,
 * turns each MBTrack into a result item in a fresh list model, installs that model and restores
 * the default cursor.
 */
package org.ixretro.namtia.view.actions;

import java.awt.Cursor;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListModel;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBTrack;

/**
 * Hilo para sacar resultados de búsqueda de canciones
 */
public class FindTrackResults extends Thread {
	
	private static FindTrackResults instance;
	
	private SongVO song;
	
	public FindTrackResults(SongVO song) {
		this.song = song;
	}
	
	/**
	 * Devuelve null si la búsqueda anterior sigue en marcha.
	 */
	public static FindTrackResults getInstance(SongVO song) {
		// While the last search is still running this returns null and drops the reference, so the
		// following call creates a new search.
		if (instance != null && instance.isAlive()) {
			instance = null;
		} else if (instance == null || instance.getState().equals(Thread.State.TERMINATED)) {
			instance = new FindTrackResults(song);
		}
		return instance;
	}
	
	
	
	/** (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	 public void run() {
		ViewController.getInstance().getEditID3InfoWindow().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The artist name passed is null when the song has no artist.
		Collection foundTracks = new ViewFacade().findTrack(song.getTitle(), (song.getArtist() != null) ? song.getArtist().getName() : null);
		DefaultListModel model = new DefaultListModel();
		Iterator it = foundTracks.iterator();
		while (it.hasNext()) {
			MBTrack tr = (MBTrack) it.next();
			model.addElement(tr.toMBTrackResultItem());
		}
		ViewController.getInstance().getEditID3InfoWindow().getMusicBrainzResultsList().setModel(model);
		ViewController.getInstance().getEditID3InfoWindow().getMusicBrainzResultsList().repaint();
		ViewController.getInstance().getEditID3InfoWindow().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	

}
