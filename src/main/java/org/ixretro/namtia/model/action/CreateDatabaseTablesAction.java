/*
 * Creates the tables through DAODatabase only when its table test reports that they are missing.
 * It always returns null, and a console message says which case happened.
 */
package org.ixretro.namtia.model.action;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.dao.DAODatabase;

public class CreateDatabaseTablesAction implements ModelAction {

	public Object execute( Connection conn ) throws ModelException {
		if( !new DAODatabase( conn ).testTables() ) {
			new DAODatabase( conn ).createTables();
			System.out.println( "-----> Nuevas tablas creadas!!!" );
		}	else {
			System.out.println( "-------->Las tablas ya existen!!!" );
		}
		return null;
	}

}
