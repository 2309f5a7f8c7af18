/*
 * Runs one album search through SessionModelFacade with the text kept by FinderSessionAction, then
 * pours the songs of each album found into a single list, which find returns.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.vo.AlbumVO;

/**
 * Collects the songs of every album whose name matches, without duplicates; no match gives an
 * empty collection.
 */
public class FindSongsByAlbumSessionAction extends FinderSessionAction {

    public FindSongsByAlbumSessionAction(String searchText) {
        super(searchText);
    }

    @Override
    public Collection find() throws ModelException {
        Collection songs = new ArrayList();
        Collection albums = null;

        try {
            albums = new SessionModelFacade().findAlbumsByNameFull(super.searchText);
        } catch (ModelException e) {
            // Only a ModelException caused by DataNotFoundException means no album matched, and it
            // leaves albums null; any other one, including one with no cause, is rethrown.
            if (e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)) {
                throw e;
            }
        }

        if (albums != null) {
            for (Iterator it = albums.iterator(); it.hasNext();) {
                // The same list receives the songs of every album.
                super.addNewSongs(songs, ((AlbumVO) it.next()).getSongs());
            }
        }
        return songs;
    }

}
