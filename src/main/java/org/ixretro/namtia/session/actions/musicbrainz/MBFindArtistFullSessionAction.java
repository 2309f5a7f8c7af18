/*
 * Builds a full artist record through MusicBrainzFacade: it searches artists by name, takes the
 * first, fetches that artist's releases, then fetches the track list of each release, so there is
 * one request per release on top of the two lookups. One facade instance serves all requests. Null
 * is returned when no artist matches.
 */
package org.ixretro.namtia.session.actions.musicbrainz;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.session.facade.MusicBrainzFacade;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

public class MBFindArtistFullSessionAction {


    private String artistName;

    // -------- Constructors ---------------------------------------------------------
    
    public MBFindArtistFullSessionAction(String artistName) {
        this.artistName = artistName;
    }

    // -------- Public methods ---------------------------------------------------------
    
    public MBArtist execute(){

        MusicBrainzFacade mb = new MusicBrainzFacade();

        // 1) get related artists
        File xmlServerResponse = mb.findArtistLite(this.artistName);
        Collection artists = new MBXmlResponseParser(xmlServerResponse).processArtists();

        if(artists.isEmpty()){
            return null;
        }

        // Later matching artists are ignored.
        MBArtist artist = (MBArtist) artists.iterator().next();
        

        // 2) get albums for the first artist
        xmlServerResponse = mb.findAlbumLiteByArtist(artist.getIdentifier());
        Collection releases = new MBXmlResponseParser(xmlServerResponse).processReleases();
        
        // 3) get tracks for each album
        if(!releases.isEmpty()){
            Iterator it = releases.iterator();
            while(it.hasNext()){
                MBRelease release = (MBRelease) it.next();
                xmlServerResponse = mb.findTracksByAlbumId(release.getIdentifier());
                Collection tracks = new MBXmlResponseParser(xmlServerResponse).processTracks();

                // Releases are updated in place, so the collection passed to setReleaseList
                // already holds their tracks.
                release.setTracksList(tracks);
            }

            artist.setReleaseList(releases);
        }

        return artist;
    }
}
