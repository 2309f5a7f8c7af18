/*
 * Maps ArtistVO objects to rows of the artist table for the generic DAO base class. It supplies
 * the four SQL statements and the callbacks that bind and read their parameters. Values are bound
 * and read by position, so the column order identifier, id_mb, name must stay the same in every
 * query and in both fill methods.
 */
package org.ixretro.namtia.model.dao.artist;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.GenericVO;

public class DAOArtist extends DAOGeneric {


    public DAOArtist(Connection connection) {
        super(connection);
        // Assigns the inherited query strings, and each one keys rows on identifier alone.
        INSERT_QUERY = "INSERT INTO artist " +
                       "(identifier, id_mb, name) " +
                       "VALUES (?,?,?)";
        REMOVE_QUERY = "DELETE FROM artist WHERE identifier = ?"; 
        READ_QUERY = "SELECT identifier, id_mb, name FROM artist WHERE identifier = ?";
        UPDATE_QUERY = "UPDATE artist SET identifier=?, id_mb=?, name=? " +
                       "WHERE identifier=?";        
    }

    /**
     * Binds the three columns at positions 1 to 3 and returns 4, the next free index, which is
     * where the WHERE identifier placeholder of UPDATE_QUERY sits.
     */
    protected int fillQuery(PreparedStatement stm, GenericVO vo) throws SQLException {
        ArtistVO artist = (ArtistVO)vo;
        int id = 1; // Prepared statement query counter 
        stm.setString(id++, artist.getIdentifier());
        stm.setString(id++, artist.getIdMusicBrainz());
        stm.setString(id++, artist.getName());        
        return id;
    }

    protected GenericVO fillVO(ResultSet rs) throws SQLException {
        ArtistVO artist = new ArtistVO();        
        int id = 1; // ResultSet query counter
        artist.setIdentifier(rs.getString(id++));
        artist.setIdMusicBrainz(rs.getString(id++));
        artist.setName(rs.getString(id++));        
        return artist;
    }

    protected PreparedStatement fillKeyWithObjects(PreparedStatement stm, int id, Object identifiers) throws SQLException {
        stm.setString(id++, (String)identifiers);
        return stm;
    }

    protected PreparedStatement fillKeyWithVO(PreparedStatement stm, int id, GenericVO vo) throws SQLException {
        stm.setString(id++, ((ArtistVO)vo).getIdentifier());
        return stm;
    }
    
}
