package org.ixretro.namtia.model.action.album;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.album.DAOAlbumSpecific;

/**
 * Returns the albums of one artist without their songs.
 */
public class FindAlbumsByArtistLiteModelAction implements ModelAction {
    
    private String idArtist;

    public FindAlbumsByArtistLiteModelAction(String idArtist) {
        this.idArtist = idArtist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOAlbumSpecific dao = new DAOAlbumSpecific(conn);
        // Starts as an empty list, so a swallowed exception yields an empty collection rather than
        // null.
        Collection albums = new ArrayList();
        try{
            albums = dao.findByArtist(idArtist);
        } catch(ModelException e){
            /*
             * We put DataNotFoundException as the Cause of our own Model Exceptions
             * when no rows are returned by a query.
             * In some cases, not finding data is not an error. For instance; when we query for
             * the songs contained in a certain album, some of these albums can have not
             * songs yet, so, it is ok if no songs are returned by the DAO.
             *
             * If an exception is caught with no Cause, or another Cause, I rethrow it.
             */
            if(e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)) throw e;
        }
        
        return new UpdateVoState(albums).execute();
    }

}
