/*
 * Tests that a start shows the stored playlist and the whole library, that Exit keeps the
 * playlist, and that preferences changed in the Preferences window are shown again after an exit
 * and a new start on the same home. For the whole class, a security manager turns System.exit into
 * a SecurityException so that Exit can run inside the test JVM. exitAndStartAgain catches that
 * exception, disposes the old window, calls TestSupport.forgetSingletons and starts the program
 * again. After each test every window is disposed and forgetSingletons is called, so the next test
 * begins without earlier windows.
 */
package org.ixretro.namtia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;

import org.ixretro.namtia.Gui;
import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.session.facade.SessionViewFacade;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.view.forms.PreferencesWindow;
import org.ixretro.namtia.view.util.SongsTableModel;
import org.ixretro.namtia.vo.SongVO;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Start, Exit and a start after it, with the playlist and the preferences kept between them.
 */
public class StartAndExitJobsTest {

    @BeforeClass
    public static void keepTheJvmOnExit() {
        // The empty checkPermission lets every other permission through, so only exit is refused.
        // The default SecurityManager would instead consult the access controller and could refuse
        // operations the GUI and file access need.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                // The message carries the status, for example "exit 0" for a normal exit.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @AfterClass
    public static void letTheJvmExit() {
        // Removing the manager lets the JVM exit normally once this class is done.
        System.setSecurityManager(null);
    }

    @After
    public void closeWindows() throws Exception {
        // Window.getWindows also lists hidden and owned windows, such as a preferences dialog.
        // Disposing every one keeps one test's windows out of the next.
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            windows[i].dispose();
        }
        TestSupport.forgetSingletons();
    }

    /**
     * Casts each element to SongVO, so any other element throws ClassCastException. The list keeps
     * iteration order, so assertEquals on two such lists also checks the order.
     */
    private static List titles(Collection songs) {
        List titles = new ArrayList();
        for (Iterator it = songs.iterator(); it.hasNext();) {
            titles.add(((SongVO) it.next()).getTitle());
        }
        return titles;
    }

    private static List songs(File folder, String[] titles) throws Exception {
        List songs = new ArrayList();
        for (int i = 0; i < titles.length; i++) {
            // Each title gives a file "<title>.mp3" in the folder, all with the same artist, album
            // and track 1. For example, "Rain" gives Rain.mp3.
            songs.add(new SongsFactory().createSong(TestSupport.mp3(folder, titles[i] + ".mp3", titles[i], "Marta Soler", "Quiet Rooms", 1)));
        }
        return songs;
    }

    /**
     * Exit from the File menu (the JVM is kept), then a new start on the same home.
     */
    private static MainWindow exitAndStartAgain(MainWindow window) throws Exception {
        final AbstractButton exit = Gui.menuItem(window.getJMenuBar(), "Exit");
        Gui.onEdt(new Runnable() {
            public void run() {
                try {
                    // The Exit handler runs on the EDT, and its System.exit throws
                    // SecurityException. Catching it lets the runnable end normally, so the test
                    // can go on to check what Exit did before calling exit.
                    exit.doClick();
                } catch (SecurityException e) {
                    // System.exit, refused
                }
            }
        });
        // A hidden window shows that the exit handling ran before the refused System.exit.
        assertFalse(window.isVisible());
        window.dispose();
        TestSupport.forgetSingletons();
        return TestSupport.startProgram();
    }

    @Test
    public void startShowsTheSavedPlaylistAndTheWholeLibrary() throws Exception {
        File home = TestSupport.freshHome("StartTest");
        assertTrue(new SessionViewFacade().initDatabase());
        Collection stored = new SessionModelFacade().saveSongs(songs(new File(home, "music"), new String[] { "Rain", "Quiet Rooms", "Dust" }));
        List playlist = new ArrayList(stored);
        // Dropping the second stored song leaves a playlist of 2 against a library of 3, so the
        // two assertions below can tell the playlist from the library.
        playlist.remove(1);
        new SessionModelFacade().savePlaylist(playlist);
        TestSupport.forgetSingletons();

        MainWindow window = TestSupport.startProgram();
        assertEquals(titles(playlist), titles(new ViewFacade().getPlaylistModel().getAll()));
        // Three rows means the search table holds the whole library, not only the two playlist
        // songs.
        assertEquals(3, ((SongsTableModel) window.getSearchTable().getModel()).getRowCount());
    }

    @Test
    public void exitKeepsThePlaylistAlsoWithSongsThatWereInTheLibrary() throws Exception {
        File home = TestSupport.freshHome("ExitTest");
        MainWindow window = TestSupport.startProgram();
        // "Rain" is put in the library first. The added folder holds another "Rain", so the
        // playlist gets a title that was already in the library.
        new ViewFacade().saveSongs(songs(new File(home, "stored"), new String[] { "Rain" }));
        File added = new File(home, "added");
        songs(added, new String[] { "Rain", "Dust", "Quiet Rooms" });
        Gui.click(Gui.button(window, "Add..."), 1, MouseEvent.BUTTON1);
        Gui.choose(new File[] { added });
        // The playlist is read only after TestSupport.waitForQuiet returns, once the Add... choice
        // has been handled.
        TestSupport.waitForQuiet();
        List before = titles(new ViewFacade().getPlaylistModel().getAll());
        assertEquals(3, before.size());

        exitAndStartAgain(window);
        assertEquals(before, titles(new ViewFacade().getPlaylistModel().getAll()));
    }

    @Test
    public void preferencesAreShownChangedAndKeptAfterARestart() throws Exception {
        TestSupport.freshHome("PreferencesTest");
        MainWindow window = TestSupport.startProgram();
        final AbstractButton preferencesItem = Gui.menuItem(window.getJMenuBar(), "Preferences");
        Gui.onEdt(new Runnable() {
            public void run() {
                preferencesItem.doClick();
            }
        });
        final PreferencesWindow preferences = ViewController.getInstance().getPreferencesWindow();
        assertTrue(preferences.isVisible());
        // On a fresh home, internet access starts enabled. The test turns it off so that the
        // change can be seen after the restart.
        assertTrue(preferences.getEnableInternet().isSelected());
        Gui.onEdt(new Runnable() {
            public void run() {
                preferences.getProxyHost().setText("proxy.example");
                preferences.getProxyPort().setText("3128");
                preferences.getEnableInternet().setSelected(false);
                Gui.button(preferences, "Accept").doClick();
            }
        });
        assertFalse(preferences.isVisible());

        // The window from the new start replaces the disposed one. The preferences are read back
        // from ViewController's window for that start.
        window = exitAndStartAgain(window);
        Gui.onEdt(new Runnable() {
            public void run() {
                ViewController.getInstance().getPreferencesWindow().setVisible(true);
            }
        });
        PreferencesWindow shown = ViewController.getInstance().getPreferencesWindow();
        assertEquals("proxy.example", shown.getProxyHost().getText());
        assertEquals("3128", shown.getProxyPort().getText());
        assertFalse(shown.getEnableInternet().isSelected());
    }
}
