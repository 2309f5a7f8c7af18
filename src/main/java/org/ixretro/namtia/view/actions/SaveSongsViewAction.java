package org.ixretro.namtia.view.actions;

import java.io.File;

import org.ixretro.namtia.view.facade.ViewFacade;

/**
 * Clase que se encarga de llamar a la operación que guarde los ficheros seleccionados.
 */
public class SaveSongsViewAction {
	
	private File[] selectedSongs;
	
	
	public SaveSongsViewAction(File[] selectedFiles) {
		this.selectedSongs = selectedFiles;
	}
	
	
	public void execute() {
		// A null or empty selection is ignored, so the facade is never called with nothing to
		// save.
		if (selectedSongs != null && selectedSongs.length > 0) {
			new ViewFacade().saveSongs(selectedSongs);
		}
	}

}
