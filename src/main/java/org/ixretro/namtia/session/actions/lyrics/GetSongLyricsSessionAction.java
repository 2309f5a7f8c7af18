/*
 * Fetches the page behind one lyrics link through LyricsFacade and returns the lyrics text that
 * LyricsHtmlResponseParser.getResult cuts from it, with HTML line breaks turned into newlines.
 */
package org.ixretro.namtia.session.actions.lyrics;

import org.ixretro.namtia.session.facade.LyricsFacade;

public class GetSongLyricsSessionAction {

    private String lyricsLink;

    public GetSongLyricsSessionAction(String lyricsLink){
        this.lyricsLink = lyricsLink;
    }

//    -------- Public methods ---------------------------------------------------------

    public String execute(){

        String serverResponse = new LyricsFacade().getSongLyrics(this.lyricsLink);

        return new LyricsHtmlResponseParser().getResult(serverResponse);
    }

}
