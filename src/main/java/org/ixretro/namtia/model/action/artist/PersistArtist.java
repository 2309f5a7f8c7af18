/*
 * Writes one artist to the database according to its state: a new artist is inserted unless one
 * with the same name already exists, a modified one is updated, and a deleted one is removed by
 * identifier.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;

public class PersistArtist implements ModelAction {
    
    private ArtistVO vo;

    /** Creates a new instance of PersistArtist */
    public PersistArtist(ArtistVO artist) {
        this.vo = artist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        // getState must not return null, because equals is called on it.
        if(this.vo.getState().equals(Constants.NEW)){
            ArtistVO dbArtist = (ArtistVO)new CheckArtistExistance(this.vo).execute(conn);
            if(dbArtist == null){
                dao.insert(this.vo);
            } else {
                // The stored artist replaces the local one, so the caller receives the copy read
                // from the database instead of its own values.
                this.vo = dbArtist;
            }
        } else if(this.vo.getState().equals(Constants.MODIFIED)){
            dao.update(this.vo);
        } else if(this.vo.getState().equals(Constants.DELETED)){
            dao.remove(this.vo.getIdentifier());
        }
        return new UpdateVoState(this.vo).execute();
    }
}
