package org.ixretro.namtia.model.action.album;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.artist.PersistArtist;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;

public class SaveAlbumModelAction implements ModelAction {
    
    private AlbumVO vo;

    public SaveAlbumModelAction(AlbumVO album) {
        this.vo = album;
    }
    
    public Object execute(Connection conn) throws ModelException{
        // At first, the artist vo is persisted to be sure it has an id
        if(vo.getArtist() != null){
            // The artist has to be persisted first so the album refers to an artist that has an
            // id; a null artist is skipped.
            vo.setArtist((ArtistVO)new PersistArtist(vo.getArtist()).execute(conn));
        }
        // Once the artist has an id, we persist the album
        this.vo = (AlbumVO)new PersistAlbum(this.vo).execute(conn);
        
        return this.vo;
    }
}
