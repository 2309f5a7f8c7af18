/*
 * Plays four generated songs through the main window's playlist and buttons and checks the player
 * itself as well as the view. Setup turns internet lookups off and fills the playlist. It then
 * uses reflection to reach the Player's private control field and BasicPlayer's m_dataSource, so
 * the tests can read the status and the opened file. Third lasts one second, so its end shows the
 * player moving on to Fourth by itself.
 */
package org.ixretro.namtia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import javazoom.jlgui.basicplayer.BasicPlayer;

import org.ixretro.namtia.Gui;
import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.session.actions.player.Player;
import org.ixretro.namtia.view.actions.PlayAnotherSongViewAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.vo.SongVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The player run from the main window, on the sound-device stand-in (stubs/asound.conf).
 */
public class PlayerJobsTest {

    private static MainWindow window;
    /**
     * The BasicPlayer inside the session's Player, read through reflection.
     */
    private static BasicPlayer basicPlayer;
    /**
     * BasicPlayer's private m_dataSource field, which holds the file being played.
     */
    private static Field openedFile;

    @BeforeClass
    public static void startWithAPlaylist() throws Exception {
        File home = TestSupport.freshHome("PlayerJobsTest");
        window = TestSupport.startProgram();
        // Online lookups are switched off before any song is played.
        new ViewFacade().getPreferences().setEnableInternet(Boolean.FALSE);
        Collection songs = new ArrayList();
        songs.add(song(home, "First", 30));
        songs.add(song(home, "Second", 30));
        songs.add(song(home, "Third", 1));
        songs.add(song(home, "Fourth", 30));
        new ViewFacade().addSongsToPlaylist(songs);
        // Reads a private field by name, so renaming control or m_dataSource makes setup fail.
        Field control = Player.class.getDeclaredField("control");
        control.setAccessible(true);
        basicPlayer = (BasicPlayer) control.get(SessionController.getInstance().getPlayer());
        openedFile = BasicPlayer.class.getDeclaredField("m_dataSource");
        openedFile.setAccessible(true);
    }

    private static SongVO song(File home, String title, int seconds) throws Exception {
        // Each song has the same artist and no album. seconds sets the length of the generated
        // mp3.
        return new SongsFactory().createSong(TestSupport.mp3(new File(home, "music"), title + ".mp3", title, "Marta Soler", null, seconds));
    }

    private static void playFromPlaylist(final int index) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                window.getPlaylist().setSelectedIndex(index);
            }
        });
        Gui.click(window.getPlaylist(), 2, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
    }

    private static void press(String button) throws Exception {
        Gui.click(Gui.button(window, button), 1, MouseEvent.BUTTON1);
        TestSupport.waitForQuiet();
    }

    /**
     * A song counts as playing only if five things agree: the current song, status PLAYING, the
     * file BasicPlayer opened, the playlist selection and the display text.
     */
    private static void assertPlaying(String title) throws Exception {
        assertEquals(title, new ViewFacade().getCurrentSong().getTitle());
        assertEquals(BasicPlayer.PLAYING, basicPlayer.getStatus());
        assertEquals(title + ".mp3", ((File) openedFile.get(basicPlayer)).getName());
        assertEquals(new ViewFacade().getCurrentSong(), window.getPlaylist().getSelectedValue());
        assertEquals(new ViewFacade().getCurrentSong().toString(), window.getDisplay().getText());
    }

    @Test
    public void playPauseResumeStopAndVolume() throws Exception {
        playFromPlaylist(0);
        assertPlaying("First");
        press("Pause");
        assertEquals(BasicPlayer.PAUSED, basicPlayer.getStatus());
        press("Play");
        assertPlaying("First");
        final javax.swing.JSlider volume = (javax.swing.JSlider) Gui.find(window, javax.swing.JSlider.class);
        Gui.onEdt(new Runnable() {
            public void run() {
                volume.setValue(20);
            }
        });
        // Only the direction is checked: setting the slider to 90 must give a higher gain than 20.
        float low = basicPlayer.getGainValue();
        Gui.onEdt(new Runnable() {
            public void run() {
                volume.setValue(90);
            }
        });
        assertTrue(basicPlayer.getGainValue() > low);
        // Next after a pause plays the next song, not the paused one
        press("Pause");
        press("Next");
        assertPlaying("Second");
        press("Stop");
        assertEquals(BasicPlayer.STOPPED, basicPlayer.getStatus());
    }

    @Test
    public void nextAndPrevMoveAlongThePlaylistAndTheEndOfASongPlaysTheNext() throws Exception {
        playFromPlaylist(0);
        press("Next");
        assertPlaying("Second");
        press("Prev");
        assertPlaying("First");
        playFromPlaylist(2);
        assertPlaying("Third");
        // Waits for the one-second Third to end and for the player to move on by itself.
        Gui.waitFor("the song after Third", new Gui.Condition() {
            public boolean holds() {
                return new ViewFacade().getCurrentSong().getTitle().equals("Fourth");
            }
        });
        TestSupport.waitForQuiet();
        assertPlaying("Fourth");
        // There is no song after the last one
        new ViewFacade().playAnotherSong(PlayAnotherSongViewAction.NEXT_SONG);
        // Asking for the next song at the end of the playlist keeps Fourth playing.
        assertPlaying("Fourth");
        press("Stop");
    }
}
