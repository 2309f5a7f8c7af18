/*
 * Reads a single album by identifier through the album DAO, without its songs, and returns it
 * after UpdateVoState.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;
import org.ixretro.namtia.vo.AlbumVO;

public class ReadAlbumLite implements ModelAction {
    
    private String idAlbum;

    public ReadAlbumLite(String idAlbum) {
        this.idAlbum = idAlbum;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOAlbumSpecific dao = new DAOAlbumSpecific(conn);
        // Nothing is caught, so any ModelException from the read goes straight to the caller.
        AlbumVO album = (AlbumVO)dao.read(idAlbum);
        return new UpdateVoState(album).execute();
    }

}
