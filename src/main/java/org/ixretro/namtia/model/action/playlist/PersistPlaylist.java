package org.ixretro.namtia.model.action.playlist;

import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.dao.playlist.DAOPlaylist;
import org.ixretro.namtia.vo.PlaylistItemVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * <p>Title: PersistPlaylist </p>
 * <p>Description: Model action to save specified playlist</p>
 */
public class PersistPlaylist implements ModelAction{
    /**
     * Songs in the order they should be stored; that order becomes their position.
     */
    private Collection playlist;

    public PersistPlaylist(Collection playlist){
        this.playlist = playlist;
    }

    /**
     * Replaces the stored playlist wholesale. Every element must be a SongVO or the cast throws.
     */
    public Object execute(Connection conn) throws ModelException {
        // Delete must run before the inserts, otherwise old and new entries would coexist with
        // clashing positions.
        DAOPlaylist dao = new DAOPlaylist(conn);
        // First of all, we must delete the whole current list
        dao.remove(null);
        // Let's go throught the specified play-list, so we can save it into database
        int i = 1;
        // Positions start at 1, so a list of three songs is stored as 1, 2, 3. An empty collection
        // leaves the playlist empty.
        Iterator it = playlist.iterator();
        while(it.hasNext()){
            SongVO song = (SongVO)it.next();
            PlaylistItemVO vo = new PlaylistItemVO();
            vo.setIdSong(song.getIdentifier());
            vo.setPosition(new Integer(i++));
            dao.insert(vo);
        }
        return new Boolean(true);
    }
}
