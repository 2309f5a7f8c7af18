/*
 * Drives the online features of the main window: the current-song panel, artist info, ID3 editing,
 * lyrics and cover choice. Setup starts local MusicBrainz and lyrics servers from files under
 * stubs and points the image search at stubs/covers. It then saves six songs straight into a fresh
 * library and playlist before the window opens. Expected durations, track lists, lyrics and cover
 * widths come from those stub files, not from the generated mp3s. The player is stopped after each
 * test, so the next test starts from a stopped player.
 */
package org.ixretro.namtia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.farng.mp3.MP3File;
import org.ixretro.namtia.Gui;
import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.model.util.ConnectionPool;
import org.ixretro.namtia.session.facade.LyricsFacade;
import org.ixretro.namtia.session.facade.MusicBrainzFacade;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.view.actions.SaveID3InfoViewAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.CoverSelectorWindow;
import org.ixretro.namtia.view.forms.EditID3InfoWindow;
import org.ixretro.namtia.view.forms.InfoWindow;
import org.ixretro.namtia.view.forms.LyricsWindow;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.SongVO;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.LyricsStandIn;
import stubs.MusicBrainzStandIn;

import com.yahoo.search.SearchClient;

/**
 * The jobs that look songs up online, run from the main window against the stand-ins of
 * MusicBrainz, the lyrics site and the image search.
 */
public class OnlineJobsTest {

    /**
     * The fresh test home. The mp3s are in its music folder, and saved covers go under its
     * .namtia/covers.
     */
    private static File home;
    private static MainWindow window;

    @BeforeClass
    public static void startWithTheStandIns() throws Exception {
        // The value start() returns becomes each facade's server property, so the lookups go to
        // the local servers started here.
        System.setProperty(MusicBrainzFacade.SERVER_PROPERTY, new MusicBrainzStandIn(new File("stubs/musicbrainz-catalogue.txt")).start());
        System.setProperty(LyricsFacade.SERVER_PROPERTY, new LyricsStandIn(new File("stubs/lyrics.txt")).start());
        System.setProperty(SearchClient.IMAGES_PROPERTY, new File("stubs/covers").getAbsolutePath());
        home = TestSupport.freshHome("OnlineJobsTest");
        // The database is initialised by hand, because songs are saved before the program starts.
        new ViewFacade().initDatabase();
        List songs = new ArrayList();
        songs.add(song("Morning Tide", "The Paper Lanterns", "Harbour Lights"));
        songs.add(song("Salt and Rope", "The Paper Lanterns", "Harbour Lights"));
        songs.add(song("Rain", "Marta Soler", "Quiet Rooms"));
        songs.add(song("Quiet Room", "Marta Soler", "Quiet Rooms"));
        songs.add(song("Unheard", "Zed Okafor", "Lost Tapes"));
        // Hum has no artist and no album; the edit test fills them in.
        songs.add(song("Hum", null, null));
        // The playlist is built from the songs saveSongs returns, not from the unsaved objects.
        Collection stored = new SessionModelFacade().saveSongs(songs);
        new SessionModelFacade().savePlaylist(stored);
        window = TestSupport.startProgram();
    }

    private static SongVO song(String title, String artist, String album) throws Exception {
        // The file is named after the title plus .mp3; the edit test reopens "Quiet Room.mp3" by
        // that name.
        return new SongsFactory().createSong(TestSupport.mp3(new File(home, "music"), title + ".mp3", title, artist, album, 60));
    }

    @After
    public void stop() throws Exception {
        // Stops playback so that the next test starts with nothing playing.
        new ViewFacade().stopPlayer();
        TestSupport.waitForQuiet();
    }

    /**
     * Returns the first index whose song title matches exactly; a title not found fails the test
     * with an AssertionError.
     */
    private static int indexOf(ListModel model, String title) {
        for (int i = 0; i < model.getSize(); i++) {
            if (((SongVO) model.getElementAt(i)).getTitle().equals(title)) {
                return i;
            }
        }
        throw new AssertionError("No song " + title);
    }

