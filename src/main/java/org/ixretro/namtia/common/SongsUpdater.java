package org.ixretro.namtia.common;

import java.io.File;
import java.io.IOException;

import org.farng.mp3.AbstractMP3Tag;
import org.farng.mp3.MP3File;
import org.farng.mp3.TagConstant;
import org.farng.mp3.TagException;
import org.farng.mp3.id3.AbstractID3v2;
import org.farng.mp3.id3.ID3v2_3;

/**
 * 
 * Clase de ayuda de actualización de los tags de las canciones
 */
public class SongsUpdater {

	
	private String songPath;
	private String songTitle;
	private String artistName;
	private String albumTitle;
	private String albumYear;
	private String songDuration;
	private String lyrics;
	
	
	/**
	 * The duration field is never set by this constructor.
	 */
	public SongsUpdater(String songPath, String songTitle, String artistName, String albumTitle, String albumYear, String lyrics) {
		this.songPath = songPath;
		this.songTitle = songTitle;
		this.artistName = artistName;
		this.albumTitle = albumTitle;
		this.albumYear = albumYear;
		this.lyrics = lyrics;
	}
	
	
	/**
	 * Tag and IO errors are printed and swallowed, so the caller cannot tell whether the save
	 * happened.
	 */
	public void update() {
		MP3File songInfo = null;
		try {
			songInfo = new MP3File( new File( songPath ) );
			AbstractMP3Tag id3 = songInfo.getID3v2Tag();
			// The v2 tag is used if present, otherwise v1.
			if( id3 == null ) id3 = songInfo.getID3v1Tag();
			// A file with no tags gets a new ID3v2 tag, so the values are saved with it.
			if( id3 == null ) songInfo.setID3v2Tag( (AbstractID3v2)( id3 = new ID3v2_3() ) );
			process(id3);
			//Ahora los guardamos:
			songInfo.save( TagConstant.MP3_FILE_SAVE_OVERWRITE );
		}	catch( TagException e ) {
			e.printStackTrace();
		}	catch( IOException ex ) {
			ex.printStackTrace();
		}	
	}
	
	protected void process( AbstractMP3Tag id3 ) {
		// A tag created here is only local; update attaches a new one to a file that has none.
		if( id3 == null ) id3 = new ID3v2_3();
		id3.setSongTitle(songTitle);
		id3.setLeadArtist(artistName);
		id3.setAlbumTitle(albumTitle);
		id3.setYearReleased(albumYear);
		// Null lyrics leave the existing lyrics tag as it is; the other fields are always written,
		// null included.
		if(lyrics != null ) id3.setSongLyric(lyrics);
	}
	
}
