/*
 * Drives the library buttons of a running main window and checks the library and the playlist they
 * leave behind. A one-time setup writes a music folder and indexes it through Store..., keeping
 * the confirmation message for a later check. Each test starts from an empty playlist, while the
 * window and the library are shared by the whole class. search() sets the field and the search
 * type on the event thread, presses Enter, waits until the program is quiet and reads the search
 * table.
 */
package org.ixretro.namtia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.ixretro.namtia.Gui;
import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.SongVO;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The library jobs run from the main window: Store..., Search, Add..., the search table's adds,
 * Remove... and Random.
 */
public class LibraryJobsTest {

    /**
     * The fresh test home; the music folder and the Add test's folder are created under it.
     */
    private static File home;
    private static MainWindow window;
    /**
     * Kept from setup, because the confirmation dialog is hidden before any test runs.
     */
    private static String storedMessage;

    @BeforeClass
    public static void startAndStore() throws Exception {
        home = TestSupport.freshHome("LibraryJobsTest");
        File music = new File(home, "music");
        // Five mp3s: one sits in a subfolder, and one has no title tag and is later listed under
        // its file name. The text file beside them is never indexed, so the library holds five
        // songs.
        TestSupport.mp3(music, "01.mp3", "Morning Tide", "The Paper Lanterns", "Harbour Lights", 1);
        TestSupport.mp3(new File(music, "disc2"), "02.mp3", "Northbound", "The Paper Lanterns", "Northbound", 1);
        TestSupport.mp3(music, "03.mp3", "Rain", "Marta Soler", "Quiet Rooms", 1);
        TestSupport.mp3(music, "04.mp3", "Quiet Rooms", "Marta Soler", "Quiet Rooms", 1);
        TestSupport.mp3(music, "untitled.mp3", null, "Marta Soler", null, 1);
        FileWriter notes = new FileWriter(new File(music, "notes.txt"));
        notes.write("not a song");
        notes.close();

        window = TestSupport.startProgram();
        Gui.click(Gui.button(window, "Store..."), 1, MouseEvent.BUTTON1);
        // Picks the music folder in the chooser that the Store... click opened.
        Gui.choose(new File[] { music });
        // Store ends by showing this dialog. Its message is read, and the dialog is hidden before
        // the tests drive the window.
        JDialog dialog = Gui.visibleDialog("Finish processing");
        storedMessage = (String) ((JOptionPane) Gui.find(dialog, JOptionPane.class)).getMessage();
        dialog.setVisible(false);
        TestSupport.waitForQuiet();
    }

    @Before
    public void emptyPlaylist() throws Exception {
        // Only the playlist is cleared between tests; the library is left as it is.
        new ViewFacade().getPlaylistModel().clear();
    }

