/*
 * Starts playback of a song through the session's player, first recording it as the session's
 * current song. When no song was given, it plays the current song instead.
 */
package org.ixretro.namtia.session.actions;

import javazoom.jl.decoder.JavaLayerException;

import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.vo.SongVO;

public class PlaySongSessionAction {

    private SongVO song;
    
    public PlaySongSessionAction(SongVO song) {
        this.song = song;
    }
    
    public PlaySongSessionAction() {
	}


    public void execute() throws JavaLayerException { 
    	if(song != null) {    		
    		SessionController.getInstance().setCurrentSong(song);
    	} else {
    		// The no-argument constructor leaves song null, which leads here. The player also
    		// falls back to the current song when passed null.
    		song = SessionController.getInstance().getCurrentSong();
    	}
    	
    	System.out.println("    Cancion a reroducir -> " + song);
    	SessionController.getInstance().getPlayer().play(song);
    }

}
