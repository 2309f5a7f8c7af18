/*
 * Base for the search actions: each subclass gets its search text through the constructor and
 * returns its matches from find, and addNewSongs lets them merge song collections without repeats.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.vo.SongVO;

/**
 * 
 * This is the implementation of the Action Pattern for each search done by the
 * final user.
 */
public abstract class FinderSessionAction {

    protected String searchText;

    public FinderSessionAction(String searchText) {
        this.searchText = searchText;
    }

    public abstract Collection find() throws ModelException;

    protected void addNewSongs(Collection songs, Collection newSongs) {
        // A null target, or a null or empty source, leaves songs unchanged. Repeats are found with
        // contains, so they depend on SongVO equals, and each check scans the whole target list.
        if (songs != null && newSongs != null && !newSongs.isEmpty()) {
            SongVO song;
            for (Iterator it = newSongs.iterator(); it.hasNext();) {
                song = (SongVO) it.next();
                if (!songs.contains(song)) {
                    songs.add(song);
                }
            }
        }
    }
}
