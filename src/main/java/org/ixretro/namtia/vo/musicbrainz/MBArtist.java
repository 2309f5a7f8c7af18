/*
 * Holds an artist's name, sort name and releases, with the identifier and state from GenericVO.
 */
package org.ixretro.namtia.vo.musicbrainz;

import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.vo.GenericVO;

/**
 * Represents a MusicBrainz Artist
 */
public class MBArtist extends GenericVO {

    private String name;
    private String sortname;
    // Releases of the artist (MBRelease); none until they are set
    private Collection releaseList = new ArrayList();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public Collection getReleaseList() {
        return releaseList;
    }

    /**
     * Replaces the initial empty list with the caller's collection, so after a null argument
     * getReleaseList returns null.
     */
    public void setReleaseList(Collection releaseList) {
        this.releaseList = releaseList;
    }
}
