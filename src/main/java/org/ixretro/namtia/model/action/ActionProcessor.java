/*
 * Runs one ModelAction as a single transaction. It takes a connection from the shared
 * ConnectionPool, turns autocommit off, and passes the connection to the action. It commits on
 * success and rolls back on a ModelException or SQLException. Whenever a connection was obtained,
 * it is returned to the pool afterwards.
 */
package org.ixretro.namtia.model.action;

import java.sql.Connection;
import java.sql.SQLException;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.util.ConnectionPool;

/**
 * 
 * Ejecuta una acción de modelo dentro de una transacción
 */
public class ActionProcessor {


	private ModelAction action;

	public ActionProcessor( ModelAction action ) {

		this.action = action;

		System.out.println( "---> Accion que se va a procesar -> " + action.getClass().toString() );
		
	}
	
	
	public Object execute() throws ModelException {
		
		Object result = null;
		
		Connection conn = null;
		try {
			conn = ConnectionPool.getInstance().getConnection();
			// Autocommit is turned off, so the action is one transaction that commit or rollback
			// ends.
			if( conn.getAutoCommit() ) {
				conn.setAutoCommit( false );
			}
			
			result = this.action.execute( conn );
			
			conn.commit();
			System.out.println( "---> Se acaba de hacer un commit" );
			
		}	catch( ModelException e ) {
			try{
				conn.rollback();
			}	catch( SQLException rollbackEx) {
				e.printStackTrace();
				// If the rollback fails, the action's exception is wrapped in a new
				// ModelException.
				throw new ModelException( e );
			}
			throw e;
		}	catch( SQLException sqlEx ) {
			try{
				// conn is still null if the pool failed to hand out a connection.
				if( conn != null ) {
					conn.rollback();
				}
			}	catch( SQLException rollbackEx) {
				sqlEx.printStackTrace();
				throw new ModelException( sqlEx );
			}
			sqlEx.printStackTrace();
			throw new ModelException( sqlEx );
		}	finally {
			if( conn != null ) {
				try{
					ConnectionPool.getInstance().releaseConnection( conn );
				}	catch( SQLException releaseEx ) {
					System.out.println( "WARNING: unable to release a connection!!!" );
					// An exception thrown from finally replaces one that is already propagating,
					// so a release failure takes the place of the action's error.
					throw new ModelException( releaseEx );
				}
			}
		}
		return result;
	}
	

}
