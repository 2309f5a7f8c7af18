/*
 * Checked exception with an optional message; it extends Exception directly, not ModelException.
 */
package org.ixretro.namtia.common.exceptions;

public class SongPathException extends Exception{


	public SongPathException() {
		super();
	}
	
	public SongPathException( String msg ) {
		super( msg );
	}
	

}
