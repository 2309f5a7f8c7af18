/*
 * Marks a single value object, or each value object in a collection, as CLEAN and returns what it
 * was given. When a single object was given, any collection is ignored; with neither, execute
 * returns null.
 */
package org.ixretro.namtia.model.action;

import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.vo.GenericVO;

/**
 * 
 * Clase que estable el estado de un VO o de un col-lección!!
 */

public class UpdateVoState {

	
	private GenericVO vo;
	private Collection vos;
	
	
	public UpdateVoState( GenericVO vo ) {
		this.vo = vo;
	}
	
	
	public UpdateVoState( Collection vos ) {
		this.vos = vos;
	}
	
	
	public Object execute() {
		if( this.vo != null ) {
			update(this.vo);
			return this.vo;
		}
		if( this.vos != null ) {
			Iterator it = this.vos.iterator();
			while( it.hasNext() ) {
				// Every element must be a GenericVO, or this cast throws.
				GenericVO vo = (GenericVO)it.next();
				update( vo );
			}
			return vos;
		}
		return null;
	}
	
	/**
	 * Subclasses can override this to apply a different state.
	 */
	protected void update( GenericVO vo ) {
		vo.setState( Constants.CLEAN );
	}

	
}
