package org.ixretro.namtia.model.action.song;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.album.ReadAlbumLite;
import org.ixretro.namtia.model.action.artist.ReadArtistLite;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * <p>Title: ReadSong </p>
 * <p>Description: Reads a song together with its artist and album</p>
 */
public class ReadSong implements ModelAction{
    /**
     * Identifier of the song to load.
     */
    private String id;

    public ReadSong(String idSong){
        this.id = idSong;
    }

    /**
     * Returns the song with its artist and album replaced by their lite reads; missing links stay
     * null.
     */
    public Object execute(Connection conn) throws ModelException {
        DAOSongSpecific dao = new DAOSongSpecific(conn);
        // The artist and album on the read song are only used for their identifiers before being
        // replaced.
        SongVO song = (SongVO)dao.read(this.id);
        // Try to retrieve associated artist
        if(song.getArtist() != null)
            song.setArtist(((ArtistVO)new ReadArtistLite(song.getArtist().getIdentifier()).execute(conn)));
        // Try to retrieve associated album
        if(song.getAlbum() != null)
            song.setAlbum(((AlbumVO)new ReadAlbumLite(song.getAlbum().getIdentifier()).execute(conn)));

        // Update and return the vo state
        return new UpdateVoState(song).execute();
    }

}
