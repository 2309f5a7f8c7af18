/*
 * Gives the view layer one entry point into session logic and state. Each method either reads or
 * changes state held by the SessionController singleton (current artist and song, playlist and
 * search-result models, player, preferences), or builds a fresh action object per call and runs
 * it, returning the action's result when there is one. Actions run through execute(), except file
 * indexing, adding files to the playlist and searching, which are launched with start() and hand
 * nothing back to the caller. A few methods work the other way, passing results from the session
 * side back to the view through a new ViewFacade.
 */
package org.ixretro.namtia.session.facade;

import java.io.File;
import java.util.Collection;

import javax.swing.ImageIcon;

import javazoom.jl.decoder.JavaLayerException;

import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.action.IndexSongsSessionAction;
import org.ixretro.namtia.session.actions.AddAlbumSongsToPlaylistSessionAction;
import org.ixretro.namtia.session.actions.AddArtistSongsToPlaylistSessionAction;
import org.ixretro.namtia.session.actions.AddFilesToPlaylistSessionAction;
import org.ixretro.namtia.session.actions.AddSongsToPlaylistSessionAction;
import org.ixretro.namtia.session.actions.InitDatabaseAction;
import org.ixretro.namtia.session.actions.PerformSearchSessionAction;
import org.ixretro.namtia.session.actions.SaveSongsSessionAction;
import org.ixretro.namtia.session.actions.cover.FindCoversSessionAction;
import org.ixretro.namtia.session.actions.cover.FindDefaultCoverSessionAction;
import org.ixretro.namtia.session.actions.lyrics.FindSongLyricsSessionAction;
import org.ixretro.namtia.session.actions.lyrics.GetSongLyricsSessionAction;
import org.ixretro.namtia.session.actions.musicbrainz.MBFindAlbumFullSessionAction;
import org.ixretro.namtia.session.actions.musicbrainz.MBFindArtistFullSessionAction;
import org.ixretro.namtia.session.actions.musicbrainz.MBFindTrackFullSessionAction;
import org.ixretro.namtia.session.actions.player.PlayAnotherSongSessionAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.util.PlayListModel;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

public class SessionViewFacade {
    public SessionViewFacade() {
        super();
    }

    /* ***********************************************************
     * 
     * Obtencion de datos en Musicbrainz
     * 
     *********************************************************** */
    public MBArtist getCurrentSessionArtist() {
        // The current artist and current song live in SessionController and are read back through
        // these getters and setters, so every caller of any facade instance sees the same values.
        return SessionController.getInstance().getCurrentArtist();
    }

    public void setCurrentSessionArtist(MBArtist artist) {
        SessionController.getInstance().setCurrentArtist(artist);
    }


    /**
     * Each MusicBrainz lookup builds a new action from its arguments and returns whatever
     * execute() yields, so nothing is cached here between calls.
     */
    public MBRelease findAlbum(String albumTitle, String artistName) {
        return new MBFindAlbumFullSessionAction(albumTitle, artistName).execute();
    }

    public MBArtist findArtist(String artistName) {
        return new MBFindArtistFullSessionAction(artistName).execute();
    }

    /**
     * The result is a raw Collection, so callers must cast its elements themselves.
     */
    public Collection findTrack(String trackTitle, String artistName) {
        return new MBFindTrackFullSessionAction(trackTitle, artistName).execute();
    }
    /* ***********************************************************
     * 
     * Gestion de la reproduccion
     * 
     *********************************************************** */

    public SongVO getCurrentSong() {
        return SessionController.getInstance().getCurrentSong();
    }

    public void setCurrentSong(SongVO song) {
        SessionController.getInstance().setCurrentSong(song);
    }

    /* ***********************************************************
     * 
     * Gestion de la plalist
     * 
     *********************************************************** */

    public void addFilesToPlaylist(Collection files) {
        // Launched with start() rather than execute(), so this method returns without any result;
        // addSongsToPlaylist below runs its action through execute() instead.
        new AddFilesToPlaylistSessionAction(files).start();
    }

    public void addSongsToPlaylist(Collection songs) {
        new AddSongsToPlaylistSessionAction(songs).execute();
    }

    public PlayListModel getPlaylistModel() {
        return SessionController.getInstance().getPlaylistModel();
    }

    public void randomizePlaylist() {
        // randomizePlaylist and cleanPlaylist act on whatever model getPlaylistModel returns at
        // the time of the call.
        SessionController.getInstance().getPlaylistModel().randomize();
    }

