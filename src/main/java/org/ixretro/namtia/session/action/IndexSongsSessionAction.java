/*
 * Imports songs on a background thread. Each selected file is handed to SongsFactory, and each
 * selected folder is walked recursively. The songs it builds gather in processedFiles and are
 * saved through SessionModelFacade in batches of fifty. run saves whatever remains after the walk
 * and then shows a dialog telling the user the import is done.
 */
package org.ixretro.namtia.session.action;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.session.facade.SessionViewFacade;
import org.ixretro.namtia.vo.SongVO;

public class IndexSongsSessionAction extends Thread {

	private static final int SAVE_SONGS_PACKAGE_SIZE = 50;
	
	private File[] files;
	private SongVO auxSong;
	private Collection processedFiles;
	
	
	private SongsFactory songsFactory;
	
	/**
	 * Counts every file handed to processFile, including those the factory rejects with null.
	 */
	private int counter = 0;

	
	public IndexSongsSessionAction (File[] selectedFiles) {
		this.files = selectedFiles;
		
		processedFiles =  new ArrayList();
		songsFactory = new SongsFactory();
	}

	public void run () {
		System.out.println("rulando");
		// Elapsed time is reported in whole seconds; for example, 2500 ms prints 2 secs.
		long time = Calendar.getInstance().getTimeInMillis();
		
		for (int i = 0; i < files.length; i++) {
			
			if (files[i].isDirectory()) {
				processDirectory(files[i]);
				
			}else {
				processFile(files[i]);
			}
		}
	
		System.out.println("sigue rulando");
		// Saves the last partial batch; for example, 120 songs are saved as 50, then 50, then
		// these 20.
		if (!processedFiles.isEmpty()) {
			try {
				new SessionModelFacade().saveSongs(processedFiles);
			}catch (ModelException e) {
				e.printStackTrace();
			}
		}
		
		System.out.println("Termino de rular");
		System.out.println("++++++++++++ Numero total de canciones procesadas -> " + counter);
		System.out.println("Tiempo transcurrido -> " + ((Calendar.getInstance().getTimeInMillis() - time) / 1000) + " secs.");
		/*
		 * abrimos el diálogo para informar al usuario de que se ha terminado la operación
		 */
		new SessionViewFacade().showDialogFinishSaveSongs();

	}

	protected void processDirectory (File folder) {
		
		File[] contents = null;
		try {
			contents = folder.listFiles();
		} catch (SecurityException e) {e.printStackTrace();}
		
		// listFiles gives null for an unreadable folder, and a SecurityException also leaves
		// contents null, so such folders are skipped.
		if (contents != null && contents.length > 0) { 
			
			for (int i = 0; i < contents.length; i++) {
				if (contents[i].isDirectory()) {
					processDirectory(contents[i]);
				}else {
					processFile(contents[i]);
				}
			}
		}
	}
	
	protected void processFile (File file) {
		
		auxSong = songsFactory.createSong(file);
		++counter;
		if (auxSong == null) {
			return;
		}
		processedFiles.add(auxSong);
		// Las canciones se guardan en paquetes para no acumularlas todas en memoria
		if (processedFiles.size() >= IndexSongsSessionAction.SAVE_SONGS_PACKAGE_SIZE) {
			try {
				new SessionModelFacade().saveSongs(processedFiles);
			}catch (ModelException e) {
				e.printStackTrace();
				System.out.println("WARNING (IndeSongsSessionAction): " + e.getMessage());
				
			} finally {
				// Cleared whether or not the save succeeds, so each batch starts empty.
				processedFiles.clear();
			}
		}
	}

}
