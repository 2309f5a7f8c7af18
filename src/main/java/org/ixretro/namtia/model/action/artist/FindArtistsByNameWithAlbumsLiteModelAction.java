/*
 * Finds the artists matching a name and gives each of them its albums, without songs, by running
 * the artist-based album search once per artist on the same connection.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.album.FindAlbumsByArtistLiteModelAction;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;

public class FindArtistsByNameWithAlbumsLiteModelAction implements ModelAction {
    
    private String name;

    public FindArtistsByNameWithAlbumsLiteModelAction(String artistName) {
        this.name = artistName;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        Collection artists = dao.findByName(name);
        // Iterate the collection of artists and retrieve their albums from the DB
        ArtistVO artist;
        for(Iterator it = artists.iterator(); it.hasNext();){
            artist = (ArtistVO)it.next();
            // FindAlbumsByArtistLiteModelAction already absorbs a not-found cause itself, so an
            // artist without albums does not end the search; any other ModelException propagates
            // and stops the loop.
            artist.setAlbums( (Collection)new FindAlbumsByArtistLiteModelAction(artist.getIdentifier()).execute(conn) );
        }
        
        return new UpdateVoState(artists).execute();
    }

}
