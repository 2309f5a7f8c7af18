/*
 * Wraps one song or takes a ready collection, and passes it to ViewFacade.addSongsToPlaylist on
 * execute.
 */
package org.ixretro.namtia.view.actions;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.vo.SongVO;

public class AddSongsFromSearchResultsTableToPlaylistViewAction {
    private Collection songs;

    public AddSongsFromSearchResultsTableToPlaylistViewAction(SongVO song) {
        // A single song, null included, becomes a new one-element list; the other constructor
        // keeps the caller's collection itself.
        songs = new ArrayList();
        songs.add(song);
    }

    public AddSongsFromSearchResultsTableToPlaylistViewAction(Collection songs) {
        this.songs = songs;
    }


    public void execute() {
        new ViewFacade().addSongsToPlaylist(songs);
    }
}
