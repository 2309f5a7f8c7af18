/*
 * Loads every song tied to one artist id through DAOSongSpecific.findByArtist, then swaps each
 * song's artist and album references for the objects ReadArtistLite and ReadAlbumLite return,
 * using the caller's connection. The collection is returned after UpdateVoState runs on it.
 */
package org.ixretro.namtia.model.action.song;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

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
 * <p>Title: FindSongsByArtistModelAction </p>
 * <p>Description: Find the songs that match the specified artist id</p>
 */
public class FindSongsByArtistModelAction implements ModelAction{
    /**
     * Set once at construction, so each call to execute repeats the same query for this id.
     */
    private String idArtist;

    public FindSongsByArtistModelAction(String idArtist){
        this.idArtist = idArtist;
    }

    public Object execute(Connection conn) throws ModelException {
        DAOSongSpecific dao = new DAOSongSpecific(conn);
        Collection songs = dao.findByArtist(this.idArtist);

        if(!songs.isEmpty()){
            Iterator it = songs.iterator();
            // Each song adds up to two reads, so 3 songs with both links mean 1 + 6 queries; a
            // song whose artist or album is null keeps that field null.
            while(it.hasNext()){
                // Retrieve song
                SongVO song = (SongVO)it.next();
                // Try to retrieve associated artist
                if(song.getArtist() != null)
                    song.setArtist(((ArtistVO)new ReadArtistLite(song.getArtist().getIdentifier()).execute(conn)));
                // Try to retrieve associated album
                if(song.getAlbum() != null)
                    song.setAlbum(((AlbumVO)new ReadAlbumLite(song.getAlbum().getIdentifier()).execute(conn)));

            }
        }

        return new UpdateVoState(songs).execute();
    }
}
