/*
 * Prints the event frame and a message when playback starts, finishes or pauses. On finish it also
 * moves the session to the next playlist song.
 */
package org.ixretro.namtia.session.actions.player;

import javazoom.jl.player.advanced.PlaybackListener;

/**
 *
 * Esta clase escucha y recibe los eventos lanzados por el
 * reproductor.
 *
 */
public class NmPlayerListener extends PlaybackListener {

    public void playbackStarted(NmPlaybackEvent evt) {
        System.out.println("\n    Event frame -> "+evt.getFrame());
        System.out.println("    Playback Started!!!");

    }

    public void playbackFinished(NmPlaybackEvent evt) {
        System.out.println("\n    Event frame -> "+evt.getFrame());
        System.out.println("    Playback Finished!!!");

        // NEXT_SONG moves one place past the current song's playlist index, and nothing plays when
        // the current song is the last one.
        new PlayAnotherSongSessionAction().execute(PlayAnotherSongSessionAction.NEXT_SONG);
    }

    public void playbackPaused(NmPlaybackEvent evt) {
        System.out.println("\n    Event frame -> "+evt.getFrame());        
        System.out.println("    Playback Paused!!!");

    }

}
