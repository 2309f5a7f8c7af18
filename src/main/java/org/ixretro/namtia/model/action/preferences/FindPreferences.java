/*
 * Reads the preferences record through DAOPreferences and returns it after it has been passed
 * through UpdateVoState. All work runs on the caller's connection, and nothing is kept between
 * calls.
 */
package org.ixretro.namtia.model.action.preferences;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.preferences.DAOPreferences;
import org.ixretro.namtia.vo.PreferencesVO;

/**
 * <p>Title: FindPreferences </p>
 * <p>Description: Find application preferences</p>
 */
public class FindPreferences implements ModelAction{

    public Object execute(Connection conn) throws ModelException {
        DAOPreferences dao = new DAOPreferences(conn);
        // The key passed is null rather than an identifier, and the cast requires the DAO to
        // return a PreferencesVO.
        PreferencesVO pref = (PreferencesVO)dao.read(null);
        // Update and return the vo state
        return new UpdateVoState(pref).execute();
    }
}
