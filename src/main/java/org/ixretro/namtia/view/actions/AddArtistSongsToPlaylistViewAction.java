/*
 * Keeps an artist name and, on execute, passes it to addArtistSongsToPlaylist on a new ViewFacade.
 */
package org.ixretro.namtia.view.actions;

import org.ixretro.namtia.view.facade.ViewFacade;

public class AddArtistSongsToPlaylistViewAction {
    private String artistName;

    public AddArtistSongsToPlaylistViewAction(String artistName) {
        super();
        this.artistName = artistName;
    }

    public void execute() {
        new ViewFacade().addArtistSongsToPlaylist(artistName);
    }
}
