/*
 * Model action that asks DAODatabase to close the database on the given connection, then returns
 * null.
 */
package org.ixretro.namtia.model.action;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.dao.DAODatabase;

public class ShutdownDatabase implements ModelAction{

	public Object execute( Connection conn ) throws ModelException {
		new DAODatabase( conn ).closeDatabase();
		return null;
	}

}
