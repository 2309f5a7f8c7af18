/*
 * Adds search methods over the song table on top of DAOSong: by title substring, album, artist,
 * path and artist with no album, plus an exact title read. Each finder passes its query and a
 * single string key to findBy. findBy binds the key at position 1 and converts rows with
 * DAOSong.fillVO, so every SELECT list keeps DAOSong's column order. Finders never return an empty
 * collection; a miss is a ModelException wrapping a DataNotFoundException.
 */
package org.ixretro.namtia.model.dao.song;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.vo.SongVO;

public class DAOSongSpecific extends DAOSong {

	/**
	 * Substring match that ignores case, so a search for 'love' matches a stored name 'Lovely
	 * Day'.
	 */
	private static final String FIND_BY_TITLE = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
			                                    "FROM song WHERE UCASE(name) LIKE UCASE('%'||?||'%')";
	private static final String FIND_BY_ALBUM = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
			                                    "FROM song WHERE id_album = ?";
	private static final String FIND_BY_ARTIST = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
			                                     "FROM song WHERE id_artist = ?";
	/**
	 * Exact string equality on path, so differently written paths to the same file do not match;
	 * the result is still a collection.
	 */
	private static final String FIND_BY_PATH = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
                                                "FROM song WHERE path = ?";
	private static final String READ_BY_TITLE = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
            								   "FROM song WHERE UCASE(name) = UCASE(?)";
	/**
	 * Matches songs of the artist whose id_album is NULL, which DAOSong.fillQuery writes when a
	 * song has no album.
	 */
	private static final String FIND_BY_ARTIST_NO_ALBUM = "SELECT identifier, id_artist, id_album, path, name, id_mb, duration  " +
			                                 			  "FROM song WHERE id_artist = ? AND id_album IS NULL";
        
    public DAOSongSpecific(Connection connection) {
        super(connection);        
    }
    
    public Collection findByTitle(String title) throws ModelException {
    	return findBy(FIND_BY_TITLE, title);
    }
    
    public Collection findByArtist(String idArtist) throws ModelException {
    	return findBy(FIND_BY_ARTIST, idArtist);
    }
    public Collection findByAlbum(String idAlbum) throws ModelException {
    	return findBy(FIND_BY_ALBUM, idAlbum);
    }
    public Collection findByPath(String path) throws ModelException {
    	return findBy(FIND_BY_PATH, path);
    }
    public Collection findByArtistWithoutAlbum(String idArtist) throws ModelException {
    	return findBy(FIND_BY_ARTIST_NO_ALBUM, idArtist);
    }
    
    /**
     * Shared by all five finders: it uses one prepared statement, makes one SongVO per result row,
     * and closes its resources before returning.
     */
    protected Collection findBy(String query, String key) throws ModelException {
    	Collection result = new ArrayList();
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = conn.prepareStatement(query);
            stm.setString(1, key);
            rs = stm.executeQuery();
            while (rs.next()) {
            	SongVO song = (SongVO)super.fillVO(rs);
            	result.add(song);
            }
            if (result.isEmpty()) {
            	throw new ModelException(new DataNotFoundException("Songs not found!"));
            }
        } catch (SQLException e) {
            throw new ModelException(e);
        } finally {
            // A failure while closing the statement or result set is also rethrown as a
            // ModelException.
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException closeException) {
                    throw new ModelException(closeException);                            
                }
            }
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException closeException) {
                    throw new ModelException(closeException);                            
                }
            }
        }
        return result;            
    }

    /**
     * Returns the first song whose name equals title ignoring case; a miss throws a ModelException
     * wrapping a DataNotFoundException.
     */
    public SongVO readByTitle(String title) throws ModelException { 
        PreparedStatement stm = null;        
        ResultSet rs = null;                
        SongVO vo = null;
        try {
            stm = conn.prepareStatement(READ_BY_TITLE);
            // DAOSong.fillKeyWithObjects binds title as a string at position 1, the only
            // placeholder in READ_BY_TITLE.
            stm = fillKeyWithObjects(stm, 1, title);
            rs = stm.executeQuery();
            // When several songs share a title ignoring case, only the first row returned is used.
            if (rs.next()) {
                vo = (SongVO)super.fillVO(rs);
            } else {                
                throw new ModelException(new DataNotFoundException());
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ModelException(e);
        } finally {
        	try {
        		if (stm != null) {
        			stm.close();
        		}
			} catch (SQLException closeException) {
				System.out.println("Error while closing connection and/or PreparedStatement to the DB");
				closeException.printStackTrace();
                throw new ModelException(closeException);
			}
        }
        return vo;
    }

}
