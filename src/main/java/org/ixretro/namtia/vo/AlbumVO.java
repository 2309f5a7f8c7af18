/*
 * Holds an album's name, artist, MusicBrainz id, cover path and songs, on top of the identifier
 * and state from GenericVO. The setters keep the references they are given, so the songs
 * collection is the caller's own.
 */
package org.ixretro.namtia.vo;

import java.util.Collection;

/**
 * Generic Album VO
 */
public class AlbumVO extends GenericVO {

    private String name;
    private ArtistVO artist;
    private String idMusicBrainz;
    private String coverPath;
    /**
     * No element type is enforced here, and the field stays null until setSongs runs.
     */
    private Collection songs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArtistVO getArtist() {
        return artist;
    }

    public void setArtist(ArtistVO artist) {
        this.artist = artist;
    }

    public String getIdMusicBrainz() {
        return idMusicBrainz;
    }

    public void setIdMusicBrainz(String idMusicBrainz) {
        this.idMusicBrainz = idMusicBrainz;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public Collection getSongs() {
        return songs;
    }

    public void setSongs(Collection songs) {
        this.songs = songs;
    }
}
