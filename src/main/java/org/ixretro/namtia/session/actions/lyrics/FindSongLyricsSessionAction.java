/*
 * Searches lyrics by song title and artist through LyricsFacade and parses the response into
 * result items with LyricsHtmlResponseParser.
 */
package org.ixretro.namtia.session.actions.lyrics;

import java.util.Collection;

import org.ixretro.namtia.session.facade.LyricsFacade;

public class FindSongLyricsSessionAction {

    private String songTitle;
    private String artistName;

    public FindSongLyricsSessionAction(String songTitle, String artistName){
        this.songTitle = songTitle;
        this.artistName = artistName;
    }

//    -------- Public methods --------------------------------------------------------
    
    public Collection execute(){

        String serverResponse = new LyricsFacade().findSongLyrics(this.songTitle, this.artistName);

        Collection results = new LyricsHtmlResponseParser().getResults(serverResponse);

        // The collection then holds one String, the extracted lyrics, instead of a result item, so
        // callers must check the element type.
        if(results.size() == 1){
            results.clear();
            results.add(new LyricsHtmlResponseParser().getResult(serverResponse));
        }

        return results;
    }


}
