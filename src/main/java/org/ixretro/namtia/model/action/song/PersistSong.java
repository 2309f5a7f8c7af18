package org.ixretro.namtia.model.action.song;

import java.sql.Connection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;
import org.ixretro.namtia.vo.SongVO;

/**
 * <p>Title: PersistSong </p>
 * <p>Description: Inserts, updates or removes a song depending on its state</p>
 */
public class PersistSong implements ModelAction{
    private SongVO vo;

    public PersistSong(SongVO song){
        this.vo = song;
    }

    public Object execute(Connection conn) throws ModelException {
        DAOSongSpecific dao = new DAOSongSpecific(conn);
        // Any state other than NEW, MODIFIED or DELETED touches nothing but is still returned
        // through UpdateVoState.
        if(vo.getState().equals(Constants.NEW)){
            // Reuse an existing song with the same title instead of inserting a duplicate
            SongVO dbSong = (SongVO)new CheckSongExistence(vo).execute(conn);
            // When a song with the same title exists, that stored song is returned instead and the
            // caller's vo is not inserted.
            if(dbSong == null)
                dao.insert(vo);
            else
                this.vo = dbSong;
        }else if(vo.getState().equals(Constants.MODIFIED)){
            dao.update(vo);
        }else if(vo.getState().equals(Constants.DELETED)){
            // Only the identifier is needed to delete.
            dao.remove(vo.getIdentifier());
        }
        // Update and return the vo state
        return new UpdateVoState(vo).execute();
    }
}
