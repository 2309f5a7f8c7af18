/*
 * Saves a cover image to a file as PNG by first drawing it into a BufferedImage.
 */
package org.ixretro.namtia.view.actions;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SaveAlbumCoverViewAction {
	
	private String path;
	private Image cover;
	
	
	public SaveAlbumCoverViewAction(String path, Image cover) {
		this.path = path;
		this.cover = cover;
	}

	/**
	 * Writes the cover to the path as a PNG image.
	 */
	public void execute() {
		// With a null observer, an image not yet loaded reports -1 for its size and the
		// constructor throws; TYPE_INT_RGB has no alpha channel, so transparency is lost.
		BufferedImage image = new BufferedImage( cover.getWidth( null ), cover.getHeight( null ), BufferedImage.TYPE_INT_RGB );
		Graphics g = image.getGraphics();
		g.drawImage( cover, 0, 0, null );
		g.dispose();
		try {
			ImageIO.write( image, "png", new File( path ) );
		}	catch( IOException e ) {
			e.printStackTrace();
		}
	}
	
}
