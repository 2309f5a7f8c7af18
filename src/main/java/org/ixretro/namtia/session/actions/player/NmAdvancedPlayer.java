/*
 * Extends JLayer's AdvancedPlayer so that a listener set through setPlayerListener hears about
 * each call to play(int). With no listener set, play just calls the parent's method.
 */
package org.ixretro.namtia.session.actions.player;

import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.AudioDevice;
import javazoom.jl.player.advanced.AdvancedPlayer;

/**
 * JLayer player that reports its playback to an NmPlayerListener: STARTED when it starts playing
 * and FINISHED when no frames are left.
 */
public class NmAdvancedPlayer extends AdvancedPlayer {

    private NmPlayerListener playerListener;

    public NmAdvancedPlayer(InputStream stream, AudioDevice device) throws JavaLayerException {
        super(stream, device);
    }

    public void setPlayerListener(NmPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public boolean play(int frames) throws JavaLayerException {
        if (playerListener != null) {
            // Reported on every call, before any frame is decoded, and always with frame 0.
            playerListener.playbackStarted(new NmPlaybackEvent(this, NmPlaybackEvent.STARTED, 0));
        }
        boolean moreFrames = super.play(frames);
        // Sent only when super.play returns false; the event carries the requested frame count,
        // not a position.
        if (playerListener != null && !moreFrames) {
            playerListener.playbackFinished(new NmPlaybackEvent(this, NmPlaybackEvent.FINISHED, frames));
        }
        return moreFrames;
    }
}
