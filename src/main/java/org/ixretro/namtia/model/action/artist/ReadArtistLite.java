/*
 * Reads a single artist by identifier through the artist DAO, without albums, and returns it after
 * UpdateVoState.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.UpdateVoState;
import org.ixretro.namtia.model.dao.artist.DAOArtistSpecific;
import org.ixretro.namtia.vo.ArtistVO;

public class ReadArtistLite implements ModelAction {
    
    private String idArtist;

    public ReadArtistLite(String idArtist) {
        this.idArtist = idArtist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        DAOArtistSpecific dao = new DAOArtistSpecific(conn);
        // Nothing is caught, so any ModelException from the read goes straight to the caller.
        ArtistVO artist = (ArtistVO)dao.read(idArtist);
        return new UpdateVoState(artist).execute();
    }

}
