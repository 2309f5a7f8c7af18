/*
 * Holds the application's single session object, which ties together the player, the user
 * preferences, the playlist and search-results models, and the current artist and song. The first
 * getInstance call runs init, which loads preferences and the saved playlist through
 * SessionModelFacade, applies any stored proxy to the JVM, starts a background search for all
 * songs and makes sure the covers folder exists. Other code reads and swaps this shared state
 * through the getters and setters. exitApplication writes preferences and playlist back, closes
 * the database and ends the process.
 */
package org.ixretro.namtia.session;

import java.io.BufferedWriter;
import java.io.File;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.SystemValues;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.actions.PerformSearchSessionAction;
import org.ixretro.namtia.session.actions.player.Player;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.view.util.PlayListModel;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;

/**
 * Controlador de la aplicación encargado de servir de nexo de todos los componentes de la aplicacion
 * así como de inicializar determinadas estructuras de la aplicación como su propio singleton.
 */
public class SessionController {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static SessionController instance;

	
	public static final String DEFAULT_SERVER = "http://mm.musicbrainz.org";
	public static final String CGI_PATH = "/cgi-bin/mq_2_1.pl";

	
	private PreferencesVO preferences;
	private MBArtist currentArtist;
	private SongVO currentSong;
	
	private PlayListModel playlistModel;
	private SongsTableModel searchResultsModel;
	
	private Player player;
	
	private BufferedWriter log;


	private SessionController () {
		init();
	}

	/**
	 * Each load step catches its own ModelException, so a failing database still leaves a default
	 * PreferencesVO and an empty playlist model instead of stopping start-up.
	 */
	private void init () {

		if (getPlayer() == null) {
			setPlayer(new Player());
		}
		preferences = new PreferencesVO();
		
		try {		
			/*
             * Inicializaciones necesarias 
             */
			preferences = new SessionModelFacade().getPreferences();
			
			
			
			/*
			 * Leemos las preferencias del usuario y vemos si el proxy esta seleccionado
			 */
			if (preferences.getProxyHost() != null) {
				// These JVM-wide system properties carry the stored proxy host and port for any
				// network code that reads them; they are set only when a host is stored.
				System.getProperties().setProperty("proxySet", "true");
				System.getProperties().setProperty("proxyHost", preferences.getProxyHost());
				System.getProperties().setProperty("proxyPort", preferences.getProxyPort());
			}
			
		}catch (ModelException e) {

			System.out.println("WARNING: " + e.getMessage());
			e.printStackTrace();
		}

		// Created before loading, so the model exists even if reading the playlist fails.
		playlistModel = new PlayListModel();
		try {
			playlistModel.addSongs(new SessionModelFacade().getPlaylist());
			
		}catch (ModelException e) {
		
			System.out.println("WARNING: " + e.getMessage());
			e.printStackTrace();
		}
		
		// The empty search of all songs starts in its own thread, so initial results load without
		// blocking start-up.
		new PerformSearchSessionAction("", new Integer(Constants.SEARCH_TYPE_VALUE_ALL)).start();
		
		
		/*
		 * Preparo el directorio donde se guardan las portadas de los discos
		 */
		File coversDirectory = new File(SystemValues.getUserHome() + SystemValues.getFileSeparator() + ".namtia/covers");
		
		// mkdirs also creates any missing parent folder such as .namtia.
		if (!coversDirectory.exists()) {
			
			coversDirectory.mkdirs();
		}
	}


	public static SessionController getInstance() {
		if (instance == null) {
			instance = new SessionController();
		}
		return instance;
	}


	public MBArtist getCurrentArtist() {
		return currentArtist;
	}
	public void setCurrentArtist(MBArtist currentArtist) {
		this.currentArtist = currentArtist;
	}


	public SongVO getCurrentSong() {
		return currentSong;
	}
	public void setCurrentSong(SongVO currentSong) {
		this.currentSong = currentSong;
	}

	public PlayListModel getPlaylistModel() {
		// Builds an empty model if none is set, so callers never receive null.
		if (playlistModel == null) {
			playlistModel = new PlayListModel();
		}
		return playlistModel;
	}
	public void setPlaylistModel(PlayListModel playlistModel) {
		this.playlistModel = playlistModel;
	}
	
	public SongsTableModel getSearchResultsModel() {
		if (searchResultsModel == null) {
			searchResultsModel = new SongsTableModel();
		}
		return searchResultsModel;
	}
	public void setSearchResultsModel(SongsTableModel searchResultsModel) {
		this.searchResultsModel = searchResultsModel;
	}


	public BufferedWriter getLog() {
		return log;
	}
	


	/**
	 * Order matters here: the player is stopped before saving, and the database is closed only
	 * after preferences and playlist are written. System.exit(0) in the finally block ends the
	 * process whether or not any step throws.
	 */
	public void exitApplication() {
		
		try {
			System.out.print("Saliendo de la aplicacion...");
			
			SessionModelFacade facade = new SessionModelFacade();
			
			player.stop();
			
			System.out.println("Directorio actual que se va a guardar -> " + preferences.getCurrentDirectory());
			facade.savePreferences(preferences);
			
			facade.savePlaylist(playlistModel.getAll());
			
			facade.closeDatabase();
			
			System.out.println(" Hecho");
			
		}catch (Exception e) {
		
			e.printStackTrace();
			
			System.out.println("WARNING: Error al cerrar la aplicacion\n\t" + e.getMessage());
			
		} finally {
			System.exit(0);
		}
	}


	public PreferencesVO getPreferences() {
		return preferences;
	}
	public void setPreferences(PreferencesVO preferences) {
		this.preferences = preferences;
	}


	public void setPlayer(Player player) {
		this.player = player;
	}


	public Player getPlayer() {
		return player;
	}
	
	
}
