/*
 * Looks up an artist by name to tell whether one already exists, plugging an artist DAO and a name
 * query into the shared existence-check base class; PersistArtist treats a null result as meaning
 * the artist is absent.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.CheckObjectExistence;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.GenericVO;

public class CheckArtistExistance extends CheckObjectExistence {
    
    
    public CheckArtistExistance(ArtistVO artist) {
        super(artist);
    }

    protected DAOGeneric getDao(Connection conn){
        return new DAOArtistSpecific(conn);
    }

    protected GenericVO checkSpecificExistence() throws ModelException{
        ArtistVO result = null;
        // The cast assumes the inherited dao field holds a DAOArtistSpecific, like the one getDao
        // returns.
        DAOArtistSpecific dao = (DAOArtistSpecific)this.dao;

        try{
            result = dao.readByName( ((ArtistVO)vo).getName() );
        } catch (ModelException e){
            // Any other failure, or one without a cause, is rethrown.
            if (e.getCause() != null && e.getCause() instanceof DataNotFoundException)
                ; // This is ok since this exception means that the artist does not exist
            else
                throw e;
        }
        
        return (ArtistVO)new UpdateVoState(result).execute();
    }

}
