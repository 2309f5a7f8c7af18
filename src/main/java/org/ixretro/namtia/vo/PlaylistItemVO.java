/*
 * Links one playlist entry to a song by the song's identifier string and records the entry's
 * position, both stored as given and possibly null.
 */
package org.ixretro.namtia.vo;

/**
 * VO to link songs and playlists
 */
public class PlaylistItemVO extends GenericVO {
    
    private String idSong;
    private Integer position;

    public String getIdSong() {
        return idSong;
    }

    public void setIdSong(String idSong) {
        this.idSong = idSong;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
    
    
    
}
