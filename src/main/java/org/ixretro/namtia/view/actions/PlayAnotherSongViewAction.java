/*
 * Asks ViewFacade to play the previous or next song, given PREVIOUS_SONG or NEXT_SONG; a
 * JavaLayerException is printed, not rethrown.
 */
package org.ixretro.namtia.view.actions;

import javazoom.jl.decoder.JavaLayerException;

import org.ixretro.namtia.view.facade.ViewFacade;

public class PlayAnotherSongViewAction {
	
	public static final byte PREVIOUS_SONG = 0;
	
	public static final byte NEXT_SONG = 1;
	
	
	public void execute(byte nextOrPrevious) {
		try {
			new ViewFacade().playAnotherSong(nextOrPrevious);
		} catch (JavaLayerException e) {
			e.printStackTrace();
		}
	}

}
