/*
 * Keeps a collection of songs and passes it to ViewFacade.cleanPlaylist when executed.
 */
package org.ixretro.namtia.view.actions;

import java.util.Collection;

import org.ixretro.namtia.view.facade.ViewFacade;

public class CleanPlaylistModelViewAction {
    Collection removedSongs;

    public CleanPlaylistModelViewAction(Collection removedSongs) {
        this.removedSongs = removedSongs;
    }

    public void execute() {
        new ViewFacade().cleanPlaylist(removedSongs);
    }
}
