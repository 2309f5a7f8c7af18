package org.ixretro.namtia.model.action.song;

import java.sql.Connection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.dao.song.DAOSongSpecific;

/**
 * Removes the song that matches the specified id.
 *
 * Notice this action is just a way to remove a song putting out of the picture all the business logic related:
 * Before removing a song if could be a good idea remove all references to it: playlist, current song and so on.
 *
 * <p>Title: RemoveSongModelAction </p>
 * <p>Description: Removes a specified song</p>
 */
public class RemoveSongModelAction {
    /**
     * Identifier of the song to delete.
     */
    private String idSong;

    public RemoveSongModelAction(String idSong){
        this.idSong = idSong;
    }

    /**
     * Does not implement ModelAction, so it cannot be used wherever a ModelAction is expected.
     */
    public Object execute(Connection conn) throws ModelException {
        DAOSongSpecific dao = new DAOSongSpecific(conn);
        // remove song from DB
        dao.remove(idSong);

        // Always returns true once remove returns; failures surface only as ModelException.
        return new Boolean(true);
    }
}
