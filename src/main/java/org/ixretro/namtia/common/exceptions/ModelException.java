/*
 * Checked exception thrown by model actions and ActionProcessor, carrying a message or a wrapped
 * cause.
 */
package org.ixretro.namtia.common.exceptions;

public class ModelException extends Exception{


	public ModelException() {
		super();
	}
	
	public ModelException( String msg ) {
		super( msg );
	}
	
	public ModelException( Exception e ) {
		super( e );
	}
	

}
