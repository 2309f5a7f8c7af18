/*
 * Runs the title, artist and album searches for the same text and merges them in that order, so
 * each song appears once, at the place of its first match. A ModelException from any of the three
 * stops the search.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;

public class FindSongsSessionAction extends FinderSessionAction {

    public FindSongsSessionAction(String searchText) {
        super(searchText);
    }
    
    @Override
    public Collection find() throws ModelException {
        Collection songs = new ArrayList();
        
        // First we need to find songs by title
        songs.addAll(new FindSongsByTitleSessionAction(super.searchText).find());
        
        // Now, by artist and by album
        Collection artistSongs = new FindSongsByArtistSessionAction(super.searchText).find();
        Collection albumSongs = new FindSongsByAlbumSessionAction(super.searchText).find();
        // Calling isEmpty needs both finders to return a collection, never null; the artist finder
        // always builds one, even when nothing matches.
        if (!artistSongs.isEmpty()) {
            super.addNewSongs(songs, artistSongs);
        }
        if (!albumSongs.isEmpty()) {
            super.addNewSongs(songs, albumSongs);
        }
        return songs;
    }

}
