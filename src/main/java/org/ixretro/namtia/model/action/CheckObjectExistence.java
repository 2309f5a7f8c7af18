package org.ixretro.namtia.model.action;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.GenericVO;

/**
 * Finds a stored match for the VO, first by identifier and then by a subclass rule. A match is
 * marked CLEAN.
 */
public abstract class CheckObjectExistence implements ModelAction{


	protected GenericVO vo;
	protected DAOGeneric dao;
	
	public CheckObjectExistence( GenericVO vo ) {
		this.vo = vo;
	}
	
	public Object execute(Connection conn) throws ModelException{
		
		//0.- Obtenemos el dao a usar:
		GenericVO result = null;
		this.dao = getDao( conn );
		//1.- Comprobamos primero por identificador de objeto:
		try{
			result = dao.read( this.vo.getIdentifier() );
		}	catch( ModelException e ) {
			// Not-found only counts when DataNotFoundException is the cause; any other
			// ModelException is thrown again.
			if( e.getCause() != null && e.getCause() instanceof DataNotFoundException ) {
				//No se ha encontrado registro con ese identificador
			}	else {
				throw e;
			}
		}
		//2.- Mediante el nombre comprobamos que si ya existe y comprobamos el identificador:
		if( result == null ) result = checkSpecificExistence();
		if( result != null ) {
			// Returns the stored object, not the VO passed in, or null when nothing matches.
			return new UpdateVoState( result ).execute();
		}	else {
			return null;
		}
		
	}
	
	protected abstract DAOGeneric getDao(Connection c);
	
	protected abstract GenericVO checkSpecificExistence() throws ModelException;
	

}
