package org.ixretro.namtia.view.facade;

import java.io.File;
import java.util.Collection;

import javax.swing.ImageIcon;

import javazoom.jl.decoder.JavaLayerException;

import org.ixretro.namtia.session.facade.SessionViewFacade;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.actions.FillInfoPanelAction;
import org.ixretro.namtia.view.actions.UpdateSearchTableViewAction;
import org.ixretro.namtia.view.util.PlayListModel;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

/**
 * Fachada para las operaciones requeridas desde los formularios
 */
public class ViewFacade {
	
	/**
	 * Método que obtiene el Artist asociado a la sesión actual
	 */
	public MBArtist getCurrentSessionArtist() {
		// Every method here creates a new SessionViewFacade per call and holds no state of its
		// own.
		return new SessionViewFacade().getCurrentSessionArtist();
	}
	
	/**
	 * Método que establece el Artist asociado a la sesión actual
	 * 
	 * @param artist
	 */
	public void setCurrentSessionArtist(MBArtist artist) {
		new SessionViewFacade().setCurrentSessionArtist(artist);
	}
	
	
	/**
	 * Método para encontrar el album con título y artista dados
	 * 
	 * @param albumTitle
	 * @param artistName
	 * @return
	 */
	public MBRelease findAlbum(String albumTitle, String artistName) {
		return new SessionViewFacade().findAlbum(albumTitle, artistName);
	}
	
	
	/**
	 * Método para buscar artista por el nombre dado
	 * @param artistName
	 * @return
	 */
	public MBArtist findArtist(String artistName) {
		return new SessionViewFacade().findArtist(artistName);
	}
	
	/**
	 * Método para encontrar tracks en MusicBrainz
	 * @param trackTitle
	 * @param artistName
	 * @return
	 */
	public Collection findTrack(String trackTitle, String artistName) {
		// Called from FindTrackResults on a worker thread; the artist name may be null.
		return new SessionViewFacade().findTrack(trackTitle, artistName);
	}
	
	
	
	/**
	 * Método para obtener la canción que se está reproduciendo
	 * @return
	 */
	public SongVO getCurrentSong() {
		return new SessionViewFacade().getCurrentSong();
	}
	
	
	/**
	 * Método para establecer la canción actual
	 * @param song
	 */
	public void setCurrentSong(SongVO song) {
		new SessionViewFacade().setCurrentSong(song);
	}
	
	
	/**
	 * Método para obtener el path del directorio actual de trabajo
	 * @return
	 */
	public String getCurrentDirectoryPath() {
		return new SessionViewFacade().getCurrentDirectory();
	}
	
	/**
	 * Método para establecer el path del directorio actual de trabajo
	 * @param path
	 */
	public void setCurrentDirectoryPath(String path) {
		new SessionViewFacade().setCurrentDirectory(path);
	}
	
	
	/**
	 * Método que devuelve el modelo que contiene las canciones de la sesión actual
	 * 
	 * @return
	 */
	public PlayListModel getPlaylistModel() {
		return new SessionViewFacade().getPlaylistModel();
	}
	
	
	/**
	 * Método que desordena (o lo intenta) la lista de canciones
	 */
	public void randomizePlaylist() {
		new SessionViewFacade().randomizePlaylist();
	}
	
	
	/**
	 * Método que obtiene el modelo de la tabla de resultados de búsqueda.
	 * @return
	 */
	public SongsTableModel getSearchResultsModel() {
		return new SessionViewFacade().getSearchResultsModel();
	}
	
	
	/**
	 * Método que añade las canciones ficheros dados a la sesión actual.
	 * @param files
	 */
	public void addFilesToPlaylist(Collection files) {
		new SessionViewFacade().addFilesToPlaylist(files);
	}
	
	
	/**
	 * Método que añade las canciones dadas a la sesión actual.
	 * @param songs
	 */
	public void addSongsToPlaylist(Collection songs) {
		new SessionViewFacade().addSongsToPlaylist(songs);
	}
	
	
	/**
	 * Método que devuelve una colección con las letras de canciones encontradas
	 * @param songTitle
	 * @param artistName
	 * @return
	 */
	public Collection findSongLyrics(String songTitle, String artistName) {
		return new SessionViewFacade().findSongLyrics(songTitle, artistName);
	}
	
	
	/**
	 * Método que devuelve la letra de la canción apuntada por el link dado
	 * @param lyricsLink
	 * @return
	 */
	public String getSongLyrics(String lyricsLink) {
		// The caller treats a null result as "no lyrics" and leaves its text area unchanged.
		return new SessionViewFacade().getSongLyrics(lyricsLink);
	}
	
	/**
	 * Método que devuelve la mejor coincidencia de las carátulas encontradas para el string dado
	 * @param searchString
	 * @return
	 */
	public ImageIcon findCover(String searchString) {
		return new SessionViewFacade().findCover(searchString);
	}
	
