/*
 * Builds SongVO objects from audio files. A file is accepted only when its extension is in
 * audioFormats; otherwise null is returned. An accepted song starts with its path and file name as
 * the title. Values are then read from the ID3v2 tag if present, otherwise from ID3v1, using the
 * MP3File library, and non-blank values overwrite the defaults. The duration comes from the Java
 * sound system in whole seconds and is stored as an mm:ss string built by getDuration.
 */
package org.ixretro.namtia.common;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.farng.mp3.MP3File;
import org.farng.mp3.TagException;
import org.farng.mp3.id3.AbstractID3v2;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Factoría de objetos SongVO 
 * 
 */
public class SongsFactory {
	
	/**
	 * The audio file extensions, in lowercase, that createSong accepts.
	 */
	public static Collection audioFormats = new ArrayList();
	
	static {
		SongsFactory.audioFormats.add("mp3");
		SongsFactory.audioFormats.add("ogg");
		SongsFactory.audioFormats.add("wav");
	}	
	
	public SongVO createSong( File file ) {

		String path = file.getAbsolutePath();
		// The extension is everything after the last dot of the absolute path, e.g. /music/a.MP3
		// gives MP3, which is lowercased to mp3 and accepted; a path with no dot yields the whole
		// path and is rejected.
		String format = path.substring( path.lastIndexOf( '.' )+1 );
		SongVO song = null;
		if( !SongsFactory.audioFormats.contains( format.toLowerCase() ) ) {
			//formato no soportado: se devuelve null
		}
		else {
			song = new SongVO( file.getAbsolutePath());
			song.setTitle( file.getName() );
			MP3File songInfo = null;
			try{
				// A tag read failure is printed and leaves songInfo null, so the song keeps only
				// its path and file name as title.
				songInfo = new MP3File( file );
			}	catch( TagException e ) {
				e.printStackTrace();
			}	catch( IOException ex ) {
				ex.printStackTrace();
			}
			// ID3v2 takes priority; ID3v1 is read only when there is no ID3v2 tag.
			if( songInfo != null && songInfo.hasID3v2Tag() ) {
				processID3v2Tags( song, songInfo );
			}
			else {
				if( songInfo != null && songInfo.hasID3v1Tag() ) {
					processID3v1Tags( song, songInfo );
				}
			}
		}
		
		return song;
	}

	
	public Collection createSongs( Collection files ) {
		if( files != null ) {
			Collection songs = new ArrayList();
			Iterator it = files.iterator();
			while( it.hasNext() ) {
				// An unsupported file adds a null entry, so the result has one element per input
				// file, in iteration order.
				songs.add( createSong( (File)it.next()  ) );
			}
			return songs;
		}
		return null;
	}
	
	
	private void processID3v1Tags( SongVO song, MP3File songInfo ) {
		// Lyrics are passed as null, so songs read from ID3v1 never get lyrics.
		fillWithValues( song, songInfo.getID3v1Tag().getSongTitle(), songInfo.getID3v1Tag().getArtist(), songInfo.getID3v1Tag().getAlbum(), getSeconds( songInfo.getMp3file() ), songInfo.getID3v1Tag().getSongGenre(),null );
	}
	
	private void processID3v2Tags( SongVO song, MP3File songInfo ) {
		AbstractID3v2 tags = songInfo.getID3v2Tag();
		fillWithValues( song, tags.getSongTitle(), tags.getLeadArtist(), tags.getAlbumTitle(), getSeconds( songInfo.getMp3file() ), tags.getSongGenre(), tags.getSongLyric() );
	}
	
	/**
	 * The length of the audio in whole seconds, as the sound system reads it from the file; -1
	 * when it cannot be read.
	 */
	private int getSeconds( File file ) {
		try {
			// The duration property is in microseconds and integer division drops the fraction,
			// e.g. 215,600,000 gives 215 seconds; a missing property or an unreadable format gives
			// -1.
			Long microseconds = (Long)AudioSystem.getAudioFileFormat( file ).properties().get( "duration" );
			if( microseconds != null ) return (int)( microseconds.longValue() / 1000000 );
		}	catch( UnsupportedAudioFileException e ) {
			e.printStackTrace();
		}	catch( IOException ex ) {
			ex.printStackTrace();
		}
		return -1;
	}
	
	private void fillWithValues( SongVO song, String title, String artist, String album, int duration, String genre, String lyrics ) {
		
		// Title, artist, album and genre are trimmed without a null check, so they must be
		// non-null; only lyrics may be null.
		if(title.trim().length() > 0) song.setTitle( title );
		if(artist.trim().length() > 0) {
			ArtistVO auxArtist = new ArtistVO();
			auxArtist.setName( artist );
			song.setArtist( auxArtist );
		}
		if(album.trim().length() > 0) {
			AlbumVO auxAlbum = new AlbumVO();
			auxAlbum.setName( album );
			// The song is new, so it has an artist only if this tag supplied one.
			if( song.getArtist() != null ) auxAlbum.setArtist( song.getArtist() );
			song.setAlbum( auxAlbum );
		}
		// The -1 from getSeconds leaves the duration unset.
		if( duration >= 0 ) song.setDuration( getDuration( duration ) );
		if(genre.trim().length() > 0) song.setGenre( genre );
		if( lyrics != null && lyrics.trim().length() > 0 ) song.setLyrics( lyrics );
	}
	
	/**
	 * Splits seconds into minutes and the remaining seconds, each zero-padded to two digits, e.g.
	 * 215 gives 3 and 35, so 03:35; 6000 seconds or more (over 99 minutes) returns 00:00.
	 */
	public static String getDuration( int secs ) {
		//secs nos viene en segundos, asi que hay que convertirlo al número de minutos (entero) y los segundos:
		String result = "";
		int mins = secs / 60;
		//vamos a eliminar la división en minutos del total:
		String minutes = "";
		if( mins < 10 ) {
			minutes = new StringBuffer().append( minutes).append( "0" ).append( mins ).toString();
		}	else {
			minutes = new StringBuffer().append( minutes).append( mins ).toString();
		}
		secs = secs - ( mins * 60 );
		//escribimos los segundos restantes:
		String seconds = "";
		if( secs < 10 ) {
			seconds = new StringBuffer().append( seconds).append( "0" ).append( secs ).toString();
		}	else {
			seconds = new StringBuffer().append( seconds).append( secs ).toString();
		}
		if( mins > 99 ) {
			result = "00:00";
		}	else {
			result = new StringBuffer().append( "" ).append( minutes ).append( ":" ).append( seconds ).toString();
		}
		
		return result;
	}
	

	
}
