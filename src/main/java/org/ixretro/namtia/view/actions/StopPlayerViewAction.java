/*
 * Stops playback through ViewFacade, then hides the main window's album-info progress bar and
 * clears its indeterminate mode if that was set.
 */
package org.ixretro.namtia.view.actions;

import javax.swing.JProgressBar;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;

public class StopPlayerViewAction{

	public void execute() {
		new ViewFacade().stopPlayer();
		
		JProgressBar bar = ViewController.getInstance().getMainWindow().getCurrentAlbumInfoProgressBar();
		if (bar.isVisible() && bar.isIndeterminate()) {
			bar.setVisible(false);
			bar.setIndeterminate(false);
		} else if (bar.isVisible())
			bar.setVisible(false);
	}

}
