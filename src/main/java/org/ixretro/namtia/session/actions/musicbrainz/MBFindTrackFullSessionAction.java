/*
 * Searches tracks by title and artist through MusicBrainzFacade and returns every track element in
 * the response, parsed by MBXmlResponseParser; the collection is empty when none is found.
 */
package org.ixretro.namtia.session.actions.musicbrainz;

import java.io.File;
import java.util.Collection;

import org.ixretro.namtia.session.facade.MusicBrainzFacade;

public class MBFindTrackFullSessionAction {

    private String artistName;
    private String trackTitle;

    public MBFindTrackFullSessionAction(String trackTitle, String artistName){
        this.trackTitle = trackTitle;
        this.artistName = artistName;
    }

    public Collection execute(){
        
        // 1) Find track by title and artist
        File xmlServerResponse = new MusicBrainzFacade().findTrackByTitle(this.trackTitle, this.artistName);
        return new MBXmlResponseParser(xmlServerResponse).processTracks();
    }

}
