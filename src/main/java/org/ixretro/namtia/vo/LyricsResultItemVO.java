package org.ixretro.namtia.vo;

/**
 * One song found by the lyrics search: the link to its lyrics page and its title.
 */
public class LyricsResultItemVO {

    private String link;
    private String songTitle;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    /**
     * Lists show the title; the link is reached only through getLink.
     */
    public String toString() {
        return songTitle;
    }
}
