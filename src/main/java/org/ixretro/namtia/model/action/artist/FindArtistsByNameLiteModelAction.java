/*
 * Returns the artists matching a name, read through the artist DAO without their albums and passed
 * through UpdateVoState.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;

public class FindArtistsByNameLiteModelAction implements ModelAction {
    
    private String name;

    public FindArtistsByNameLiteModelAction(String artistName) {
        this.name = artistName;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        // Any ModelException from the DAO, not-found included, reaches the caller.
        Collection artists = dao.findByName(name);
        
        return new UpdateVoState(artists).execute();
    }
}
