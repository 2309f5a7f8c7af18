/*
 * Persists preferences (current directory, proxy host and port, and an internet on/off flag) as
 * rows of the preferences table. None of the statements carry a key, so the key-binding callbacks
 * return the statement untouched.
 */
package org.ixretro.namtia.model.dao.preferences;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.common.NamtiaUtilities;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.GenericVO;
import org.ixretro.namtia.vo.PreferencesVO;

public class DAOPreferences extends DAOGeneric {

    public DAOPreferences(Connection connection) {
        super(connection);
        INSERT_QUERY = "INSERT INTO preferences (current_directory, proxy_address, proxy_port, enable_internet) VALUES (?,?,?,?)";
        // Neither the delete nor the update has a WHERE clause, so both act on every row of the
        // table.
        REMOVE_QUERY = "DELETE FROM preferences";
        READ_QUERY = "SELECT current_directory, proxy_address, proxy_port, enable_internet FROM preferences";
        UPDATE_QUERY = "UPDATE preferences SET current_directory=?, proxy_address=?, proxy_port=?, enable_internet=?";
    }

    protected int fillQuery(PreparedStatement stm, GenericVO vo) throws SQLException {
        int i = 1;
        stm.setString(i++, ((PreferencesVO)vo).getCurrentDirectory());
        stm.setString(i++, ((PreferencesVO)vo).getProxyHost());
        // The proxy port is bound and read as a string, not a number.
        stm.setString(i++, ((PreferencesVO)vo).getProxyPort());
        // The flag is bound through NamtiaUtilities and read back in fillVO through its companion
        // getBooleanObjectFromResultSet.
        NamtiaUtilities.insertBooleanIntoQuery(stm, i++, ((PreferencesVO)vo).getEnableInternet());
        return i;
    }

    protected GenericVO fillVO(ResultSet rs) throws SQLException {
        PreferencesVO pref = new PreferencesVO();
        int i = 1;
        pref.setCurrentDirectory(rs.getString(i++));
        pref.setProxyHost(rs.getString(i++));
        pref.setProxyPort(rs.getString(i++));
        pref.setEnableInternet(
            NamtiaUtilities.getBooleanObjectFromResultSet(rs, i++));
        return pref;
    }

    protected PreparedStatement fillKeyWithObjects(PreparedStatement stm, int id, Object identifiers) throws SQLException {
        return stm;
    }

    protected PreparedStatement fillKeyWithVO(PreparedStatement stm, int id, GenericVO vo) throws SQLException {
        return stm;
    }
}
