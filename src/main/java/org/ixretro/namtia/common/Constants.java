/*
 * Holds shared constants: state labels for value objects, search types given as a name paired with
 * a numeric code, and the XML element and attribute names used to read album search results from
 * MusicBrainz. The class is abstract and has only static members, so it is used by reference and
 * never instantiated directly.
 */
package org.ixretro.namtia.common;

/**
 * 
 * Conjunto de constantes comunes a toda la aplicación
 */
public abstract class Constants {

	//Constantes de estado:
	public static final String NEW = "NEW";
	/**
	 * CLEAN is the state that UpdateVoState gives to a value object.
	 */
	public static final String CLEAN = "CLEAN";
	public static final String MODIFIED = "MODIFIED";
	public static final String DELETED = "DELETED";
	
	//TIPOS DE BUSQUEDA
	public static final String SEARCH_TYPE_NAME_ALL = "ALL";
	/**
	 * Each search type has a name and a numeric code, numbered 0 to 3 in the order ALL, ARTIST,
	 * ALBUM, SONG; keep each pair in step when adding one.
	 */
	public static final int SEARCH_TYPE_VALUE_ALL = 0;
	public static final String SEARCH_TYPE_NAME_ARTIST = "ARTIST";
	public static final int SEARCH_TYPE_VALUE_ARTIST = 1;
	public static final String SEARCH_TYPE_NAME_ALBUM = "ALBUM";
	public static final int SEARCH_TYPE_VALUE_ALBUM = 2;
	public static final String SEARCH_TYPE_NAME_SONG = "SONG";
	public static final int SEARCH_TYPE_VALUE_SONG = 3;	
	
	//Etiquetas XML para acceder a los datos de busqueda de albumes en MusicBrainz
	public static final String MB_RELEASE_LIST = "release-list";
	public static final String MB_RELEASE = "release";
	public static final String MB_MB_ID = "id";
	public static final String MB_TYPE = "type";
	/**
	 * Unlike the other names, this one includes the ext: namespace prefix.
	 */
	public static final String MB_SCORE = "ext:score";
	public static final String MB_TITLE = "title";
	public static final String MB_TEXT_REPRESENTATION = "text-representation";
	public static final String MB_LANGUAGE = "language";
	public static final String MB_SCRIPT = "script";
	public static final String MB_ARTIST = "artist";
	public static final String MB_NAME = "name";
	public static final String MB_SORT_NAME = "sort-name";
	public static final String MB_DISC_LIST = "disc-list";
	public static final String MB_COUNT = "count";
	public static final String MB_TRACK_LIST = "track-list";
	public static final String MB_TRACK = "track";
	public static final String MB_DURATION = "duration";
	public static final String MB_LIFE_SPAN = "life-span";
	public static final String MB_LIFE_SPAN_BEGIN = "begin";
	public static final String MB_LIFE_SPAN_END = "end";
	
	
	

}
