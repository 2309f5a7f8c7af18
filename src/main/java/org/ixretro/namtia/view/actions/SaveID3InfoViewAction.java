package org.ixretro.namtia.view.actions;

import java.util.ArrayList;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.SongsUpdater;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.EditID3InfoWindow;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Clase que se encarga de almacenar los cambios en la información (ID3) de la canción actual.
 */
public class SaveID3InfoViewAction extends Thread {
	
	private static SaveID3InfoViewAction instance;
	
	private String songTitle;
	private String artistName;
	private String albumTitle;
	private String albumYear;
	
	private SaveID3InfoViewAction() {
	}
	
	
	/**
	 * Devuelve null si el guardado anterior sigue en marcha.
	 */
	public static SaveID3InfoViewAction getInstance() {
		// Returns null while a save is still running, so two saves of the same window cannot
		// overlap.
		if (instance != null && instance.isAlive()) {
			return null;
		} else if (instance == null || instance.getState().equals(Thread.State.TERMINATED)) {
			instance = new SaveID3InfoViewAction();
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	public void run() {
		EditID3InfoWindow window = ViewController.getInstance().getEditID3InfoWindow();
		// The form fields are read and trimmed first, because every step below uses these trimmed
		// copies.
		fillValues(window);
		SongVO updatedSong = window.getSong();
		updatedSong.setTitle(this.songTitle);
		
		// A song without an artist gets a new one, so the album step below always finds an artist.
		if (updatedSong.getArtist() != null)
			updatedSong.getArtist().setName(this.artistName);
		else {
			ArtistVO art = new ArtistVO();
			art.setName(this.artistName);
			updatedSong.setArtist(art);
		}
		// Only a stored artist is updated; a new one stays NEW, so the save inserts it.
		if (!Constants.NEW.equals(updatedSong.getArtist().getState()))
			updatedSong.getArtist().setState(Constants.MODIFIED);
		if (updatedSong.getAlbum() != null)
			updatedSong.getAlbum().setName(this.albumTitle.trim());
		else {
			AlbumVO alb = new AlbumVO();
			alb.setName(this.albumTitle.trim());
			if (updatedSong.getArtist() != null)
				alb.setArtist(updatedSong.getArtist());
			updatedSong.setAlbum(alb);
		}
		// Song and stored artist and album are marked MODIFIED before saving so the save step sees
		// each as changed.
		if (!Constants.NEW.equals(updatedSong.getAlbum().getState()))
			updatedSong.getAlbum().setState(Constants.MODIFIED);
		updatedSong.setState(Constants.MODIFIED);
		ArrayList arr = new ArrayList();
		arr.add(updatedSong);
		// The song is saved through the facade first, then the same values are passed to
		// SongsUpdater along with the file path.
		new ViewFacade().saveSongs(arr);
		new SongsUpdater(updatedSong.getPath(), this.songTitle, this.artistName, this.albumTitle, this.albumYear, null).update();
		// Both views are repainted so they show the edited values; the window is hidden only at
		// the end.
		ViewController.getInstance().getMainWindow().getPlaylist().repaint();
		ViewController.getInstance().getMainWindow().getSearchTable().repaint();
		window.setVisible(false);
	}
	
	/**
	 * Every field is trimmed, so values made only of spaces become empty strings.
	 */
	protected void fillValues(EditID3InfoWindow window) {
		this.songTitle = window.getSongTitle().getText().trim();
		this.artistName = window.getArtistName().getText().trim();
		this.albumTitle = window.getAlbumTitle().getText().trim();
		this.albumYear = window.getAlbumYear().getText().trim();
	}
	
}
