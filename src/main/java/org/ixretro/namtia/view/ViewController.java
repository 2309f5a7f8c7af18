/*
 * Keeps the application's Swing windows in one place. The main window exists from the moment the
 * singleton is built, and each other window is made on its first get and kept for later calls.
 * Setters replace a kept window, and getInfoWindow stores its new window through setInfoWindow.
 * The controller also hands out the thread that fills the info window, reusing it while it runs.
 */
package org.ixretro.namtia.view;

import java.util.Collection;

import javax.swing.JOptionPane;

import org.ixretro.namtia.view.actions.FillInfoPanelAction;
import org.ixretro.namtia.view.actions.FillInfoWindowAction;
import org.ixretro.namtia.view.forms.CoverSelectorWindow;
import org.ixretro.namtia.view.forms.EditID3InfoWindow;
import org.ixretro.namtia.view.forms.InfoWindow;
import org.ixretro.namtia.view.forms.LyricsWindow;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.view.forms.PreferencesWindow;

/**
 * Lazy singleton that owns the Swing windows; getInstance is synchronised, so a thread that asks
 * for it while another is still building it waits for that one instead of building a second.
 */
public class ViewController {
    private static ViewController instance;
    private MainWindow mainWindow;
    private InfoWindow infoWindow;

    private PreferencesWindow preferencesWindow;
    private EditID3InfoWindow editID3InfoWindow;
    private CoverSelectorWindow coverSelectorWindow;
    private LyricsWindow lyricsWindow;


    private FillInfoWindowAction fillInfoWindowThread;
    private FillInfoPanelAction fillInfoPanelThread;

    private Collection albumCovers;

    private ViewController() {
        // Building the controller builds MainWindow, so the first getInstance call creates the
        // main window, and getMainWindow never returns null afterwards.
        mainWindow = new MainWindow();
    }

    public static synchronized ViewController getInstance() {
        if (instance == null) {
            instance = new ViewController();
        }
        return instance;
    }

    public void dialogSaveSongsFinished() {
        // showMessageDialog blocks the calling thread until the dialog is closed and centres the
        // dialog on the main window.
        JOptionPane.showMessageDialog(mainWindow, "Songs saved successfully!!!", "Finish processing", JOptionPane.INFORMATION_MESSAGE);
    }

    public InfoWindow getInfoWindow() {
        if (infoWindow == null) {
            // Unlike the other lazily made windows, InfoWindow receives the main window as its
            // owner.
            this.setInfoWindow(new InfoWindow(mainWindow));
        }

        return infoWindow;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public FillInfoWindowAction getFillInfoWindowThread(String artistName) {
        // A Thread can be started only once, so one that is not running is replaced by a new one
        // for the given artist; a running one is returned as it is.
        if (fillInfoWindowThread == null || !fillInfoWindowThread.isAlive()) {
            // For example, while the thread for artist A is still alive, a request for artist B
            // returns that same thread, so B is not looked up.
            fillInfoWindowThread = new FillInfoWindowAction(artistName);
        }
        return fillInfoWindowThread;
    }


    public FillInfoPanelAction getFillInfoPanelThread() {
        return fillInfoPanelThread;
    }

    public void setInfoWindow(InfoWindow infoWindow) {
        // Storing null here, or through the ID3, cover-selector or lyrics setters, makes the
        // matching getter build a new window next time.
        this.infoWindow = infoWindow;
    }

    public PreferencesWindow getPreferencesWindow() {
        if (preferencesWindow == null) {
            preferencesWindow = new PreferencesWindow();
        }
        return preferencesWindow;
    }

    public EditID3InfoWindow getEditID3InfoWindow() {
        if (editID3InfoWindow == null) {
            editID3InfoWindow = new EditID3InfoWindow();
        }
        return editID3InfoWindow;
    }

    public void setEditID3InfoWindow(EditID3InfoWindow editID3InfoWindow) {
        this.editID3InfoWindow = editID3InfoWindow;
    }

    public CoverSelectorWindow getCoverSelectorWindow() {
        if (coverSelectorWindow == null) {
            coverSelectorWindow = new CoverSelectorWindow();
        }
        return coverSelectorWindow;
    }

    public void setCoverSelectorWindow(CoverSelectorWindow coverSelectorWindow) {
        this.coverSelectorWindow = coverSelectorWindow;
    }

    public LyricsWindow getLyricsWindow() {
        if (lyricsWindow == null) {
            lyricsWindow = new LyricsWindow();
        }
        return lyricsWindow;
    }

    public void setLyricsWindow(LyricsWindow lyricsWindow) {
        this.lyricsWindow = lyricsWindow;
    }
}
