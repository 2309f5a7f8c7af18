package org.ixretro.namtia.model.action.song;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.album.SaveAlbumModelAction;
import org.ixretro.namtia.model.action.artist.PersistArtist;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * <p>Title: SaveSongModelAction </p>
 * <p>Description: Saves a song together with its artist and album</p>
 */
public class SaveSongModelAction implements ModelAction{
    /**
     * Replaced during execute by the persisted song, which may be an existing one with the same
     * title.
     */
    private SongVO song;

    public SaveSongModelAction(SongVO song){
        this.song = song;
    }

    /**
     * Artist and album are persisted first so the song refers to their stored versions before it
     * is written.
     */
    public Object execute(Connection conn) throws ModelException {
        // Try to save (persistence) the artist if any
        if(song.getArtist() != null)
            song.setArtist((ArtistVO)new PersistArtist(song.getArtist()).execute(conn));
        // Try to save (persistence) the album if any
        if(song.getAlbum() != null)
            song.setAlbum((AlbumVO)new SaveAlbumModelAction(song.getAlbum()).execute(conn));
        // Finally, persist the song (when its state is ready to save or modify)
        song = (SongVO)new PersistSong(song).execute(conn);

        return song;
    }
}
