/*
 * Checks how SongsFactory builds a SongVO from an MP3 file: an ID3v2 tag is read before an ID3v1
 * tag, ID3v1 is used when it is alone, and the duration comes from the length of the audio. It
 * also checks that SongsUpdater can write tags into a file that had none. TestSupport builds the
 * files in a folder under this class's own fresh home.
 */
package org.ixretro.namtia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.farng.mp3.MP3File;
import org.farng.mp3.id3.ID3v1_1;
import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.vo.SongVO;
import org.junit.Test;

/**
 * How a song is read from a file's tags.
 */
public class SongsFactoryTest {

    /**
     * The field is not static, so JUnit's new instance for each test wipes the home again before
     * that test runs.
     */
    private final File folder = new File(TestSupport.freshHome("SongsFactoryTest"), "music");

    /**
     * Sets an ID3v1.1 tag with an empty album on the file and saves it in place.
     */
    private static void addId3v1(File file, String title, String artist) throws Exception {
        MP3File mp3 = new MP3File(file);
        ID3v1_1 tag = new ID3v1_1();
        tag.setSongTitle(title);
        tag.setArtist(artist);
        tag.setAlbum("");
        mp3.setID3v1Tag(tag);
        mp3.save();
    }

    @Test
    public void theId3v2TagWinsOverId3v1WhichIsReadWhenAlone() throws Exception {
        File both = TestSupport.mp3(folder, "both.mp3", "From v2", "Artist v2", null, 3);
        addId3v1(both, "From v1", "Artist v1");
        SongVO song = new SongsFactory().createSong(both);
        assertEquals("From v2", song.getTitle());
        assertEquals("Artist v2", song.getArtist().getName());
        // The v2 tag was given no album, and the empty v1 album is not used instead, so the song
        // has no album.
        assertNull(song.getAlbum());
        // The duration is the length of the audio, whichever tag is read
        assertEquals("00:03", song.getDuration());

        // The upper-case extension is still read as MP3; silence writes 2 * 44100 / 1152 = 76
        // frames plus one, 77 frames of 1152 samples, about 2.01 s, shown as 00:02.
        File onlyV1 = TestSupport.silence(folder, "v1.MP3", 2);
        addId3v1(onlyV1, "From v1", "Artist v1");
        song = new SongsFactory().createSong(onlyV1);
        assertEquals("From v1", song.getTitle());
        assertEquals("Artist v1", song.getArtist().getName());
        assertEquals("00:02", song.getDuration());
    }

    @Test
    public void theUpdaterWritesTheTagsAlsoIntoAFileWithoutTags() throws Exception {
        File untagged = TestSupport.silence(folder, "untagged.mp3", 1);
        // The file from silence has neither tag, so update must create one before the title and
        // album can be read back.
        new SongsUpdater(untagged.getPath(), "Hum", "Zed Okafor", "Lost Tapes", "2006", null).update();
        SongVO song = new SongsFactory().createSong(untagged);
        assertEquals("Hum", song.getTitle());
        assertEquals("Lost Tapes", song.getAlbum().getName());
    }
}
