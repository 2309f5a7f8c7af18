/*
 * Checks three parsers used by the online lookups against fixed inputs: MusicBrainz XML replies
 * written to temp files, lyrics HTML pages passed as strings, and the default-cover search over
 * PNG files. All tests share one folder under a fresh test home, created once before the class
 * runs. reply() and image() write their inputs into that folder. The cover test also points the
 * image search at it through a system property.
 */
package org.ixretro.namtia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.session.actions.cover.FindDefaultCoverSessionAction;
import org.ixretro.namtia.session.actions.lyrics.LyricsHtmlResponseParser;
import org.ixretro.namtia.session.actions.musicbrainz.MBXmlResponseParser;
import org.ixretro.namtia.vo.LyricsResultItemVO;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;
import org.ixretro.namtia.vo.musicbrainz.MBTrack;
import org.junit.BeforeClass;
import org.junit.Test;

import com.yahoo.search.SearchClient;

/**
 * The parsing rules of the online lookups: MusicBrainz replies, lyrics pages and the choice of
 * the default cover.
 */
public class SessionRulesTest {

    /**
     * Holds the reply files and the images, and is also the directory the image search is pointed
     * at.
     */
    private static File folder;

    @BeforeClass
    public static void folder() {
        folder = new File(TestSupport.freshHome("SessionRulesTest"), "files");
        // The folder must exist before createTempFile and ImageIO.write put files in it. The
        // return value is ignored, so an existing folder does no harm.
        folder.mkdirs();
    }

    /**
     * Wraps body in a metadata root that declares the default and ext namespaces, so ext:score
     * attributes are valid. It writes the result to a new temp file in folder and hands that file
     * to the parser.
     */
    private static MBXmlResponseParser reply(String body) throws Exception {
        File file = File.createTempFile("reply", ".xml", folder);
        FileWriter out = new FileWriter(file);
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><metadata xmlns=\"http://musicbrainz.org/ns/mmd-1.0#\" "
                + "xmlns:ext=\"http://musicbrainz.org/ns/ext-1.0#\">" + body + "</metadata>");
        // The writer is closed before the parser gets the file, or the content may still be
        // buffered.
        out.close();
        return new MBXmlResponseParser(file);
    }

    @Test
    public void musicBrainzRepliesGiveArtistsReleasesAndTracks() throws Exception {
        // The results are copied into an ArrayList for index access. The second artist has no
        // score or sort name and is still returned, so two artists come back, with a1 first.
        List artists = new ArrayList(reply("<artist-list><artist id=\"a1\" ext:score=\"100\"><name>Marta Soler</name>"
                + "<sort-name>Soler, Marta</sort-name></artist><artist id=\"a2\"><name>Marta</name></artist></artist-list>").processArtists());
        assertEquals(2, artists.size());
        assertEquals("a1", ((MBArtist) artists.get(0)).getIdentifier());
        assertEquals("Marta Soler", ((MBArtist) artists.get(0)).getName());

        List releases = new ArrayList(reply("<release-list><release id=\"r1\" type=\"Album Official\" ext:score=\"90\">"
                + "<title>Quiet Rooms</title></release></release-list>").processReleases());
        assertEquals("r1", ((MBRelease) releases.get(0)).getIdentifier());
        assertEquals("Quiet Rooms", ((MBRelease) releases.get(0)).getTitle());

        // The second track has no duration, artist or release list; its duration must come back as
        // null, not as zero.
        List tracks = new ArrayList(reply("<track-list><track id=\"t1\"><title>Rain</title><duration>176000</duration>"
                + "<artist id=\"a1\"><name>Marta Soler</name></artist><release-list><release id=\"r1\"><title>Quiet Rooms</title>"
                + "</release></release-list></track><track id=\"t2\"><title>Untimed</title></track></track-list>").processTracks());
        MBTrack track = (MBTrack) tracks.get(0);
        assertEquals("Rain", track.getTitle());
        // The duration is kept exactly as the reply gives it, 176000, with no unit conversion.
        assertEquals(new Integer(176000), track.getDuration());
        assertEquals("Marta Soler", track.getArtist().getName());
        assertEquals("Quiet Rooms", track.getRelease().getTitle());
        assertNull(((MBTrack) tracks.get(1)).getDuration());
    }

    @Test
    public void anUnreadableMusicBrainzReplyHasNoResults() throws Exception {
        // An empty file and a null file both give empty result collections rather than exceptions.
        File empty = File.createTempFile("reply", ".xml", folder);
        assertEquals(0, new MBXmlResponseParser(empty).processArtists().size());
        assertEquals(0, new MBXmlResponseParser(null).processTracks().size());
    }

    @Test
    public void lyricsPagesGiveTheResultLinksOrTheLyrics() {
        LyricsHtmlResponseParser parser = new LyricsHtmlResponseParser();
        // Each result is an anchor whose text sits in a font tag: the href becomes the link and
        // the font text the song title. The second anchor is therefore index 1.
        List results = new ArrayList(parser.getResults("<html><table></table><a href=\"/lyrics?id=4\"><font size=\"2\">Rain</font></a>"
                + "<br /><a href=\"/lyrics?id=5\"><font size=\"2\">Rain on the Roof</font></a></html>"));
        assertEquals("/lyrics?id=5", ((LyricsResultItemVO) results.get(1)).getLink());
        assertEquals("Rain on the Roof", ((LyricsResultItemVO) results.get(1)).getSongTitle());

        // The lyrics are the text after the first table, up to the trailing tags. Each <br /> or
        // <br> becomes a newline, so "first line<br />second line<br>" gives two lines, each
        // ending in a newline.
        assertEquals("first line\nsecond line\n", parser.getResult("<html><table><tr><td>Marta Soler - Rain</td></tr></table>"
                + "first line<br />second line<br><p><hr /><a href=\"/\"><font size=\"1\">Home</font></a></p></html>"));
        // With no br tag there is no newline, and the text stops before the anchor.
        assertEquals("only line", parser.getResult("<table></table>only line<a href=\"/\">Home</a>"));
    }

    /**
     * Writes a width by width PNG to folder. A noisy image fills every pixel from a Random seeded
     * with width, so repeated calls give the same picture. A plain image stays all black and so
     * compresses to a far smaller file.
     */
    private static void image(String name, int width, boolean noisy) throws Exception {
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(width);
        // The noisy test sits in the loop condition, so a plain image skips the fill entirely.
        for (int x = 0; noisy && x < width; x++) {
            for (int y = 0; y < width; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", new File(folder, name));
    }

    @Test
    public void theDefaultCoverIsTheLargestImageWiderThan100Pixels() throws Exception {
        // Trace: narrow is exactly 100 wide and so is not wider than 100. Of plain (400), noisy
        // (101) and small (150), the noisy one has the largest file, so the cover comes back 101
        // wide. other-record.png is noisy and 300 wide, yet is not chosen.
        image("band-record-narrow.png", 100, true);
        image("band-record-plain.png", 400, false);
        image("band-record-noisy.png", 101, true);
        image("band-record-small.png", 150, false);
        image("other-record.png", 300, true);
        System.setProperty(SearchClient.IMAGES_PROPERTY, folder.getPath());
        assertEquals(101, new FindDefaultCoverSessionAction("Band Record").execute().getIconWidth());
        // No image qualifies for this query: the narrow one is exactly 100 pixels wide, so null
        // comes back.
        assertNull(new FindDefaultCoverSessionAction("band narrow").execute());
    }
}
