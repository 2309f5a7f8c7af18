package org.ixretro.namtia.common;

/**
 * Valores del sistema leidos de las propiedades de la JVM
 */
public class SystemValues {

	/**
	 * The separator of the running platform, such as "/" or "\", used when building file paths.
	 */
	public static String getFileSeparator() {
		return System.getProperty( "file.separator" );
	}

	public static String getOsName() {
		return System.getProperty( "os.name" );
	}

	public static String getUserHome() {
		return System.getProperty( "user.home" );
	}

}
