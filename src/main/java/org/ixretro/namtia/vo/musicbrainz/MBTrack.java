/*
 * Represents a MusicBrainz track with title, duration, PUIDs, artist and release, and can turn
 * itself into a query-result item. The conversion copies each field into a new MBTrackResultItem,
 * which differs only in how it renders as text.
 */
package org.ixretro.namtia.vo.musicbrainz;

import java.util.Collection;

import org.ixretro.namtia.vo.GenericVO;

/**
 * Represents a MusicBrainz Track
 */
public class MBTrack extends GenericVO {
    
    private String title;
    private Integer duration;
    // PUIDs of the track
    private Collection puids;
    private MBArtist artist;
    private MBRelease release;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Collection getPuids() {
        return puids;
    }

    public void setPuids(Collection puids) {
        this.puids = puids;
    }

    public MBArtist getArtist() {
        return artist;
    }

    public void setArtist(MBArtist artist) {
        this.artist = artist;
    }

    public MBRelease getRelease() {
        return release;
    }

    public void setRelease(MBRelease release) {
        this.release = release;
    }
 
    /**
     * Copies references rather than contents, so the result shares this track's puids collection,
     * artist and release objects, and a change made through either track shows in both.
     */
    public MBTrackResultItem toMBTrackResultItem() {
        MBTrackResultItem tr = new MBTrackResultItem();
        tr.setIdentifier(this.getIdentifier());
        tr.setState(this.getState());
        tr.setTitle(this.getTitle());
        tr.setDuration(this.getDuration());
        tr.setPuids(this.getPuids());
        tr.setArtist(this.getArtist());
        tr.setRelease(this.getRelease());
        return tr;
    }
    /**
     * Returns only the title, which may be null.
     */
    public String toString() {
        return this.title;
    }
    
}
