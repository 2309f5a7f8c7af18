/*
 * Pauses playback by delegating to ViewFacade.
 */
package org.ixretro.namtia.view.actions;

import org.ixretro.namtia.view.facade.ViewFacade;

public class PausePlayerViewAction{

	public void execute() {
		new ViewFacade().pausePlayer();
	}
	
	

}
