package org.ixretro.namtia.model.action.album;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.song.FindSongsByAlbumModelAction;
import org.ixretro.namtia.vo.AlbumVO;

/**
 * Get the albums of a certain artist, each of them loaded
 * with the songs it contains.
 */
public class FindAlbumsByArtistFullModelAction implements ModelAction {
    
    private String idArtist;

    /** Creates a new instance of FindAlbumsByArtistFullModelAction */
    public FindAlbumsByArtistFullModelAction(String idArtist) {
        this.idArtist = idArtist;
    }
    
    /**
     * Loads the albums through the lite action, then attaches the song collection to each album,
     * reusing the same connection.
     */
    public Object execute(Connection conn) throws ModelException{
        Collection albums = (Collection)new FindAlbumsByArtistLiteModelAction(idArtist).execute(conn);
        AlbumVO alb;
        // Iterate the albums and load each of them with the songs collection
        for(Iterator it = albums.iterator(); it.hasNext();){
            alb = (AlbumVO)it.next();
            try{
                // If the songs lookup fails with DataNotFoundException as its cause, the album
                // keeps whatever songs it already had and the loop goes on.
                alb.setSongs( (Collection)new FindSongsByAlbumModelAction(alb.getIdentifier()).execute(conn) );
            } catch(ModelException e){
                if(e.getCause() != null && (e.getCause() instanceof DataNotFoundException)){
                    // This is ok. If no songs are found then it is an empty album
                    ; 
                } else {
                    // Any other failure stops the loop, so the albums handled earlier are lost
                    // along with the rest.
                    throw e;
                }
            }
        }
        
        return new UpdateVoState(albums).execute();
    }

}
