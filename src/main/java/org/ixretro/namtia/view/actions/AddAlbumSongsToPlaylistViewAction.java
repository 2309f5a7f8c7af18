package org.ixretro.namtia.view.actions;

import org.ixretro.namtia.view.facade.ViewFacade;

/**
 * Forwards the album name to the view facade when executed.
 */
public class AddAlbumSongsToPlaylistViewAction {
    private String albumName;

    public AddAlbumSongsToPlaylistViewAction(String albumName) {
        super();
        this.albumName = albumName;
    }

    public void execute() {
        new ViewFacade().addAlbumSongsToPlaylist(albumName);
    }
}
