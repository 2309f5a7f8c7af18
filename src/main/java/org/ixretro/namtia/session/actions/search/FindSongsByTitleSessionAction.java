/*
 * Asks SessionModelFacade for songs by title, using the text kept by FinderSessionAction, and
 * hands them to addNewSongs to fill a new list.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.facade.SessionModelFacade;

/**
 * Songs whose title holds the search text; no match gives an empty collection.
 */
public class FindSongsByTitleSessionAction extends FinderSessionAction {

    public FindSongsByTitleSessionAction(String searchText) {
        super(searchText);
    }

    @Override
    public Collection find() throws ModelException {
        Collection songs = new ArrayList();
        try {
            super.addNewSongs(songs, new SessionModelFacade().findSongsByTitle(super.searchText));
        } catch (ModelException e) {
            // A DataNotFoundException cause is swallowed and the empty list is returned; any other
            // ModelException, even one without a cause, is rethrown.
            if (e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)) {
                throw e;
            }
        }
        return songs;
    }

}
