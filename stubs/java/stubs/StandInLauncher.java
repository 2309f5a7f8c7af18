/*
 * START of the player with its STAND-INS: starts the MusicBrainz and lyrics stand-ins on free
 * ports of this machine, points the player at them and at the stand-in image folder (stubs/covers)
 * with system properties, then starts the player. The stand-ins live in the player's own process,
 * so they stop when the player ends. Run it from the project folder (see README).
 */
package stubs;

import java.io.File;

import org.ixretro.namtia.session.facade.LyricsFacade;
import org.ixretro.namtia.session.facade.MusicBrainzFacade;
import org.ixretro.namtia.view.forms.MainWindow;

import com.yahoo.search.SearchClient;

public class StandInLauncher {

    public static void main(String[] args) throws Exception {
        System.setProperty(MusicBrainzFacade.SERVER_PROPERTY,
                new MusicBrainzStandIn(new File("stubs/musicbrainz-catalogue.txt")).start());
        System.setProperty(LyricsFacade.SERVER_PROPERTY, new LyricsStandIn(new File("stubs/lyrics.txt")).start());
        System.setProperty(SearchClient.IMAGES_PROPERTY, new File("stubs/covers").getAbsolutePath());
        MainWindow.main(args);
    }
}
