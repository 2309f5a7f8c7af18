/*
 * Maps a search type code from Constants to a new FinderSessionAction for the stored text: all
 * fields, artist, album or song title. Each getAction call builds a fresh action. An unknown code
 * returns null, and a null searchType throws a NullPointerException when intValue unboxes it.
 */
package org.ixretro.namtia.session.actions.search;

import org.ixretro.namtia.common.Constants;

/**
 * 
 * This class is the one in charge of instantiating the correspondent
 * implementation of the FinderSessionAction abstract class.
 * 
 */
public class FinderActionsFactory {

    private String searchText;
    private Integer searchType;

    public FinderActionsFactory(String searchText, Integer searchType) {
        this.searchText = searchText;
        this.searchType = searchType;
    }

    public FinderSessionAction getAction() {
        FinderSessionAction action = null;

        switch (searchType.intValue()) {
            case Constants.SEARCH_TYPE_VALUE_ALL: // songs
                // The all type merges the title, artist and album searches into one result.
                action = new FindSongsSessionAction(searchText);
                break;
            case Constants.SEARCH_TYPE_VALUE_ARTIST: // artist
                action = new FindSongsByArtistSessionAction(searchText);
                break;
            case Constants.SEARCH_TYPE_VALUE_ALBUM: // album
                action = new FindSongsByAlbumSessionAction(searchText);
                break;
            case Constants.SEARCH_TYPE_VALUE_SONG: // title
                action = new FindSongsByTitleSessionAction(searchText);
                break;
            default:
                break;
        }

        return action;
    }
}
