/*
 * Mutable value object for one playback event: the player it came from, a frame number and a byte
 * id, all set by the constructor and each replaceable through its setter.
 */
package org.ixretro.namtia.session.actions.player;

public class NmPlaybackEvent {
    /**
     * Event ids run from 1 to 4, but the constructor and setId accept any byte without checking it
     * against these constants.
     */
    public static final byte STOPPED = 1;
    public static final byte STARTED = 2;
    public static final byte PAUSED = 3;
    public static final byte FINISHED = 4;
    private NmAdvancedPlayer source;
    private int frame;
    // We can identify all event types by this field
    private byte id;

    public NmPlaybackEvent(NmAdvancedPlayer source, byte id, int frame) {
        this.id = id;
        this.source = source;
        this.frame = frame;
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public NmAdvancedPlayer getSource() {
        return source;
    }

    public void setSource(NmAdvancedPlayer source) {
        this.source = source;
    }

}
