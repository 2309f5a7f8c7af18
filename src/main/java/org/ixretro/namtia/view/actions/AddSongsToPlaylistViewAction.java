/*
 * Takes one song or a whole collection, and on execute passes it to ViewFacade.addSongsToPlaylist.
 */
package org.ixretro.namtia.view.actions;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.vo.SongVO;

public class AddSongsToPlaylistViewAction {
    private Collection songs;

    public AddSongsToPlaylistViewAction(SongVO song) {
        songs = new ArrayList();
        songs.add(song);
    }

    public AddSongsToPlaylistViewAction(Collection songs) {
        // The collection is kept by reference, so changes made to it before execute are what gets
        // added.
        this.songs = songs;
    }


    public void execute() {
        new ViewFacade().addSongsToPlaylist(songs);
    }
}
