/*
 * Turns a MusicBrainz XML response file into MBArtist, MBRelease and MBTrack objects. The
 * constructor hands the file to XmlResponseParser, whose element field the process methods then
 * search. Each collection method gathers every element with one tag and converts it with the
 * matching single-node method. processTrack reuses processArtist and processRelease for nested
 * artist and release list children.
 */
package org.ixretro.namtia.session.actions.musicbrainz;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.session.actions.XmlResponseParser;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;
import org.ixretro.namtia.vo.musicbrainz.MBTrack;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MBXmlResponseParser extends XmlResponseParser {

    public MBXmlResponseParser(File xmlServerResponse) {

        super(xmlServerResponse);
    }

    public Collection processArtists(){

        // getElementsByTagName matches descendants at any depth in document order, so artists
        // nested inside tracks are included too.
        NodeList list = this.element.getElementsByTagName(Constants.MB_ARTIST);
        
        Collection artists = new ArrayList();

        for(int i = 0; i < list.getLength(); i++){
            artists.add(processArtist(list.item(i)));
        }

        return artists;
    }

    public Collection processReleases(){

        // Releases nested in track release lists are matched as well, since the search is not
        // limited to direct children.
        NodeList list = this.element.getElementsByTagName(Constants.MB_RELEASE);

        Collection releases = new ArrayList();

        for(int i = 0; i < list.getLength(); i++){
            releases.add(processRelease(list.item(i)));
        }

        return releases;
    }

    public Collection processTracks(){

        NodeList list = this.element.getElementsByTagName(Constants.MB_TRACK);

        Collection tracks = new ArrayList();

        for(int i = 0; i < list.getLength(); i++){
            tracks.add(processTrack(list.item(i)));
        }

        return tracks;
    }

    public MBArtist processArtist(Node artistNode){

        MBArtist artist = new MBArtist();
        // The identifier attribute must be present: getNamedItem returns null otherwise, and the
        // call throws a NullPointerException.
        artist.setIdentifier(artistNode.getAttributes().getNamedItem(Constants.MB_MB_ID).getNodeValue());

        // Only direct children are checked, by node name; if a name appears twice, the later value
        // wins.
        for(int j = 0; j < artistNode.getChildNodes().getLength(); j++){

            Node subnode = artistNode.getChildNodes().item(j);

            if(subnode.getNodeName().equals(Constants.MB_NAME)){
                // The value is the first child's text, so the element must not be empty.
                artist.setName(subnode.getFirstChild().getNodeValue());
            }
            else if(subnode.getNodeName().equals(Constants.MB_SORT_NAME)){
                artist.setSortname(subnode.getFirstChild().getNodeValue());
            }
        }

        return artist;
    }

    public MBRelease processRelease(Node releaseNode){

        MBRelease release = new MBRelease();
        release.setIdentifier(releaseNode.getAttributes().getNamedItem(Constants.MB_MB_ID).getNodeValue());

        // Score and type are optional attributes and stay unset when missing, unlike the
        // identifier.
        if(releaseNode.getAttributes().getNamedItem(Constants.MB_SCORE) != null){
            release.setScore(releaseNode.getAttributes().getNamedItem(Constants.MB_SCORE).getNodeValue());
        }

        if(releaseNode.getAttributes().getNamedItem(Constants.MB_TYPE) != null){
            release.setType(releaseNode.getAttributes().getNamedItem(Constants.MB_TYPE).getNodeValue());
        }

        for(int j = 0; j < releaseNode.getChildNodes().getLength(); j++){

            Node subNode = releaseNode.getChildNodes().item(j);

            if(subNode.getNodeName().equals(Constants.MB_TITLE)){
                release.setTitle(subNode.getFirstChild().getNodeValue());
            }
        }
        
        return release;
    }

    public MBTrack processTrack(Node trackNode){

        MBTrack track = new MBTrack();
        track.setIdentifier(trackNode.getAttributes().getNamedItem(Constants.MB_MB_ID).getNodeValue());

        for(int i = 0; i < trackNode.getChildNodes().getLength(); i++){

            Node subNode = trackNode.getChildNodes().item(i);

            if(subNode.getNodeName().equals(Constants.MB_TITLE)){
                track.setTitle(subNode.getFirstChild().getNodeValue());
            }
            else if(subNode.getNodeName().equals(Constants.MB_DURATION)){
                // The duration text must be a plain integer, or new Integer throws
                // NumberFormatException.
                track.setDuration(new Integer(subNode.getFirstChild().getNodeValue()));
            }
            else if(subNode.getNodeName().equals(Constants.MB_ARTIST)){
                track.setArtist(processArtist(subNode));
            }
            else if(subNode.getNodeName().equals(Constants.MB_RELEASE_LIST)){
                // Only the first child node of the release list is parsed as the release; any
                // further releases in it are ignored.
                track.setRelease(processRelease(subNode.getFirstChild()));
            }
        }

        return track;
    }
}