    /**
     * Selects the song on the event thread and double-clicks the playlist to play it, then waits
     * for the jobs to finish.
     */
    private static void play(String title) throws Exception {
        final JList playlist = window.getPlaylist();
        final int index = indexOf(playlist.getModel(), title);
        Gui.onEdt(new Runnable() {
            public void run() {
                playlist.setSelectedIndex(index);
            }
        });
        Gui.click(playlist, 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
    }

    /**
     * Each element's toString, which is the text the list shows.
     */
    private static List texts(ListModel model) {
        List texts = new ArrayList();
        for (int i = 0; i < model.getSize(); i++) {
            texts.add(model.getElementAt(i).toString());
        }
        return texts;
    }

    /**
     * Chooses an item of the search table's popup menu for the song.
     */
    private static void popup(String title, String item) throws Exception {
        // Keeps the last row whose title matches; if no row matches, -1 is passed to Gui.popup.
        final SongsTableModel model = (SongsTableModel) window.getSearchTable().getModel();
        int found = -1;
        for (int row = 0; row < model.getRowCount(); row++) {
            if (model.getSong(row).getTitle().equals(title)) {
                found = row;
            }
        }
        Gui.popup(window.getSearchTable(), new int[] { found }, item);
    }

    @Test
    public void playingASongFillsTheCurrentSongPanelOncePerAlbum() throws Exception {
        play("Morning Tide");
        assertEquals("The Paper Lanterns", window.getArtistLabel().getText());
        assertEquals("Harbour Lights", window.getAlbumLabel().getText());
        ListModel tracks = window.getCurrentAlbumList().getModel();
        // Each entry is the title, two spaces and the duration in parentheses. The durations, and
        // the third track that isn't in the local library, come from the MusicBrainz catalogue
        // file.
        assertEquals("[Morning Tide  (03:21), Salt and Rope  (03:07), Harbour Lights  (04:03)]", texts(tracks).toString());
        assertNotNull(window.getCoverLabel().getIcon());
        // The default cover found for the album is 300 pixels wide.
        assertEquals(300, window.getCurrentCover().getIconWidth());

        play("Salt and Rope");
        // A second song from the same album keeps the same list model, so the album list is filled
        // only once.
        assertSame(tracks, window.getCurrentAlbumList().getModel());
    }

    @Test
    public void artistInfoShowsReleasesTracksAndCoverForEachArtist() throws Exception {
        play("Morning Tide");
        // A double click on the artist label opens the info window for that artist.
        Gui.click(window.getArtistLabel(), 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        final InfoWindow info = ViewController.getInstance().getInfoWindow();
        assertTrue(info.isVisible());
        assertEquals("The Paper Lanterns", info.getArtistLabel().getText());
        // Northbound appears although it isn't a local album of this test, because the releases
        // come from the catalogue.
        assertEquals("[Harbour Lights, Northbound]", texts(info.getAlbumsList().getModel()).toString());
        assertEquals("[Morning Tide, Salt and Rope, Harbour Lights]", texts(info.getTracksList().getModel()).toString());
        assertNotNull(info.getCoverLabel().getIcon());
        Gui.onEdt(new Runnable() {
            public void run() {
                // The track list follows the album selection at once; no wait is taken before the
                // check below.
                info.getAlbumsList().setSelectedIndex(1);
            }
        });
        assertEquals("[Northbound, Ice on the Window]", texts(info.getTracksList().getModel()).toString());
        assertNotNull(info.getCoverLabel().getIcon());

        play("Rain");
        Gui.click(window.getArtistLabel(), 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        assertEquals("Marta Soler", info.getArtistLabel().getText());
        assertEquals("[Quiet Rooms]", texts(info.getAlbumsList().getModel()).toString());

        // The catalogue knows no releases for Zed Okafor, so the name is shown while both lists
        // stay empty.
        play("Unheard");
        Gui.click(window.getArtistLabel(), 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        assertEquals("Zed Okafor", info.getArtistLabel().getText());
        assertEquals(0, info.getAlbumsList().getModel().getSize());
        assertEquals(0, info.getTracksList().getModel().getSize());
    }

    @Test
    public void editId3InfoSuggestsSavesAndWritesTheTags() throws Exception {
        popup("Quiet Room", "Edit ID3 Info");
        final EditID3InfoWindow edit = ViewController.getInstance().getEditID3InfoWindow();
        assertTrue(edit.isVisible());
        assertEquals("Quiet Room", edit.getSongTitle().getText());
        assertEquals("Marta Soler", edit.getArtistName().getText());
        assertEquals("Quiet Rooms", edit.getAlbumTitle().getText());
        final JList suggestions = edit.getMusicBrainzResultsList();
        // A suggestion reads artist - "track" - (release).
        assertEquals("[Marta Soler - \"Quiet Rooms\" - (Quiet Rooms)]", texts(suggestions.getModel()).toString());

        Gui.onEdt(new Runnable() {
            public void run() {
                suggestions.setSelectedIndex(0);
            }
        });
        // Choosing the suggestion copies its track title into the title field.
        assertEquals("Quiet Rooms", edit.getSongTitle().getText());
        // Save pressed again while the save waits for the database starts no second save
        synchronized (ConnectionPool.getInstance()) {
            Gui.onEdt(new Runnable() {
                public void run() {
                    edit.getAlbumYear().setText("2006");
                    for (int i = 0; i < 3; i++) {
                        Gui.button(edit, "Save").doClick();
                    }
                }
            });
            int saves = 0;
            // Counts live threads that are SaveID3InfoViewAction instances; three clicks must
            // leave exactly one.
            for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();) {
                saves += it.next() instanceof SaveID3InfoViewAction ? 1 : 0;
            }
            assertEquals(1, saves);
        }
        // Once the lock is released, the save finishes and the edit window closes.
        TestSupport.waitForQuiet();
        assertFalse(edit.isVisible());

        // The new title and year are written to the tags of the mp3 on disk.
        MP3File file = new MP3File(new File(home, "music/Quiet Room.mp3"));
        assertEquals("Quiet Rooms", file.getID3v2Tag().getSongTitle());
        assertEquals("2006", file.getID3v2Tag().getYearReleased());
        // The playlist shows the new title.
        assertTrue(texts(window.getPlaylist().getModel()).contains("Marta Soler - \"Quiet Rooms\""));
        // The library holds the new title and finds it by a lower-case query.
        assertEquals("Quiet Rooms", ((SongVO) new SessionModelFacade().findSongsByTitle("quiet rooms").iterator().next()).getTitle());

        // A song without artist and album is saved with the ones given
        popup("Hum", "Edit ID3 Info");
        Gui.onEdt(new Runnable() {
            public void run() {
                edit.getArtistName().setText("Zed Okafor");
                edit.getAlbumTitle().setText("Lost Tapes");
                Gui.button(edit, "Save").doClick();
            }
        });
        TestSupport.waitForQuiet();
        // The artist and album entered for Hum are stored with it.
        SongVO hum = (SongVO) new SessionModelFacade().findSongsByTitle("hum").iterator().next();
        assertEquals("Zed Okafor", hum.getArtist().getName());
        assertEquals("Lost Tapes", hum.getAlbum().getName());
    }

    @Test
    public void lyricsShowTheOnlyMatchOrTheMatchesToChooseFrom() throws Exception {
        popup("Morning Tide", "Lyrics");
        final LyricsWindow lyrics = ViewController.getInstance().getLyricsWindow();
        assertTrue(lyrics.isVisible());
        // Morning Tide has a single match, so its lyrics are shown at once.
        assertTrue(lyrics.getLyricsTA().getText().startsWith("The boats go out before the light\nthe gulls are loud"));

        // From the playlist, the lyrics are those of the song chosen there
        final JList playlist = window.getPlaylist();
        final int rain = indexOf(playlist.getModel(), "Rain");
        Gui.onEdt(new Runnable() {
            public void run() {
                playlist.setSelectedIndex(rain);
            }
        });
        // Rain has two matches, so the text area stays empty until one is picked from the list.
        Gui.chooseFromPopup(playlist, "Lyrics");
        assertEquals("", lyrics.getLyricsTA().getText());
        assertEquals("[Rain, Rain on the Roof]", texts(lyrics.getResultsList().getModel()).toString());
        Gui.onEdt(new Runnable() {
            public void run() {
                lyrics.getResultsList().setSelectedIndex(1);
            }
        });
        // Picking a result loads its lyrics, so the test waits before reading the text.
        TestSupport.waitForQuiet();
        assertTrue(lyrics.getLyricsTA().getText().startsWith("Rain on the roof, I hear it too\n"));

        // No match: the text and the list both stay empty.
        popup("Unheard", "Lyrics");
        assertEquals("", lyrics.getLyricsTA().getText());
        assertEquals(0, lyrics.getResultsList().getModel().getSize());
    }

    @Test
    public void coverSelectorSavesTheChosenCoverAndShowsIt() throws Exception {
        play("Morning Tide");
        Gui.click(window.getCoverLabel(), 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        final CoverSelectorWindow selector = ViewController.getInstance().getCoverSelectorWindow();
        assertTrue(selector.isVisible());
        // Two cover candidates are offered for Harbour Lights.
        assertEquals(2, selector.getCoversList().getModel().getSize());
        Gui.onEdt(new Runnable() {
            public void run() {
                selector.getCoversList().setSelectedIndex(0);
                // Selecting and saving happen in one event-thread run, so Save sees the selection.
                Gui.button(selector, "Save").doClick();
            }
        });
        assertFalse(selector.isVisible());
        // The first candidate, 150 pixels wide, replaces the 300-pixel default as the current
        // cover.
        assertEquals(150, window.getCurrentCover().getIconWidth());
        SongVO song = new ViewFacade().getCurrentSong();
        // The chosen cover is saved as a PNG named by the album identifier.
        assertTrue(new File(home, ".namtia/covers/" + song.getAlbum().getIdentifier() + ".png").isFile());
    }
}
