/*
 * Finds the songs of each artist whose name matches the search text. The artists are loaded with
 * their full albums, all their albums go into one list, and each album's songs are merged into the
 * result with repeats skipped. When no artist matches, the result is an empty collection rather
 * than an error.
 */
package org.ixretro.namtia.session.actions.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;

public class FindSongsByArtistSessionAction extends FinderSessionAction {

    public FindSongsByArtistSessionAction(String searchText) {
        super(searchText);
    }
    
    @Override
    public Collection find() throws ModelException {
        Collection songs = new ArrayList();
        Collection artists = null;
        
        try {
            artists = new SessionModelFacade().findArtistsByNameWithAlbumsFull(super.searchText);
        } catch (ModelException e) {
            // Only a ModelException caused by DataNotFoundException is swallowed, which leaves
            // artists null and the result empty; any other cause, or no cause at all, is rethrown.
            if (e.getCause() == null || !(e.getCause() instanceof DataNotFoundException)) {
                throw e;
            }
        }
        
        if (artists != null) {
            Collection albs = new ArrayList();
            for (Iterator it = artists.iterator(); it.hasNext();) {
                ArtistVO art = (ArtistVO) it.next();
                if (art.getAlbums() != null) {
                    albs.addAll(art.getAlbums());
                }
                
            }
            AlbumVO alb;
            for (Iterator it = albs.iterator(); it.hasNext();) {
                alb = (AlbumVO) it.next();
                if (alb.getSongs() != null) {
                    super.addNewSongs(songs, alb.getSongs());
                }
            }
        }
        return songs;
    }

}
