package org.ixretro.namtia.vo;

/**
 * Track of the current album, as shown in the main window's track list.
 */
public class CurrentAlbumListItemVO {

    private String songTitle;
    private String songDuration;

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    public void setSongDuration(String songDuration) {
        this.songDuration = songDuration;
    }

    /**
     * An unset field shows as "null", e.g. "Echo  (null)".
     */
    public String toString() {
        return songTitle + "  (" + songDuration + ")";
    }
}
