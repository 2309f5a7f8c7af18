/*
 * Checked ModelException subtype; CheckObjectExistence treats one found as the cause of a failed
 * read as meaning no matching record.
 */
package org.ixretro.namtia.common.exceptions;

public class DataNotFoundException extends ModelException {
	
	
	public DataNotFoundException() {
		super();
	}
	
	public DataNotFoundException(String msg){
		super(msg);
	}
	
	public DataNotFoundException(Exception e) {
		super(e);
	}

}
