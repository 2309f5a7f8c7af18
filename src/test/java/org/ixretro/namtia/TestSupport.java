package org.ixretro.namtia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;

import org.farng.mp3.MP3File;
import org.farng.mp3.TagException;
import org.farng.mp3.id3.ID3v2_3;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.forms.MainWindow;

/**
 * Helpers of the tests: a user home of their own, tagged MP3 files, and a restart of the program
 * within the same JVM.
 */
public class TestSupport {

    /**
     * Frame header of an MPEG-1 Layer III frame, 128 kbit/s, 44100 Hz, mono; the rest of each
     * 417-byte frame is zeros, which decodes as silence.
     */
    private static final byte[] FRAME_HEADER = { (byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0 };
    private static final int FRAME_SIZE = 417;
    /** Samples a second, and samples a frame holds. */
    private static final int SAMPLE_RATE = 44100;
    private static final int SAMPLES_PER_FRAME = 1152;

    /**
     * Points user.home at a new empty folder under target/test-home, so the database and the
     * covers of this test class are its own.
     */
    public static File freshHome(String name) {
        // Absolute, so user.home stays the same folder if the working directory changes.
        File home = new File("target/test-home/" + name).getAbsoluteFile();
        // Anything left by an earlier run is removed first.
        delete(home);
        home.mkdirs();
        // Must run before the program first reads user.home, or the database and covers go
        // elsewhere.
        System.setProperty("user.home", home.getPath());
        return home;
    }

    public static void delete(File file) {
        // listFiles gives null for a plain or missing file, which ends the recursion. Failed
        // deletions are not reported.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /**
     * A silent MP3 of the given length (a fraction of a frame longer), with no tags.
     */
    public static File silence(File folder, String fileName, int seconds) throws IOException {
        folder.mkdirs();
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, FRAME_HEADER.length);
        // Frames for seconds of sound plus one, in integer arithmetic. 3 seconds: 3 * 44100 / 1152
        // = 114, so 115 frames of 1152 samples, about 3.004 s. seconds * 44100 stays within an int
        // up to about 48,000 seconds.
        for (int i = 0; i <= seconds * SAMPLE_RATE / SAMPLES_PER_FRAME; i++) {
            out.write(frame);
        }
        out.close();
        return file;
    }

    /**
     * A silent MP3 of the given length whose ID3v2 tag holds the title, artist and album (null
     * leaves the field out).
     */
    public static File mp3(File folder, String fileName, String title, String artist, String album, int seconds)
            throws IOException, TagException {
        File file = silence(folder, fileName, seconds);
        MP3File mp3 = new MP3File(file);
        ID3v2_3 tag = new ID3v2_3();
        if (title != null) tag.setSongTitle(title);
        if (artist != null) tag.setLeadArtist(artist);
        if (album != null) tag.setAlbumTitle(album);
        // save writes the tag into the file itself.
        mp3.setID3v2Tag(tag);
        mp3.save();
        // jid3lib keeps the file as it was before the tag beside it
        new File(folder, fileName.replaceAll("\\.mp3$", ".original.mp3")).delete();
        return file;
    }

    /**
     * Starts the program as its main does and waits until its window shows and the start-up
     * search is over.
     */
    public static MainWindow startProgram() throws Exception {
        MainWindow.main(new String[0]);
        // The window is built by the event thread, which waitForQuiet lets finish first
        waitForQuiet();
        // Read only after waitForQuiet, once the event thread has built the window.
        final MainWindow window = ViewController.getInstance().getMainWindow();
        Gui.waitFor("the main window", new Gui.Condition() {
            public boolean holds() {
                return window.isShowing();
            }
        });
        return window;
    }

    /**
     * Waits until no thread of the program is running: searches, indexing, saving, lookups.
     */
    public static void waitForQuiet() throws Exception {
        // A thread may be started by what the event thread still has queued: look a few times
        for (int i = 0; i < 3; i++) {
            // An empty task run and waited for, so every event queued before it has been handled.
            Gui.onEdt(new Runnable() {
                public void run() {
                }
            });
            Gui.waitFor("the program's threads", new Gui.Condition() {
                public boolean holds() {
                    Iterator it = Thread.getAllStackTraces().keySet().iterator();
                    while (it.hasNext()) {
                        Thread thread = (Thread) it.next();
                        // Only threads whose class is declared in the program's packages are seen.
                        // A plain Thread running one of its Runnables does not count.
                        if (thread.isAlive() && thread.getClass().getName().startsWith("org.ixretro.namtia")) {
                            return false;
                        }
                    }
                    return true;
                }
            });
            // A short pause before the next look, for threads started just after the last check.
            Thread.sleep(30);
        }
    }

    /**
     * Forgets the singletons, as a new start of the program does; the database files stay.
     */
    public static void forgetSingletons() throws Exception {
        // The names must match the static fields as declared; a renamed field fails here with
        // NoSuchFieldException.
        setStatic(org.ixretro.namtia.model.util.ConnectionPool.class, "instance", null);
        setStatic(org.ixretro.namtia.session.SessionController.class, "instance", null);
        setStatic(org.ixretro.namtia.view.ViewController.class, "instance", null);
    }

    private static void setStatic(Class type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // Needed when the field is not public.
        field.setAccessible(true);
        field.set(null, value);
    }
}