    /**
     * Setting the text and the search type in one event-thread run makes Enter see both. The
     * result is the search table's titles in row order, read after the search has finished.
     */
    private List search(final String text, final int type) throws Exception {
        final JTextField field = (JTextField) Gui.find(window, JTextField.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
                window.getSearchType().setSelectedIndex(type);
            }
        });
        Gui.pressEnter(field);
        TestSupport.waitForQuiet();
        return titles(((SongsTableModel) window.getSearchTable().getModel()));
    }

    /**
     * Titles in the model's row order. Tests that need a specific row look it up by title, because
     * this order is not fixed.
     */
    private static List titles(SongsTableModel model) {
        List titles = new ArrayList();
        for (int row = 0; row < model.getRowCount(); row++) {
            titles.add(model.getSong(row).getTitle());
        }
        return titles;
    }

    private static List playlistTitles() {
        List titles = new ArrayList();
        Collection songs = new ViewFacade().getPlaylistModel().getAll();
        for (java.util.Iterator it = songs.iterator(); it.hasNext();) {
            titles.add(((SongVO) it.next()).getTitle());
        }
        return titles;
    }

    /**
     * Sorts a copy, so unordered results can be compared with a fixed list while the input stays
     * untouched.
     */
    private static List sorted(List list) {
        List copy = new ArrayList(list);
        Collections.sort(copy);
        return copy;
    }

    @Test
    public void storeIndexesEveryMp3OfTheChosenFoldersFromItsTags() throws Exception {
        assertEquals("Songs saved successfully!!!", storedMessage);
        search("", 0);
        SongsTableModel model = (SongsTableModel) window.getSearchTable().getModel();
        // The song with no title tag is listed under its file name, untitled.mp3.
        assertEquals(Arrays.asList(new String[] { "Morning Tide", "Northbound", "Quiet Rooms", "Rain", "untitled.mp3" }),
                sorted(titles(model)));
        int row = titles(model).indexOf("Rain");
        assertEquals("Marta Soler", model.getValueAt(row, 1));
        assertEquals("Quiet Rooms", model.getValueAt(row, 2));
        // Column 3 is the duration text of the one-second song. Only its length of five characters
        // is checked.
        assertEquals(5, ((String) model.getValueAt(row, 3)).length());
    }

    @Test
    public void searchFindsEachMatchingSongOnceByType() throws Exception {
        // Northbound is both the title and the album of one song, and it still comes back only
        // once.
        assertEquals(Arrays.asList(new String[] { "Northbound" }), search("north", 0));
        // Matching ignores case: lower-case soler and upper-case QUIET both match. The untitled
        // song is found by its artist.
        assertEquals(Arrays.asList(new String[] { "Quiet Rooms", "Rain", "untitled.mp3" }), sorted(search("soler", 1)));
        assertEquals(Arrays.asList(new String[] { "Quiet Rooms", "Rain" }), sorted(search("QUIET", 2)));
        assertEquals(Arrays.asList(new String[] { "Morning Tide" }), search("tide", 3));
        assertEquals(5, search("", 0).size());
        assertEquals(0, search("nothing like this", 0).size());
    }

    @Test
    public void addPutsChosenSongsInThePlaylistOnceAndStoresThem() throws Exception {
        // A new song, and a song already in the library
        File added = new File(home, "added");
        TestSupport.mp3(added, "05.mp3", "Salt and Rope", "The Paper Lanterns", "Harbour Lights", 1);
        TestSupport.mp3(added, "06.mp3", "Rain", "Marta Soler", "Quiet Rooms", 1);
        // The same folder is added twice, yet the playlist ends with each song only once.
        for (int i = 0; i < 2; i++) {
            Gui.click(Gui.button(window, "Add..."), 1, MouseEvent.BUTTON1);
            Gui.choose(new File[] { added });
            TestSupport.waitForQuiet();
        }
        assertEquals(Arrays.asList(new String[] { "Rain", "Salt and Rope" }), sorted(playlistTitles()));
        // The song that was in the library comes back as stored, with its artist
        assertTrue(new ViewFacade().getPlaylistModel().toString().indexOf("Marta Soler - \"Rain\"") != -1);
        // The new song was also stored, so a search now finds it.
        assertTrue(search("salt", 3).contains("Salt and Rope"));
    }

    @Test
    public void searchTableAddsTheSongTheSelectionTheArtistAndTheAlbum() throws Exception {
        search("", 0);
        final JTable table = window.getSearchTable();
        final List titles = titles((SongsTableModel) table.getModel());
        Gui.onEdt(new Runnable() {
            public void run() {
                // The row is chosen by title, because row order is not fixed. The double click
                // below adds the selected row to the playlist.
                table.setRowSelectionInterval(titles.indexOf("Morning Tide"), titles.indexOf("Morning Tide"));
            }
        });
        Gui.click(table, 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        assertEquals(Arrays.asList(new String[] { "Morning Tide" }), playlistTitles());

        // Two rows are selected through the popup and added together.
        Gui.popup(table, new int[] { titles.indexOf("Northbound"), titles.indexOf("Rain") }, "Add selected songs");
        assertEquals(Arrays.asList(new String[] { "Morning Tide", "Northbound", "Rain" }), sorted(playlistTitles()));

        // Cleared so that the album add shows only the album's own songs.
        new ViewFacade().getPlaylistModel().clear();
        // Rain's album, Quiet Rooms, holds two songs, and both are added.
        Gui.popup(table, new int[] { titles.indexOf("Rain") }, "Add Album's songs");
        assertEquals(Arrays.asList(new String[] { "Quiet Rooms", "Rain" }), sorted(playlistTitles()));

        // The artist add leaves the two songs already there single and adds only the untitled one.
        Gui.popup(table, new int[] { titles.indexOf("Rain") }, "Add Artist's songs");
        assertEquals(Arrays.asList(new String[] { "Quiet Rooms", "Rain", "untitled.mp3" }), sorted(playlistTitles()));
    }

    @Test
    public void removeTakesTheSelectedSongsOutAndRandomKeepsTheSameSongs() throws Exception {
        search("", 0);
        SongsTableModel model = (SongsTableModel) window.getSearchTable().getModel();
        // Puts every library song in the playlist, so that two can be removed.
        for (int row = 0; row < model.getRowCount(); row++) {
            new ViewFacade().getPlaylistModel().addSong(model.getSong(row));
        }
        final JList playlist = window.getPlaylist();
        Gui.onEdt(new Runnable() {
            public void run() {
                playlist.setSelectedIndices(new int[] { 0, 2 });
            }
        });
        // The values are read before Remove, because the indices no longer match once rows are
        // gone.
        List removed = Arrays.asList(playlist.getSelectedValues());
        Gui.click(Gui.button(window, "Remove..."), 1, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
        List left = playlistTitles();
        // Exactly two songs are removed.
        assertEquals(model.getRowCount() - 2, left.size());
        assertTrue(!left.contains(((SongVO) removed.get(0)).getTitle()) && !left.contains(((SongVO) removed.get(1)).getTitle()));

        List shuffled = left;
        // A shuffle can keep the same order by chance, so Random is pressed up to 50 times,
        // stopping as soon as the order differs.
        for (int i = 0; i < 50 && shuffled.equals(left); i++) {
            Gui.click(Gui.button(window, "Random"), 1, MouseEvent.BUTTON1);
            TestSupport.waitForQuiet();
            shuffled = playlistTitles();
        }
        assertTrue(!shuffled.equals(left));
        // The order differs, but the songs are the same.
        assertEquals(sorted(left), sorted(shuffled));
    }
}
