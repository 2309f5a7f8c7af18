/*
 * Writes a given preferences object through DAOPreferences.update and returns whatever
 * UpdateVoState gives back for that same object, all on the caller's connection.
 */
package org.ixretro.namtia.model.action.preferences;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.preferences.DAOPreferences;
import org.ixretro.namtia.vo.PreferencesVO;

/**
 * <p>Title: PersistPreferences </p>
 * <p>Description: Adapter action to save specified preferences</p>
 */
public class PersistPreferences implements ModelAction{
    /**
     * Set once in the constructor, and it is the only object this action writes.
     */
    private PreferencesVO pref;

    public PersistPreferences(PreferencesVO preferences){
        pref = preferences;
    }

    public Object execute(Connection conn) throws ModelException {
        DAOPreferences dao = new DAOPreferences(conn);
        // The update runs whatever the object's state is, and the state step comes only after it;
        // an exception from update skips that step.
        dao.update(pref);
        // Update and return the vo state
        return new UpdateVoState(pref).execute();
    }
}
