/*
 * Writes one album to the database according to its state: a new album is inserted only if none
 * with the same name exists, a modified one is updated, and a deleted one is removed by
 * identifier.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;
import org.ixretro.namtia.vo.AlbumVO;

public class PersistAlbum implements ModelAction {
    
    private AlbumVO vo;

    /** Creates a new instance of PersistAlbum */
    public PersistAlbum(AlbumVO album) {
        this.vo = album;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOAlbumSpecific dao = new DAOAlbumSpecific(conn);
        // getState must not return null, because equals is called on it; a state other than the
        // three checked here leads to no DAO call, and the album is only passed through
        // UpdateVoState.
        if(this.vo.getState().equals(Constants.NEW)){
            AlbumVO dbAlbum = (AlbumVO)new CheckAlbumExistence(this.vo).execute(conn);
            if(dbAlbum == null){
                dao.insert(this.vo);
            } else {
                // Here I update the local instance with the data coming from the DB
                this.vo = dbAlbum;
            }
        } else if(this.vo.getState().equals(Constants.MODIFIED)){
            dao.update(this.vo);
        } else if(this.vo.getState().equals(Constants.DELETED)){
            dao.remove(this.vo.getIdentifier());
        }
        
        return new UpdateVoState(this.vo).execute();
    }

}
