/*
 * Reads one album by identifier and attaches its songs, both through the same connection.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.song.FindSongsByAlbumModelAction;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;
import org.ixretro.namtia.vo.AlbumVO;

public class ReadAlbumFull implements ModelAction {
    
    private String idAlbum;

    public ReadAlbumFull(String idAlbum) {
        this.idAlbum = idAlbum;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOAlbumSpecific daoAlbum = new DAOAlbumSpecific(conn);
        // album is used without a null check, so this relies on read returning an album or
        // throwing.
        AlbumVO album = (AlbumVO)daoAlbum.read(idAlbum);
        // The songs are looked up with the same idAlbum given to the constructor, and any
        // ModelException from this query propagates unchanged.
        album.setSongs( (Collection)new FindSongsByAlbumModelAction(idAlbum).execute(conn) );
        
        return new UpdateVoState(album).execute();
    }

}
