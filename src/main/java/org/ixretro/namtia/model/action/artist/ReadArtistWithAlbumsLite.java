/*
 * Reads one artist by identifier and attaches its albums without songs.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.album.FindAlbumsByArtistLiteModelAction;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;

public class ReadArtistWithAlbumsLite implements ModelAction {
    
    private String idArtist;

    public ReadArtistWithAlbumsLite(String idArtist) {
        this.idArtist = idArtist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        ArtistVO artist = (ArtistVO)dao.read(idArtist);
        
        Collection albums = null;
        // Only an exception of type DataNotFoundException itself is caught; a ModelException that
        // merely carries DataNotFoundException as its cause is not caught here and propagates.
        try{
            albums = (Collection)new FindAlbumsByArtistLiteModelAction(idArtist).execute(conn);
        } catch(DataNotFoundException e){
            // This is ok, an artist may have no albums
            ;
        }
        // When the catch runs, albums stays null and setAlbums is skipped, leaving the artist's
        // album value as read returned it.
        if(albums != null) {
            artist.setAlbums(albums);
        }
        
        return new UpdateVoState(artist).execute();
    }

}
