/*
 * Session-layer pass-through to the model layer. Each method creates a new ModelFacade, forwards
 * its arguments and returns the result unchanged. Any ModelException reaches the caller as thrown.
 * No state is kept here between calls.
 */
package org.ixretro.namtia.session.facade;

import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.facade.ModelFacade;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * 
 * Facade to delegate functionality in the MODEL layer.
 * 
 */
public class SessionModelFacade {

    public void createTables() throws ModelException {
        new ModelFacade().createTables();
    }

    public SongVO saveSong(SongVO song) throws ModelException {
        return new ModelFacade().saveSong(song);
    }
    
    public Collection saveSongs(Collection songs) throws ModelException {
        return new ModelFacade().saveSongs(songs);
    }

    public PreferencesVO savePreferences(PreferencesVO pref) throws ModelException {
        return new ModelFacade().savePreferences(pref);
    }

    public PreferencesVO getPreferences() throws ModelException {
        return new ModelFacade().getPreferences();
    }

    public void savePlaylist(Collection playlist) throws ModelException {
        new ModelFacade().savePlaylist(playlist);
    }

    public Collection getPlaylist() throws ModelException {
        return new ModelFacade().getPlaylist();
    }

    public void closeDatabase() throws ModelException {
        new ModelFacade().closeDatabase();
    }

    public Collection findSongsByTitle(String title) throws ModelException {
        return new ModelFacade().findSongsByTitle(title);
    }

    
    /**
     * The Lite and Full finders take the same name and forward to the ModelFacade method of the
     * same name, with no filtering added here.
     */
    public Collection findAlbumsByNameLite(String name) throws ModelException {
        return new ModelFacade().findAlbumsByNameLite(name);
    }
    
    public Collection findAlbumsByNameFull(String name) throws ModelException {
        return new ModelFacade().findAlbumsByNameFull(name);
    }
    
    public Collection findArtistsByNameLite(String name) throws ModelException {
        return new ModelFacade().findArtistsByNameLite(name);
    }
    
    public Collection findArtistsByNameWithAlbumsLite(String name) throws ModelException {
        return new ModelFacade().findArtistsByNameWithAlbumsLite(name);
    }
    
    /**
     * FindSongsByArtistSessionAction uses this variant and reads the songs of each album on the
     * returned artists. It therefore relies on the albums coming back with their songs, and a
     * DataNotFoundException cause is treated there as no match.
     */
    public Collection findArtistsByNameWithAlbumsFull(String name) throws ModelException {
        return new ModelFacade().findArtistsByNameWithAlbumsFull(name);
    }
    
    
}
