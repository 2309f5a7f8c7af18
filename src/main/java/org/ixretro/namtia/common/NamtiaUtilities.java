package org.ixretro.namtia.common;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.swing.ImageIcon;

/**
 * Utilidades comunes a toda la aplicación
 */
public class NamtiaUtilities {

	/**
	 * Booleans are stored as these one-letter codes; stored rows depend on them, so changing them
	 * changes how existing rows read.
	 */
	private static final String TRUE = "T";
	private static final String FALSE = "F";

	/**
	 * Booleans are kept in CHAR(1) columns as 'T' or 'F'; null is stored as NULL.
	 */
	public static void insertBooleanIntoQuery( PreparedStatement stm, int index, Boolean value ) throws SQLException {
		if( value == null ) {
			stm.setNull( index, Types.CHAR );
		}	else {
			stm.setString( index, value.booleanValue() ? TRUE : FALSE );
		}
	}

	/**
	 * Reads a CHAR(1) boolean column: 'T' is true, any other value false, NULL gives null.
	 */
	public static Boolean getBooleanObjectFromResultSet( ResultSet rs, int index ) throws SQLException {
		String value = rs.getString( index );
		if( value == null ) {
			return null;
		}
		// Only an exact, upper-case "T" counts as true once padding is trimmed; "t" or "Y" read as
		// false.
		return Boolean.valueOf( TRUE.equals( value.trim() ) );
	}

	/**
	 * Reads the image that the URL names; a malformed URL gives null.
	 */
	public static ImageIcon createImage( String url ) {
		try {
			// Only a malformed URL gives null; an image that cannot be fetched still yields an
			// ImageIcon, just one without image data.
			return new ImageIcon( new URL( url ) );
		}	catch( MalformedURLException e ) {
			e.printStackTrace();
			return null;
		}
	}

}
