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
        // Only -1 is rejected; moving past the last song still calls getSong with that index.
        if (index != -1) {
            controller.setCurrentSong(controller.getPlaylistModel().getSong(index));
            // Passing null makes play take the song just set as current.
            controller.getPlayer().play(null);
            new SessionViewFacade().updateCurrentSongInfo();
        }
    }
}
