package org.ixretro.namtia.model.action;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;

/**
 * 
 * Interfaz de cualquier acción de modelo...
 */
public interface ModelAction {
	
	/**
	 * The action runs inside ActionProcessor's transaction, so it should not commit or close the
	 * connection itself.
	 */
	public Object execute( Connection conn ) throws ModelException;

}
