/*
 * Looks up an album by its name to tell whether a matching row already exists, plugging an album
 * DAO and a name query into the shared existence-check base class; a not-found result gives null
 * rather than an error.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.CheckObjectExistence;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.GenericVO;

public class CheckAlbumExistence extends CheckObjectExistence {
    
    
    public CheckAlbumExistence(AlbumVO album) {
        super(album);
    }

    protected DAOGeneric getDao(Connection conn){
        return new DAOAlbumSpecific(conn);
    }

    protected GenericVO checkSpecificExistence() throws ModelException{
        AlbumVO result = null;
        // The cast assumes the inherited dao field holds a DAOAlbumSpecific, such as the one
        // getDao creates.
        DAOAlbumSpecific dao = (DAOAlbumSpecific)this.dao;
        try{
            result = dao.readByName( ((AlbumVO)vo).getName() );
        } catch (ModelException e){
            // Any other failure, including one with no cause, is rethrown to the caller.
            if (e.getCause() != null && e.getCause() instanceof DataNotFoundException)
                ; // This is ok since this exception means that the album does not exist
            else
                throw e;
        }
        
        return (AlbumVO)new UpdateVoState(result).execute();
    }

}
