package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.album.FindAlbumsByArtistFullModelAction;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

public class FindArtistsByNameWithAlbumsFullModelAction implements ModelAction {
    
    private String name;

    public FindArtistsByNameWithAlbumsFullModelAction(String artistName) {
        this.name = artistName;
    }
    
    /**
     * Each artist gets its albums with their songs, plus one extra album with no identifier that
     * holds the songs not in any album.
     */
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific daoArtist = new DAOArtistSpecific(conn);
        DAOSongSpecific daoSong = new DAOSongSpecific(conn);
        
        Collection artists = daoArtist.findByName(name);
        // Iterate the collection of artists and retrieve their albums from the DB
        // The songs without an album are included in the artist inside an album with no identifier
        ArtistVO artist;
        for(Iterator it = artists.iterator(); it.hasNext();){
            artist = (ArtistVO)it.next();
            try{
                artist.setAlbums( (Collection)new FindAlbumsByArtistFullModelAction(artist.getIdentifier()).execute(conn) );
            } catch(ModelException e){
                // Only DataNotFoundException as the cause is tolerated; when it occurs, setAlbums
                // is not called and the artist keeps its previous albums collection.
                if(e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)){
                    // Only rethrow the exception when it is not a "DataNotFoundException"
                    throw e;
                }
            }
            // Now we get the songs of the artist with no album and group them in an auxiliary album
            AlbumVO auxAlbum = new AlbumVO();
            // Always returns a collection, possibly empty, so the extra album is added even when
            // the artist has no loose songs.
            Collection songs = findSongsWithNoAlbum(daoSong, artist.getIdentifier());
            // Each loose song is linked back to its artist, because no album supplies that link.
            for(Iterator hg = songs.iterator(); hg.hasNext();){
                ((SongVO)hg.next()).setArtist(artist);
            }
            auxAlbum.setSongs(songs);
            // Relies on getAlbums being non-null and modifiable; this matters when the album
            // lookup failed above and setAlbums was never called.
            artist.getAlbums().add(auxAlbum);
        }
        
        return new UpdateVoState(artists).execute();
    }
    
    /**
     * Obtain the songs of an artist not included in any album.
     * The returned value is a collection of SongVO; an empty one if no songs are found.
     */
    protected Collection findSongsWithNoAlbum(DAOSongSpecific dao, String idArtist) throws ModelException {
        // The empty default is what gets returned when the exception below is swallowed.
        Collection songs = new ArrayList();
        
        try{
            songs = dao.findByArtistWithoutAlbum(idArtist);
        } catch(ModelException e){
            // Only a not-found cause is treated as "no songs".
            if(e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)){
                // Only rethrow the exception when it is not a "DataNotFoundException"
                throw e;
            }
        }
        
        return songs;
    }

}
