/*
 * Stores the playlist as rows of song identifier and position in a table with no separate key.
 * Reads return the whole table ordered by position, and removal empties the table. The two
 * key-binding callbacks bind nothing, because fillQuery already fills every placeholder these
 * statements have.
 */
package org.ixretro.namtia.model.dao.playlist;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.GenericVO;
import org.ixretro.namtia.vo.PlaylistItemVO;

public class DAOPlaylist extends DAOGeneric {

    public DAOPlaylist(Connection connection) {
        super(connection);
        INSERT_QUERY = "INSERT INTO playlist (id_song, position_number) VALUES (?,?)";
        REMOVE_QUERY = "DELETE FROM playlist";
        READ_QUERY = "SELECT id_song, position_number FROM playlist order by position_number";
        // Placeholder order is id_song then position_number, the same order in which fillQuery
        // binds them, so fillQuery alone fills this statement and sets the song at a given
        // position.
        UPDATE_QUERY = "UPDATE playlist SET id_song = ? WHERE position_number = ?";        
    }

    /**
     * Returns the statement unchanged, since READ_QUERY and REMOVE_QUERY take no parameters.
     */
    protected PreparedStatement fillKeyWithObjects(PreparedStatement stm, int id, Object identifiers) throws SQLException    {
        return stm;
    }
    protected PreparedStatement fillKeyWithVO(PreparedStatement stm, int id, GenericVO vo) throws SQLException {
        return stm;
    }
    protected int fillQuery(PreparedStatement stm, GenericVO vo) throws SQLException {
        int i = 1;
        stm.setString(i++, ((PlaylistItemVO)vo).getIdSong());
        stm.setInt(i++, ((PlaylistItemVO)vo).getPosition());
        return i;
    }

    protected GenericVO fillVO(ResultSet rs) throws SQLException {
        int i = 1;
        PlaylistItemVO vo = new PlaylistItemVO();
        vo.setIdSong(rs.getString(i++));
        // JDBC getInt yields 0 for a NULL position_number, so such a row comes back with position
        // 0.
        vo.setPosition(new Integer(rs.getInt(i++)));

        return vo;
    }

    /**
     * Loads every playlist item in position order into a list; an empty playlist raises a
     * ModelException wrapping a DataNotFoundException instead of returning an empty list.
     */
    public Collection readAll() throws ModelException {
        PreparedStatement stm = null;
        String query = READ_QUERY;
        ResultSet rs = null;
        Collection<GenericVO> result = new ArrayList<GenericVO>();
        try {
            stm = conn.prepareStatement(query);
            rs = stm.executeQuery();
            while (rs.next()) {
                // Calls this class's own fillVO, so each element is a PlaylistItemVO.
                PlaylistItemVO vo = (PlaylistItemVO)fillVO(rs);
                result.add(vo);
            }
            if (result.isEmpty()) {
                throw new ModelException(new DataNotFoundException("Songs not found!"));
            }
        } catch (SQLException e) {
            throw new ModelException(e);
        } finally {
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
}
