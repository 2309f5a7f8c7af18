/*
 * Runs on its own thread to turn a collection of files and folders into song objects, walking
 * folders recursively. Every file reaches SongsFactory.createSong through processFile, which also
 * counts it, and a null result is dropped. The built songs are then appended to the session
 * playlist, skipping any the model already contains. The whole list goes to a LittleAction thread
 * for saving. Start it with start() so the scan runs off the caller's thread.
 */
package org.ixretro.namtia.session.actions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.view.util.PlayListModel;
import org.ixretro.namtia.vo.SongVO;

public class AddFilesToPlaylistSessionAction extends Thread {

	private Collection files;
	private SongsFactory songsFactory;

	/**
	 * Number of files handed to the factory, including ones that produced no song. run and the
	 * recursive walk both add to it through processFile.
	 */
	private short counter;

	public AddFilesToPlaylistSessionAction(Collection files) {
		this.files = files;
		songsFactory = new SongsFactory();
	}

    public void run() {
        Collection songs = new ArrayList();
        System.out.println("Empiezo a procesar...");

        // Start time in milliseconds. Both printed durations are divided by 1000 as longs, so they
        // show whole seconds: 2500 ms prints 2.
        long time = Calendar.getInstance().getTimeInMillis();

        Iterator it = files.iterator();
        while(it.hasNext()) {
            File file = (File)it.next();
            if(file.isDirectory()) {
                Collection songsAux = processDirectory(file);
                if(!songsAux.isEmpty()) {
                    songs.addAll(songsAux);
                }
            } else {
                SongVO song = processFile(file);
                if(song != null) {
                    songs.add(song);
                }
            }
        }

        System.out.println("Partial time -> " + (Calendar.getInstance().getTimeInMillis() - time)/1000);
        System.out.println("Numero de canciones procesadas -> " + counter);
        System.out.println("Canciones procesadas. Ahora las anhadimos a la playlist...");

        PlayListModel model = SessionController.getInstance().getPlaylistModel();
        Iterator songIterator = songs.iterator();
        while(songIterator.hasNext()) {
            SongVO aux = (SongVO)songIterator.next();
            // The check runs against the live model, so a song already listed is not added a
            // second time.
            if(!model.contains(aux)) {
                model.addSong(aux);
            }
        }

        // Saving runs on a separate thread and receives every built song, including those the
        // playlist already held.
        new LittleAction(songs).start();

        System.out.println("Canciones anhadidas a la lista. FIn del ProCEso.");

        System.out.println("Total time -> " + (Calendar.getInstance().getTimeInMillis() - time)/1000);

    }

    protected SongVO processFile(File file) {
        counter++;
        return songsFactory.createSong(file);
    }

    /**
     * Depth-first walk: a subfolder is fully processed before the later entries of the same
     * folder. Each call returns its own list, which the caller merges.
     */
    protected Collection processDirectory(File folder) {
        Collection songs = new ArrayList();

        File[] files = folder.listFiles();
        // listFiles returns null for unreadable directories
        if(files == null) {
            return songs;
        }
        for(int i = 0; i < files.length; i++) {
            if(files[i].isDirectory()) {
                Collection songsAux = processDirectory(files[i]);
                if(!songsAux.isEmpty()) {
                    songs.addAll(songsAux);
                }
            } else {
                SongVO song = processFile(files[i]);
                if(song != null) {
                    songs.add(song);
                }
            }
        }
        return songs;
    }

}
