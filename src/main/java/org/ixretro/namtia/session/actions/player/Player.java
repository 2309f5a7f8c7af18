package org.ixretro.namtia.session.actions.player;

import java.io.File;
import java.util.Map;

import javazoom.jlgui.basicplayer.BasicController;
import javazoom.jlgui.basicplayer.BasicPlayer;
import javazoom.jlgui.basicplayer.BasicPlayerEvent;
import javazoom.jlgui.basicplayer.BasicPlayerException;
import javazoom.jlgui.basicplayer.BasicPlayerListener;

import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.vo.SongVO;

/**
 *
 * Esta clase coordinara todo lo necesario para que el reproductor
 * funcione.
 *
 */
public class Player implements BasicPlayerListener {
    /**
     * Player state is tracked here as well as in BasicPlayer, and is updated only when a control
     * call succeeds.
     */
    private BasicController control;
    private byte playerState;
    private static final byte STOPPED = 0;
    private static final byte PLAYING = 1;
    private static final byte PAUSED = 2;
    private boolean songFinish = false;
    /**
     * -1 means no volume chosen yet, so play leaves the gain as it is.
     */
    private double volume = -1d;

    /** Creates a new instance of Player */
    public Player() {
        BasicPlayer player = new BasicPlayer();
        control = player;
        player.addBasicPlayerListener(this);
    }
    
    /**
     * A paused player resumes instead of opening the given song; a playing one is stopped before
     * the new file opens.
     */
    public void play(SongVO song){
        if (playerState == PAUSED) {
            resume();
            return;
        } else if (playerState == PLAYING) {
            stop();
        }
        // If no song was provided take the current one
        if (song == null) {
            song = SessionController.getInstance().getCurrentSong();
        }
        try {
            control.open(new File(song.getPath()));
            control.play();
            // Gain is applied after play(), so a volume chosen earlier is applied to each newly
            // opened song.
            if (volume >= 0) {
                control.setGain(volume);
                System.out.println("volumen previo establecido -> "+volume);
            }
            playerState = PLAYING;
        } catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }
    
    public void stop(){
        try {
            control.stop();
            playerState = STOPPED;
        }catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }
    
    public void pause(){
        try {
            control.pause();
            playerState = PAUSED;
        }catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }
    
    public void resume(){
        try {
            control.resume();
            playerState = PLAYING;
        }catch (BasicPlayerException e) {
            e.printStackTrace();
        }
    }
    
    public void changeVolume(Double newValue){
        if (control != null) {
            // Volume is stored first, so a song opened later gets it even when no line is open yet.
            this.volume = newValue;
            try {
                control.setGain(newValue);
            } catch (BasicPlayerException e) {
                e.printStackTrace();
            }
        }
    }

    // Implementing BasicPlayerListener interface

    public void opened(Object stream, Map properties) {
        display("opened : " + properties.toString());
    }

    public void progress(int bytesread, long microseconds, byte[] bytes, Map properties) {
    }

    public synchronized void stateUpdated(BasicPlayerEvent event) {
        display("stateUpdated : " + event.toString());
        display("codigo del evento -> "+event.getCode());
        display("valor -> "+event.getValue());
        display("descripcion -> "+event.getDescription());
        System.out.println("posicion -> "+event.getPosition());
        System.out.println(" se ha terminado una cancion -> "+songFinish);
        
        // Only the end of media advances the playlist, never a manual stop. Each event comes in a
        // thread of its own, so the STOPPED event of that end may come before or after EOM: the
        // next song starts on whichever of the two is handled last.
        switch (event.getCode()) {
            
            case BasicPlayerEvent.STOPPED:

                playerState = STOPPED;
                if (songFinish) {
                    // Cleared before moving on, so the stop caused by starting the next song does
                    // not advance again.
                    songFinish = false;
                    new PlayAnotherSongSessionAction().execute(PlayAnotherSongSessionAction.NEXT_SONG);
                }
                break;
            case BasicPlayerEvent.EOM: //End of Media
                System.out.println("Cambiando esto dios sabe como !!!!!");
                if (playerState == STOPPED) {
                    new PlayAnotherSongSessionAction().execute(PlayAnotherSongSessionAction.NEXT_SONG);
                } else {
                    songFinish = true;
                }
                break;
            default:
                break;
        }
    }

    public void setController(BasicController controller) {
        display("setController : " + controller);
    }

    public void display(String msg) {
        System.out.println(msg);
    }

}