	/**
	 * Método que devuelve una colección con la carátulas encontradas para el string dado
	 * @param searchString
	 * @return
	 */
	public Collection findCovers(String searchString) {
		return new SessionViewFacade().findCovers(searchString);
	}
	
	
	/**
	 * Método que reproduce la canción actual
	 */
	public void playCurrentSong() throws JavaLayerException {
		// Player errors are passed on as JavaLayerException for the caller to handle.
		new SessionViewFacade().playCurrentSong();
	}
	
	
	public void saveSongs(File[] selectedFiles) {
		// Takes an array of files chosen by the user; SaveSongsViewAction calls it only with a
		// non-empty array.
		new SessionViewFacade().saveSongs(selectedFiles);
	}
	
	
	public void saveSongs(Collection songs) {
		// Takes a collection of songs; SaveID3InfoViewAction passes a one-song list of a song
		// marked MODIFIED.
		new SessionViewFacade().saveSongs(songs);
	}
	
	
	public void playAnotherSong(byte nextOrPrevious) throws JavaLayerException {
		// nextOrPrevious is PlayAnotherSongViewAction.PREVIOUS_SONG (0) or NEXT_SONG (1).
		new SessionViewFacade().playAnotherSong(nextOrPrevious);
	}
	
	
	public void pausePlayer() {
		new SessionViewFacade().pausePlayer();
	}
	
	
	public void stopPlayer() {
		new SessionViewFacade().stopPlayer();
	}
	
	
	/**
	 * Método que cambia el volumen según el valor dado
	 * @param newValue
	 */
	public void changeVolume(Double newValue) {
		// The volume is passed as a boxed Double unchanged; its range is set by the session layer.
		new SessionViewFacade().changeVolume(newValue);
	}
	
	
	/**
	 * Método que busca por el contenido de searchString
	 * @param searchString
	 * @param searchType tipo de búsqueda a realizar
	 */
	public void performSearch(String searchString, Integer searchType) {
		// searchType arrives boxed from the int in PerformSearchViewAction.
		new SessionViewFacade().performSearch(searchString, searchType);
	}
	
	
	/**
	 * Método que crea las tablas de la base de datos si aún no existen.
	 */
	public boolean initDatabase() {
		return new SessionViewFacade().initDatabase();
	}
	
	
	/**
	 * Método para lanzar los procesos pertinentes a la salida de la aplicación.
	 */
	public void exitApplication() {
		new SessionViewFacade().exitApplication();
	}
	
	
	/**
	 * Método que elimina la/s canción/es  indicadas de la lista de canciones
	 * @param removedSongs
	 */
	public void cleanPlaylist(Collection removedSongs) {
		new SessionViewFacade().cleanPlaylist(removedSongs);
	}
	
	
	/**
	 * Método que añade a la sesión las canciones del artista indicado.
	 * @param artistName
	 */
	public void addArtistSongsToPlaylist(String artistName) {
		new SessionViewFacade().addArtistSongsToPlaylist(artistName);
	}
	
	
	/**
	 * Método que añade a la sesión las canciones del álbum indicado.
	 * @param albumName
	 */
	public void addAlbumSongsToPlaylist(String albumName) {
		new SessionViewFacade().addAlbumSongsToPlaylist(albumName);
	}
	
	
	/**
	 * Método que devuelve el modelo de preferencias existente
	 * @return
	 */
	public PreferencesVO getPreferences() {
		return new SessionViewFacade().getPreferences();
	}
	
	
	/**
	 * Método que actualiza el modelo de preferencias con el objeto dado
	 * @param pref
	 */
	public void setPreferences(PreferencesVO pref) {
		new SessionViewFacade().setPreferences(pref);
	}
	
	
	/**
	 * Método que actualiza el modelo de la tabla de búsquedas
	 * @param songs
	 */
	public void updateSearchTable(Collection songs) {
		// Unlike the other methods, this one goes to a view action and changes the search table
		// model directly instead of the session.
		new UpdateSearchTableViewAction(songs).execute();
	}
	
	
	/** 
	 * Método que muestra el dialog donde se informa a 
	 * usuario de que el proceso de almacenado de canciones
	 * ha terminado.
	 */
	public void showDialogFinishSaveSongs() {
		// Shows the dialog that tells the user the song save has finished.
		ViewController.getInstance().dialogSaveSongsFinished();
	}
	
	
	
	/**
	 * Método que lanza el hilo encargado de rellenar
	 * la información de la canción actual.
	 */
	public void updateCurrentSongInfo() {
		FillInfoPanelAction action = new FillInfoPanelAction();
		// The panel is filled on its own thread, and a new thread is created on every call.
		action.start();
	}
	

}
