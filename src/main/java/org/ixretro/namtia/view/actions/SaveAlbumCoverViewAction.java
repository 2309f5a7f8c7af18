package org.ixretro.namtia.view.actions;

import java.awt.Image;

public class SaveAlbumCoverViewAction {
	
	private String path;
	private Image cover;
	
	
	public SaveAlbumCoverViewAction(String path, Image cover) {
		this.path = path;
		this.cover = cover;
	}

	/**
	 * Does nothing; the path and image are stored but never used here.
	 */
	public void execute() {
		
	}
	
}
