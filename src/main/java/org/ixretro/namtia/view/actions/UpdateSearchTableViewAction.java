package org.ixretro.namtia.view.actions;

import java.util.Collection;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.util.SongsTableModel;

/**
 * Clase que se encarga de actualizar el contenido de la tabla de resultado de búsqueda
 */
public class UpdateSearchTableViewAction {
	
	private Collection songs;
	
	
	
	public UpdateSearchTableViewAction(Collection songs) {
		this.songs = songs;
	}



	public void execute() {
		// Assumes the search table always uses a SongsTableModel, since the cast fails otherwise.
		SongsTableModel model = (SongsTableModel) ViewController.getInstance().getMainWindow().getSearchTable().getModel();
		// Cleared before adding so the table shows only the new results and no earlier ones.
		model.clean();
		model.addSongs(songs);
	}

}