    public SongsTableModel getSearchResultsModel() {
        return SessionController.getInstance().getSearchResultsModel();
    }

    /* ***********************************************************
     * 
     * Letras de canciones
     * 
     *********************************************************** */

    public Collection findSongLyrics(String songTitle, String artistName) {
        return new FindSongLyricsSessionAction(songTitle, artistName).execute();
    }

    public String getSongLyrics(String lyricsLink) {
        return new GetSongLyricsSessionAction(lyricsLink).execute();
    }
    /* ***********************************************************
     * 
     * Busqueda de la cover
     * 
     *********************************************************** */

    public ImageIcon findCover(String searchString) {
        // findCover returns a single icon for the search string, while findCovers returns a
        // collection; each goes through its own action but takes the same free-text search string.
        return new FindDefaultCoverSessionAction(searchString).execute();
    }

    public Collection findCovers(String searchString) {
        return new FindCoversSessionAction(searchString).execute();
    }

    /* ***********************************************************
     * 
     * Gestion del reproductor
     * 
     *********************************************************** */

    public void playCurrentSong() throws JavaLayerException {
        // The player is fetched from SessionController on every call, and play receives null; any
        // JavaLayerException from it propagates to the caller.
        SessionController.getInstance().getPlayer().play(null);
    }

    public void playAnotherSong(byte nextOrPrevious) {
        new PlayAnotherSongSessionAction().execute(nextOrPrevious);
    }

    public void pausePlayer() {
        SessionController.getInstance().getPlayer().pause();
    }

    public void stopPlayer() {
        SessionController.getInstance().getPlayer().stop();
    }

    public void changeVolume(Double newValue) {
        SessionController.getInstance().getPlayer().changeVolume(newValue);
    }

    /* ***********************************************************
     * 
     * directorio de trabajo
     * 
     *********************************************************** */

    public String getCurrentDirectory() {
        // Reads and writes go to whatever PreferencesVO the controller holds at the time, so after
        // setPreferences these two methods work on the new object.
        return SessionController.getInstance().getPreferences().getCurrentDirectory();
    }

    public void setCurrentDirectory(String path) {
        SessionController.getInstance().getPreferences().setCurrentDirectory(path);
    }

    /* ***********************************************************
     * 
     * Otras actions
     * 
     *********************************************************** */

    public void saveSongs(File[] selectedFiles) {
        // The two saveSongs overloads differ by parameter type: a File array is indexed by an
        // action launched with start(), while a Collection is saved by an action run with
        // execute(). A bare null argument does not compile, because neither overload is more
        // specific.
        IndexSongsSessionAction action = new IndexSongsSessionAction(selectedFiles);
        action.start();
    }

    public void saveSongs(Collection songs) {
        new SaveSongsSessionAction(songs).execute();
    }

    public void performSearch(String searchString, Integer searchType) {
        // The search string and type go to an action launched with start(), so no results are
        // returned here.
        PerformSearchSessionAction action = new PerformSearchSessionAction(searchString, searchType);
        action.start();
    }

    public void cleanPlaylist(Collection removedSongs) {
        SessionController.getInstance().getPlaylistModel().clean(removedSongs);
    }

    public void addArtistSongsToPlaylist(String artistName) {
        new AddArtistSongsToPlaylistSessionAction(artistName).execute();
    }


    public void addAlbumSongsToPlaylist(String albumName) {
        new AddAlbumSongsToPlaylistSessionAction(albumName).execute();
    }

    public PreferencesVO getPreferences() {
        return SessionController.getInstance().getPreferences();
    }

    public void setPreferences(PreferencesVO pref) {
        SessionController.getInstance().setPreferences(pref);
    }

    /* ***********************************************************
     * 
     * Metodos para interactuar con el View
     * 
     *********************************************************** */

    public void updateSearchTable(Collection songs) {
        // These three calls each create a new ViewFacade to carry results from the session side
        // back to the view.
        new ViewFacade().updateSearchTable(songs);
    }

    public void updateCurrentSongInfo() {
        new ViewFacade().updateCurrentSongInfo();
    }

    public void showDialogFinishSaveSongs() {
        new ViewFacade().showDialogFinishSaveSongs();
    }


    protected void finalize() throws Throwable {
    }

    public boolean initDatabase() {
        // Returns the boolean from InitDatabaseAction.execute() unchanged.
        return new InitDatabaseAction().execute();
    }

    public void exitApplication() {
        SessionController.getInstance().exitApplication();
    }
}
