package org.ixretro.namtia.model.action.song;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.CheckObjectExistence;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;
import org.ixretro.namtia.vo.GenericVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Checks whether a song with the same title already exists in the database.
 */
public class CheckSongExistence extends CheckObjectExistence{

    /**
     * The song whose title is compared against the stored songs.
     */
    public CheckSongExistence(SongVO song){
        super(song);
    }

    protected DAOGeneric getDao(Connection conn) {
        return new DAOSongSpecific(conn);
    }

    /**
     * Returns the stored song with the same title, or the result of UpdateVoState on null when
     * none exists.
     */
    protected GenericVO checkSpecificExistence() throws ModelException{
        SongVO result = null;
        DAOSongSpecific dao = (DAOSongSpecific)this.dao;
        // Only a ModelException caused by DataNotFoundException counts as "not found"; any other
        // failure is rethrown.
        try{
            result = dao.readByTitle(((SongVO)this.vo).getTitle());
        }catch(ModelException e){
            // If this dao launches a DataNotFoundException means the song cannot be retrieved but there's no error.
            // So, if this kind of exception was thrown we will not rethrow it since this is a normal situation
            if((e.getCause() == null) || !(e.getCause() instanceof DataNotFoundException))
                throw e;
        }
        return ((SongVO)new UpdateVoState(result).execute());
    }


}
