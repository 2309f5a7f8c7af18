/*
 * Renders one track query result as a single line built from the artist name, title and release
 * title.
 */
package org.ixretro.namtia.vo.musicbrainz;

/**
 * Item of a Track Query result
 */
public class MBTrackResultItem extends MBTrack {
    
    /**
     * With an artist and a release both set, this gives Band - "Song" - (Record). The artist and
     * release parts are added only when their objects are non-null.
     */
    public String toString() {
        String result = "";
        if (getArtist() != null) {
            result = new StringBuffer().append(result).append( getArtist().getName() ).append(" - \"").toString();
        }
        result = new StringBuffer().append(result).append( getTitle() ).toString();
        if (getRelease() != null) {
            result = new StringBuffer().append(result).append( "\" - (" ).append( getRelease().getTitle() ).append(")").toString();            
        }
        return result;
    }
}
