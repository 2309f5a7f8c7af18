/*
 * Maps SongVO objects to rows of the song table for the generic DAO base class, storing the artist
 * and album only as identifier columns. Reading a row rebuilds the song with minimal ArtistVO and
 * AlbumVO objects that hold just those identifiers. Row reads and deletes key on identifier alone,
 * while the update's WHERE clause also matches the path.
 */
package org.ixretro.namtia.model.dao.song;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.GenericVO;
import org.ixretro.namtia.vo.SongVO;

public class DAOSong extends DAOGeneric {


    public DAOSong(Connection con) {
        super(con);
        INSERT_QUERY = "INSERT INTO song " +
                       "(identifier, id_artist, id_album, path, name, id_mb, duration) " +
                       "VALUES (?,?,?,?,?,?,?)";
        REMOVE_QUERY = "DELETE FROM song WHERE identifier = ?";
        READ_QUERY = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration " +
                "FROM song WHERE identifier = ?";
        // The seven SET placeholders come first, then identifier and path at positions 8 and 9.
        UPDATE_QUERY = "UPDATE song SET identifier=?, id_artist=?, id_album=?, path=?, name=?, id_mb=?, duration=? " +
                       "WHERE identifier=? AND path=?";
    }

    /**
     * Returns 8, the index after the seven column values, which is where the UPDATE key parameters
     * begin.
     */
    protected int fillQuery(PreparedStatement stm, GenericVO vo) throws SQLException {
        SongVO song = (SongVO)vo;
        int id = 1; // Counter for statement query
        stm.setString(id++, song.getIdentifier());
        // A song with no artist or no album stores NULL in that column, which is what
        // FIND_BY_ARTIST_NO_ALBUM in DAOSongSpecific looks for.
        if (song.getArtist() != null) {
        	stm.setString(id++, song.getArtist().getIdentifier());
        } else {
        	stm.setString(id++, null);
        }
        if (song.getAlbum() != null) {
        	stm.setString(id++, song.getAlbum().getIdentifier());
        } else {
        	stm.setString(id++, null);
        }
        stm.setString(id++, song.getPath());
        stm.setString(id++, song.getTitle());
        stm.setString(id++, song.getIdMusicBrainz());
        stm.setString(id++, song.getDuration());
        return id;
    }

    protected GenericVO fillVO(ResultSet rs) throws SQLException {
        SongVO song = new SongVO();
        int id = 1; // Counter for result set query
        song.setIdentifier(rs.getString(id++));
        String idArtist = rs.getString(id++);
        if (idArtist != null) {
	        ArtistVO artist = new ArtistVO();
	        artist.setIdentifier(idArtist);
	        song.setArtist(artist);
        }
        String idAlbum = rs.getString(id++);
        if (idAlbum != null) {
        	AlbumVO album = new AlbumVO();
        	album.setIdentifier(idAlbum);
        	// The album shares the song's ArtistVO instance, so both refer to one object.
        	if (song.getArtist() != null) {
        		album.setArtist(song.getArtist());
        	}
        	song.setAlbum(album);
        }
        song.setPath(rs.getString(id++));
        song.setTitle(rs.getString(id++));
        song.setIdMusicBrainz(rs.getString(id++));
        song.setDuration(rs.getString(id++));
        return song;
    }

    protected PreparedStatement fillKeyWithObjects(PreparedStatement stm, int id, Object identifiers) throws SQLException   {
        stm.setString(id++, (String)identifiers);
        return stm;
    }

    /**
     * Binds identifier at id and path at id+1, two parameters, whereas fillKeyWithObjects binds
     * only one.
     */
    protected PreparedStatement fillKeyWithVO(PreparedStatement stm, int id, GenericVO vo) throws SQLException {
        stm.setString(id++, ((SongVO)vo).getIdentifier());
        stm.setString(id++, ((SongVO)vo).getPath());
        return stm;
    }
}
