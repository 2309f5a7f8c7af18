/*
 * Reads one artist by identifier and attaches its albums, each filled with songs, treating a
 * missing album list as normal.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.album.FindAlbumsByArtistFullModelAction;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;

public class ReadArtistWithAlbumsFull implements ModelAction {
    
    private String idArtist;

    public ReadArtistWithAlbumsFull(String idArtist) {
        this.idArtist = idArtist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        ArtistVO artist = (ArtistVO)dao.read(idArtist);
        
        Collection albums = null;
        // The exception counts as not-found if it is a DataNotFoundException itself or has one as
        // its cause; instanceof on a null cause is false, so a ModelException without a cause is
        // rethrown.
        try{
            // The finders report a not-found as a ModelException whose cause is
            // DataNotFoundException.
            albums = (Collection)new FindAlbumsByArtistFullModelAction(idArtist).execute(conn);
        } catch(ModelException e){
            // This is ok, an artist may have no albums
            if(!(e instanceof DataNotFoundException) && !(e.getCause() instanceof DataNotFoundException)) throw e;
        }
        // albums stays null only when the not-found case was swallowed, and then setAlbums is
        // skipped and the artist keeps its current albums value.
        if(albums != null) {
            artist.setAlbums(albums);
        }
        
        return new UpdateVoState(artist).execute();
    }

}
