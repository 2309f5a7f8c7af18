package org.ixretro.namtia.model.action;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.song.ReadSong;
import org.ixretro.namtia.model.action.song.SaveSongModelAction;
import org.ixretro.namtia.vo.SongVO;

public class SaveSongsCollectionModelAction implements ModelAction {

	private Collection songs;
	
	public SaveSongsCollectionModelAction(Collection songs){
		this.songs = songs;
	}
	
	/**
	 * All songs share one connection, so one failure rolls back the whole batch. A null songs
	 * collection throws. Returns the songs as stored: a song whose title was already stored comes
	 * back as the stored one, read with its artist and album.
	 */
	public Object execute( Connection conn ) throws ModelException {
		Collection savedSongs = new ArrayList();
		Iterator it = this.songs.iterator();
		while( it.hasNext() ) {
			SongVO song = (SongVO)it.next();
			SongVO saved = (SongVO)new SaveSongModelAction( song ).execute( conn );
			// The stored song is found by its title, with only the identifiers of its artist and album
			if( saved != song ) {
				saved = (SongVO)new ReadSong( saved.getIdentifier() ).execute( conn );
			}
			savedSongs.add( saved );
		}
		return savedSongs;
	}

}
