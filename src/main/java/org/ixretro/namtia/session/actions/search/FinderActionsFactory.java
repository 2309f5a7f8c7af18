package org.ixretro.namtia.session.actions.search;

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

    /**
     * searchType codes: 0 all songs, 1 by artist, 2 by album, 3 by title; any other code returns
     * null. A null searchType fails on unboxing.
     */
    public FinderSessionAction getAction() {
        FinderSessionAction action = null;

        switch (searchType.intValue()) {
            case 0: // songs
                action = new FindSongsSessionAction(searchText);
                break;
            case 1: // artist
                action = new FindSongsByArtistSessionAction(searchText);
                break;
            case 2: // album
                action = new FindSongsByAlbumSessionAction(searchText);
                break;
            case 3: // title
                action = new FindSongsByTitleSessionAction(searchText);
                break;
            default:
                break;
        }

        return action;
    }
}
