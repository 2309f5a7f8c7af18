/*
 * Finds the albums matching a name and fills each one with its songs, running one song query per
 * album on the same connection, then passes the whole collection through UpdateVoState.
 */
package org.ixretro.namtia.model.action.album;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.song.FindSongsByAlbumModelAction;
import org.ixretro.namtia.vo.AlbumVO;

public class FindAlbumsByNameFullModelAction implements ModelAction {
    
    private String name;

    /** Creates a new instance of FindAlbumsByNameFullModelAction */
    public FindAlbumsByNameFullModelAction(String name) {
        this.name = name;
    }
    
    public Object execute(Connection conn) throws ModelException{
        // The lite search supplies the albums without songs, and the loop below changes those same
        // objects.
        Collection albums = (Collection)new FindAlbumsByNameLiteModelAction(name).execute(conn);
        AlbumVO alb;
        // Iterate the albums and load each of them with the songs data
        for(Iterator it = albums.iterator(); it.hasNext();){
            alb = (AlbumVO)it.next();
            // Nothing is caught around the song query, so any ModelException from it, not-found
            // included, propagates and ends the whole search.
            alb.setSongs( (Collection)new FindSongsByAlbumModelAction(alb.getIdentifier()).execute(conn) );
        }
        
        return new UpdateVoState(albums).execute();
    }

}
