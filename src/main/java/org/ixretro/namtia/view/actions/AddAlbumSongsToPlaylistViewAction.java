package org.ixretro.namtia.view.actions;

/**
 * Holds an album name; execute does nothing with it.
 */
public class AddAlbumSongsToPlaylistViewAction {
    private String albumName;

    public AddAlbumSongsToPlaylistViewAction(String albumName) {
        super();
        this.albumName = albumName;
    }

    public void execute() {

    }
}
