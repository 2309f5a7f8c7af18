/*
 * Holds one release's title, type, score, tracks and an optional cover image, with the identifier
 * and state from GenericVO. Since toString returns the title, a list or combo box that shows
 * releases lists them by title.
 */
package org.ixretro.namtia.vo.musicbrainz;

import java.util.Collection;

import javax.swing.ImageIcon;

import org.ixretro.namtia.vo.GenericVO;

/**
 * Represents a MusicBrainz Release
 */
public class MBRelease extends GenericVO {

    private String title;
    private String type;
    private String score;
    // Tracks of the release (MBTrack)
    private Collection tracksList;
    /**
     * Null until setCover runs.
     */
    private ImageIcon cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Collection getTracksList() {
        return tracksList;
    }

    public void setTracksList(Collection tracksList) {
        this.tracksList = tracksList;
    }

    public ImageIcon getCover() {
        return cover;
    }

    public void setCover(ImageIcon cover) {
        this.cover = cover;
    }

    /**
     * Returns null while no title is set.
     */
    public String toString() {
        return title;
    }
}
