package org.ixretro.namtia.session.actions.player;

import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.facade.SessionViewFacade;
import org.ixretro.namtia.vo.SongVO;

public class PlayAnotherSongSessionAction {

    public static final byte PREVIOUS_SONG = 0;
    public static final byte NEXT_SONG = 1;

    public void execute(byte nextOrPrevious){
        SessionController controller = SessionController.getInstance();
        SongVO currentSong =  controller.getCurrentSong();
        
        // Index arithmetic: at position 0, PREVIOUS gives -1 and nothing plays.
        int index = controller.getPlaylistModel().indexOf(currentSong);
        if (nextOrPrevious == PREVIOUS_SONG) {
            index --;
        } else {
            index ++;
        }
        // An index outside the playlist, before the first song or past the last, plays nothing.
        if (index >= 0 && index < controller.getPlaylistModel().getSize()) {
            controller.setCurrentSong(controller.getPlaylistModel().getSong(index));
            // A paused song is stopped, so play opens the new one instead of resuming it.
            controller.getPlayer().stop();
            // Passing null makes play take the song just set as current.
            controller.getPlayer().play(null);
            new SessionViewFacade().updateCurrentSongInfo();
        }
    }
}
