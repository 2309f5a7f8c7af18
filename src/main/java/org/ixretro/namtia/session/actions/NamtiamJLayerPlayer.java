/*
 * Plays one song file at a time through JLayer's AdvancedPlayer on a background Play thread. The
 * player, device, stream, thread and playing flag are all static, so every instance shares them.
 * play opens the file, builds the player and starts Play. Play raises the flag around the blocking
 * AdvancedPlayer.play() and lowers it when the song ends or fails. stopPlayer closes the player
 * and lowers the flag, so the next play() is accepted.
 */
package org.ixretro.namtia.session.actions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.AudioDevice;
import javazoom.jl.player.FactoryRegistry;
import javazoom.jl.player.advanced.AdvancedPlayer;

import org.ixretro.namtia.session.SessionController;
import org.ixretro.namtia.vo.SongVO;

public class NamtiamJLayerPlayer {

	
	private static boolean playing;
	
	private static AdvancedPlayer player;
	
	/**
	 * Built in the constructor and reused for every AdvancedPlayer. Each new instance replaces the
	 * shared device; if creation throws, the previous value (null at first) stays.
	 */
	private static AudioDevice audioDevice;
	
	private static InputStream audioStream;
	
	private static Play thread;

	
	public NamtiamJLayerPlayer() {
		try {
			audioDevice = getAudioDevice();
		} catch (JavaLayerException e) {
			e.printStackTrace();
		}
	}

	protected AudioDevice getAudioDevice() throws JavaLayerException{
		return FactoryRegistry.systemRegistry().createAudioDevice();
	}

	/**
	 * Returns null instead of throwing when the file can't be opened.
	 */
	protected InputStream getAudioStream(String filePath) {
		InputStream in = null;
		try {
			in = new FileInputStream(new File(filePath)); 

		} catch (IOException ex) {
			System.err.println(ex);
		}
		return in;
	}

	public void stopPlayer() {
		// Only acts while the flag is set. A player whose Play thread has not yet raised the flag
		// is not closed.
		if(player != null && isPlaying()) {
			player.close();
			System.out.println("Tras parar el player, el trhead esta vivo?: " + thread.isAlive());
			player = null;
			audioStream = null;
			setPlaying(false);
			
			
		}
	}
	
	public void play(SongVO song) {
		// A call made while a song is flagged as playing is dropped, not queued and not restarted.
		if(isPlaying()) {
			return;
		}
		// A null argument falls back to the session's current song.
		if(song == null) {
			song = SessionController.getInstance().getCurrentSong();
		}
		
		System.out.println("Entrada del reproductor -> " + song);

		try {
			// getAudioStream returns null when the file cannot be opened, and then nothing plays.
			audioStream = getAudioStream(song.getPath());
			if(audioStream == null) {
				return;
			}
			player = new AdvancedPlayer(audioStream, audioDevice);
			System.out.println("     Player created");
			thread = new Play();
            thread.start();
            System.out.println("     Thread created and started");
		} catch (JavaLayerException e) {
			e.printStackTrace();
			System.out.println("\n-------> ERROR: No se pudo reproducir el archivo!!!");
		}
	}
	
	 class Play extends Thread {
		
		 
		public Play() {
		}
		
		public void run() {
			System.out.println("    Player -> " + player);
			System.out.println("    isPlaying -> " + isPlaying());
            // playing becomes true only here, on the Play thread. player.play() then blocks until
            // the song finishes or the player is closed.
            if(player != null && !isPlaying()) {
            	setPlaying(true);
            	try {
            		System.out.println("     We're in the trhead. Let's play the song...");
					player.play();
					System.out.println("     Playing song has finished!!!!!!!!");
				} catch (JavaLayerException e) {
					e.printStackTrace();
					System.out.println("    ---> ERROR: Couldn't start playing this song");
				}
				// The song is over, ended or failed: the next play() may start another one.
				setPlaying(false);
            }
		}
	}
	
	 /**
	  * Static, so callers can check playback without holding a player instance.
	  */
	 public static boolean isPlaying() {
		return playing;
	}
	
	public static void setPlaying(boolean value) {
		playing = value;
	}
}
