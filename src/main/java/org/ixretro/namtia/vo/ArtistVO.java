/*
 * Holds an artist's name, MusicBrainz identifier and albums as plain fields that accessors store
 * and return unchanged, with no checks, so any of them may be null.
 */
package org.ixretro.namtia.vo;

import java.util.Collection;

/**
 * Generic Artist VO
 */
public class ArtistVO extends GenericVO {
    
    private String name;
    private String idMusicBrainz;
    
    /**
     * Raw collection, so its element type is not enforced and callers must cast what they read
     * from it.
     */
    private Collection albums;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdMusicBrainz() {
        return idMusicBrainz;
    }

    public void setIdMusicBrainz(String idMusicBrainz) {
        this.idMusicBrainz = idMusicBrainz;
    }

    public Collection getAlbums() {
        return albums;
    }

    public void setAlbums(Collection albums) {
        this.albums = albums;
    }
}
