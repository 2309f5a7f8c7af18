/*
 * Finds an album by title and artist through MusicBrainzFacade, keeps the first release parsed
 * from the response, then requests that release's tracks by its identifier and attaches them; null
 * is returned when no release matches.
 */
package org.ixretro.namtia.session.actions.musicbrainz;

import java.io.File;
import java.util.Collection;

import org.ixretro.namtia.session.facade.MusicBrainzFacade;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

public class MBFindAlbumFullSessionAction {

    private String albumTitle;
    private String artistName;

    public MBFindAlbumFullSessionAction(String albumTitle, String artistName){
        this.albumTitle = albumTitle;
        this.artistName = artistName;
    }

    public MBRelease execute(){

        MBRelease release = null;

        // 1) Find album by title and artist
        File xmlServerResponse = new MusicBrainzFacade().findAlbumLite(this.albumTitle, this.artistName);
        Collection releases = new MBXmlResponseParser(xmlServerResponse).processReleases();

        if(!releases.isEmpty()){
            // Only the first release in document order is used; other matches are dropped.
            release = (MBRelease) releases.iterator().next();
            
            // 2) Find album list of tracks
            xmlServerResponse = new MusicBrainzFacade().findTracksByAlbumId(release.getIdentifier());
            Collection tracks = new MBXmlResponseParser(xmlServerResponse).processTracks();

            release.setTracksList(tracks);
        }
        return release;
    }
}
