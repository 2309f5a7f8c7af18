package org.ixretro.namtia.session.actions;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.facade.SessionModelFacade;

/**
 * Se encarga de crear las tablas necesarias para el correcto
 * funcionamiento de la aplicación.
 */
public class InitDatabaseAction {


	/**
	 * Returns false instead of throwing when table creation fails, so callers must check the
	 * result.
	 */
	public boolean execute() {

		try {
			new SessionModelFacade().createTables();
			return true;
		} catch (ModelException e) {
			e.printStackTrace();
			System.out.println("ERROR: " + e.getMessage());
			return false;
		}
	}
}
