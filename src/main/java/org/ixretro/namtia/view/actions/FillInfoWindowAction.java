/*
 * Runs on its own thread to fill and show the info window for one artist name. It shows the main
 * window's progress bar and looks the artist up. It then lists every release with the first
 * selected and its tracks shown, fetches and scales a cover per release, and makes the window
 * visible. If the lookup fails or finds nothing, the bar is hidden and the window is left
 * unchanged.
 */
package org.ixretro.namtia.view.actions;

import java.util.Calendar;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.InfoWindow;
import org.ixretro.namtia.view.util.ViewUtilities;
import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

public class FillInfoWindowAction extends Thread {
    protected String artistName;

    public FillInfoWindowAction(String artistName) {
        super();
        this.artistName = artistName;
    }

    public void run() {
        JProgressBar bar = ViewController.getInstance().getMainWindow().getCurrentAlbumInfoProgressBar();
        bar.setIndeterminate(true);
        bar.setVisible(true);
        System.out.println("Vamos a buscar a MB la info del artista actual..." + artistName);
        MBArtist artist = null;

        long now = Calendar.getInstance().getTimeInMillis();

        // Any exception from the lookup ends the run quietly, with nothing logged.
        try {
            artist = new ViewFacade().findArtist(artistName);
        } catch (Exception e) {
            stopProgressBar(bar);
            return;
        }

        long then = Calendar.getInstance().getTimeInMillis();
        // Elapsed times are printed in whole seconds, so 2500 ms shows as 2.
        System.out.println("Tiempo transcurrido durante la consulta de artista -> " + ((then - now) / 1000));

        if (artist == null) {
            System.out.println("Salimos de la accion");
            stopProgressBar(bar);
            return;
        }

        System.out.println("Albumes encontrados -> " + artist.getReleaseList().size());

        // getInfoWindow builds the window on first use, so it exists by the time the models are
        // set.
        InfoWindow infoW = ViewController.getInstance().getInfoWindow();

        infoW.setCurrentArtist(artist);
        infoW.getArtistLabel().setText(artist.getName());
        DefaultListModel albumsModel = new DefaultListModel();
        DefaultListModel tracksModel = new DefaultListModel();
        for (Iterator it = artist.getReleaseList().iterator(); it.hasNext();) {
            albumsModel.addElement(it.next());
        }
        infoW.getAlbumsList().setModel(albumsModel);
        // Selects the first release, when there is one.
        infoW.getAlbumsList().setSelectedIndex(0);

        JLabel lb = ViewController.getInstance().getInfoWindow().getCoverLabel();
        // Covers are fetched one by one for every release with the query "artistName title", and
        // the window becomes visible only after all of them finish.
        for (Iterator albumIterator = artist.getReleaseList().iterator(); albumIterator.hasNext();) {
            MBRelease alb = (MBRelease) albumIterator.next();
            ImageIcon cover = new ViewFacade().findCover(artistName + " " + alb.getTitle());

            if (cover != null) {
                // The icon's image is replaced by one scaled to the info window's cover label size
                // before the icon is stored on the release.
                cover.setImage(ViewUtilities.resizeTo(cover.getImage(), lb.getWidth(), lb.getHeight()));
                alb.setCover(cover);
            }
        }
        // Shows the tracks of the first release; an artist with no releases shows no tracks.
        if (!artist.getReleaseList().isEmpty()) {
            // The tracks come from the first release the list's iterator yields.
            for (Iterator trackIterator = ((MBRelease) artist.getReleaseList().iterator().next()).getTracksList().iterator(); trackIterator.hasNext();) {
                tracksModel.addElement(trackIterator.next());
            }
        }
        infoW.getTracksList().setModel(tracksModel);

        then = Calendar.getInstance().getTimeInMillis();
        System.out.println("Tiempo transcurrido durante el procesamiento de la respuesta de MB -> " + ((then - now) / 1000));

        ViewController.getInstance().getInfoWindow().setCurrentArtist(artist);
        ViewController.getInstance().getInfoWindow().setVisible(true);

        stopProgressBar(bar);

    }

    private void stopProgressBar(JProgressBar bar) {
        // Called on each of the three return paths of run.
        bar.setVisible(false);
        bar.setIndeterminate(false);
    }
}
