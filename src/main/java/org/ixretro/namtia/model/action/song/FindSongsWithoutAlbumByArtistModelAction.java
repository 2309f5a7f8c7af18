package org.ixretro.namtia.model.action.song;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * <p>Title: FindSongsWithoutAlbumByArtistModelAction</p>
 * <p>Description: Find songs without any associated album that match specified artist</p>
 */
public class FindSongsWithoutAlbumByArtistModelAction implements ModelAction{
    /**
     * Must not be null; its identifier drives the query and the same instance is attached to every
     * song.
     */
    private ArtistVO artist;

    public FindSongsWithoutAlbumByArtistModelAction(ArtistVO artist){
        this.artist = artist;
    }

    /**
     * No artist read happens here: the caller's ArtistVO is reused, and the album stays unset.
     */
    public Object execute(Connection conn) throws ModelException {
        DAOSongSpecific dao = new DAOSongSpecific(conn);
        Collection songs = dao.findByArtistWithoutAlbum(artist.getIdentifier());
        // Set the associated artist on every song and then set proper state.
        Iterator it = songs.iterator();
        // All songs end up sharing one ArtistVO instance, so a change to it shows on every song.
        while(it.hasNext()){
            SongVO song = (SongVO)it.next();
            // Set proper artist
            song.setArtist(this.artist);
        }
        return new UpdateVoState(songs).execute();
    }
}
