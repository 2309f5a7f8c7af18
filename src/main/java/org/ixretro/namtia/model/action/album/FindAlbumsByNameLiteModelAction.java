/*
 * Returns the albums whose name matches the given name, read through the album DAO without their
 * songs and passed through UpdateVoState.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;

public class FindAlbumsByNameLiteModelAction implements ModelAction {
    
    private String name;

    public FindAlbumsByNameLiteModelAction(String name) {
        this.name = name;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOAlbumSpecific dao = new DAOAlbumSpecific(conn);
        // Nothing is caught here, so any ModelException from the DAO, not-found included, reaches
        // the caller.
        Collection albums = dao.findByName(name);
                
        return new UpdateVoState(albums).execute();
    }

}
