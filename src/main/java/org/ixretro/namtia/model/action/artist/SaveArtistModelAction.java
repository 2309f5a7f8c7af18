/*
 * Saves an artist by delegating to PersistArtist, which picks insert, update or removal from the
 * artist's state, and returns whatever PersistArtist yields.
 */
package org.ixretro.namtia.model.action.artist;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.vo.ArtistVO;

public class SaveArtistModelAction implements ModelAction {
    
    private ArtistVO vo;

    public SaveArtistModelAction(ArtistVO artist) {
        this.vo = artist;
    }
    
    public Object execute(Connection conn) throws ModelException{
        return new PersistArtist(this.vo).execute(conn);
    }

}
