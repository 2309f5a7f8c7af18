package org.ixretro.namtia.model.action.playlist;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.action.song.ReadSong;
import org.ixretro.namtia.model.dao.playlist.DAOPlaylist;
import org.ixretro.namtia.vo.PlaylistItemVO;

/**
 * <p>Title: FindPlaylist </p>
 * <p>Description: This action retrieves the whole playlist from database</p>
 */
public class FindPlaylist implements ModelAction{

    /**
     * Returns the playlist as a collection of full SongVOs in stored order, not PlaylistItemVOs.
     * An empty or missing list yields an empty collection.
     */
    public Object execute(Connection conn) throws ModelException {        
        DAOPlaylist dao = new DAOPlaylist(conn);
        Collection playlist = new ArrayList();
        // Kept apart from playlist because the items read are PlaylistItemVOs while the result
        // holds SongVOs.
        Collection updatedPlaylist = new ArrayList();
        try{
            // Read list from database
            playlist = dao.readAll();
        }catch(ModelException e){
            // Read can launch a DATA NOT FOUND exception, and that situation must not be treated as an error
            if(e.getCause() == null || !(e.getCause() instanceof DataNotFoundException))
                throw e;
        }
        // Now that we have a collection of list VOs, let's retrieve every song from its identifier:
        Iterator it = playlist.iterator();
        // One ReadSong per item, so a list of n entries costs n song reads plus their artist and
        // album reads, all on the same connection.
        while(it.hasNext()){
            PlaylistItemVO item = (PlaylistItemVO)it.next();
            updatedPlaylist.add(new ReadSong(item.getIdSong()).execute(conn));
        }
        // Update and return vo state
        return new UpdateVoState(updatedPlaylist).execute();
    }
}
