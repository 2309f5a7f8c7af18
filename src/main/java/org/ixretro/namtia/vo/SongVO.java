/*
 * Describes one song: its source path, title, MusicBrainz identifier, linked album and artist, and
 * free-text duration, genre and lyrics. Accessors store and return values unchanged. toString
 * builds a display label from the artist's name and the title, and equals matches songs by
 * identifier or title.
 */
package org.ixretro.namtia.vo;

public class SongVO extends GenericVO {
    
    private String path; // path or URL of the source file
    private String title;
    private String idMusicBrainz;

    /**
     * toString reads the artist's name for the label, while this class never reads the album.
     */
    private AlbumVO album;
    private ArtistVO artist;
    
    // TODO: To change those Strings with more complex objects
    private String duration;
    private String genre;
    private String lyrics;

    public SongVO() {
    }
    
    /**
     * Sets only the path, and every other field stays null until its setter runs.
     */
    public SongVO(String path) {
        this.setPath(path);
    }
    
    public String getPath() {
        return path;
    }

    public void setPath(String location) {
        this.path = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    public String getIdMusicBrainz() {
        return idMusicBrainz;
    }

    public void setIdMusicBrainz(String idMusicBrainz) {
        this.idMusicBrainz = idMusicBrainz;
    }

    public AlbumVO getAlbum() {
        return album;
    }

    public void setAlbum(AlbumVO album) {
        this.album = album;
    }

    public ArtistVO getArtist() {
        return artist;
    }

    public void setArtist(ArtistVO artist) {
        this.artist = artist;
    }
    
    
    /**
     * Picks one of four labels. Artist Band with title Song gives Band - "Song", a title alone
     * gives "Song", an artist name alone gives Band - "No title", and neither gives Unknown. A
     * name or title counts only when it is non-null and non-empty, and a non-null artist with a
     * null name counts as no artist.
     */
    public String toString() {
        String result = "";
        if ((this.getArtist() != null && this.getArtist().getName() != null && this.getArtist().getName().length() >= 1) || 
            (this.getTitle() !=null && this.getTitle().length() >= 1)) {            

            // Once the outer test has passed, this holds exactly when the artist name is usable.
            // Otherwise the title must be the usable one, so the else branch quotes the title
            // alone.
            if ((this.getArtist() != null && this.getArtist().getName() != null && this.getArtist().getName().length() >= 1) || 
                (this.getTitle() == null && this.getTitle().length() <= 0) ) {
                // The artist name is known here, so a null or empty title falls back to the No
                // title placeholder.
                if ((this.getArtist().getName() != null && this.getArtist().getName().length() > 0) && 
                                (this.getTitle() == null || this.getTitle().length() < 1) ) {
                    result = new StringBuffer()
                            .append(this.getArtist().getName())
                            .append(" - \"No title\"").toString();
                } else {
                    // This is reached only with a usable title, so the test always passes.
                    if ((this.getArtist().getName() != null && this.getArtist().getName().length() > 0) && 
                            (this.getTitle() != null || this.getTitle().length() > 0) ) { 
                        result = new StringBuffer()
                                .append(this.getArtist().getName())
                                .append(" - \"")
                                .append(this.getTitle())
                                .append("\"").toString();
                    } 
                }

            } else {
                result = new StringBuffer()
                    .append("\"")
                    .append(this.getTitle())
                    .append("\"").toString();
            }
        } else {
            result = "Unknown";
        }
        return result;        
    }
    
    /**
     * Two songs compare equal when their identifiers match or, failing that, when their titles
     * match, so two different songs that share a title are treated as equal. A song without a
     * title is equal only by identifier. Any object that is not a SongVO is never equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof SongVO && 
            ( ((SongVO)obj).getIdentifier().equals( this.getIdentifier() ) || 
              ( ((SongVO)obj).getTitle() != null && ((SongVO)obj).getTitle().equals( this.getTitle() ) ) ) ) {
            return true;
        } else {
            return false;
        }
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
