/*
 * Runs on its own thread to refresh the main window's panel for the current song. It always
 * selects the song in the playlist and shows its text on the display. When Internet use is enabled
 * and the song's artist or album differs from the labels, it also looks up the album's tracks and
 * a cover under an indeterminate progress bar; otherwise it only rewrites labels. A current song
 * must be set, or song.toString() throws NullPointerException.
 */
package org.ixretro.namtia.view.actions;

import java.awt.Color;
import java.util.Calendar;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.ixretro.namtia.common.SongsFactory;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.forms.MainWindow;
import org.ixretro.namtia.view.util.CurrentAlbumListModel;
import org.ixretro.namtia.view.util.ViewUtilities;
import org.ixretro.namtia.vo.CurrentAlbumListItemVO;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;
import org.ixretro.namtia.vo.musicbrainz.MBTrack;

public class FillInfoPanelAction extends Thread {
    public FillInfoPanelAction() {
        super();
    }

    public void run() {
        SongVO song = new ViewFacade().getCurrentSong();
        MainWindow mw = ViewController.getInstance().getMainWindow();

        mw.getPlaylist().setSelectedValue(song, true);
        mw.getDisplay().setText(song.toString());

        // hay cosas que realizar si el usuario tiene marcado el acceso a Internet
        if (!new ViewFacade().getPreferences().getEnableInternet()) { return; }

        System.out.print("      se ha cambiado de album... ");
        // The panel is refreshed only when both artist and album are known and either label
        // differs. For example, with labels X and Y, a song by X on album Z refreshes, while a
        // song by X on Y goes to the else branch.
        if (song.getArtist() != null && song.getAlbum() != null && (!mw.getArtistLabel().getText().equals(song.getArtist().getName()) || !mw.getAlbumLabel().getText().equals(song.getAlbum().getName()))) {
            System.out.println("SI");
            mw.getCurrentAlbumInfoProgressBar().setIndeterminate(true);
            mw.getCurrentAlbumInfoProgressBar().setVisible(true);

            mw.getArtistLabel().setText(song.getArtist().getName());
            mw.getArtistLabel().setToolTipText(song.getArtist().getName());
            mw.getAlbumLabel().setText(song.getAlbum().getName());
            mw.getAlbumLabel().setToolTipText(song.getAlbum().getName());
            CurrentAlbumListModel model = new CurrentAlbumListModel();
            // A fresh empty model is attached before the slow lookups, so the old album's tracks
            // disappear at once, and later addItem calls fill the model already attached to the
            // list.
            mw.getCurrentAlbumList().setModel(model);


            long inicio = Calendar.getInstance().getTimeInMillis();

            mw.repaint();

            System.out.println("\n\n#########################################################");
            System.out.println("    A buscar el album...");
            MBRelease album = new ViewFacade().findAlbum(song.getAlbum().getName(), song.getArtist().getName());
            long parcial1 = Calendar.getInstance().getTimeInMillis();
            System.out.println("    Tiempo tardado en obtener el disco -> " + (parcial1 - inicio));

            // When no album is found, the list stays empty, but the cover search below still runs.
            if (album != null) {
                Iterator it = album.getTracksList().iterator();

                while (it.hasNext()) {
                    MBTrack tr = (MBTrack) it.next();
                    CurrentAlbumListItemVO item = new CurrentAlbumListItemVO();
                    item.setSongTitle(tr.getTitle());
                    // The duration is divided by 1000 with integer truncation before formatting,
                    // so 215999 becomes 215; a null duration counts as 0.
                    item.setSongDuration(SongsFactory.getDuration((tr.getDuration() != null ? tr.getDuration().intValue() : 0) / 1000));
                    model.addItem(item);
                }
            }
            long parcial2 = Calendar.getInstance().getTimeInMillis();
            System.out.println("    Tiempo en transferir la informacion del album al panel -> " + (parcial2 - parcial1));
            // The cover query joins artist and album with one space; for example, artist A and
            // album B give "A B".
            String searchString = song.getArtist().getName() + " " + song.getAlbum().getName();
            ImageIcon cover = new ViewFacade().findCover(searchString);
            long parcial3 = Calendar.getInstance().getTimeInMillis();
            System.out.println("    Tiempo en buscar la caratula -> " + (parcial3 - parcial2));


            JLabel lb = mw.getCoverLabel();

            if (cover != null) {
                // The full-size icon is kept on the window, and the label shows a copy scaled to
                // the cover label's current width and height.
                mw.setCurrentCover(cover);
                ImageIcon littleCover = new ImageIcon();
                littleCover.setImage(ViewUtilities.resizeTo(cover.getImage(), lb.getWidth(), lb.getHeight()));

                long parcial4 = Calendar.getInstance().getTimeInMillis();
                System.out.println("    Tiempo en escalar la caratula -> " + (parcial4 - parcial3));
                System.out.println("    TIEMPO TOTAL -> " + (parcial4 - inicio));
                lb.setBorder(null);
                lb.setIcon(littleCover);
                lb.setText("");
            } else {
                System.out.println("No se encontro la portada del disco!!!");
                // Without a cover, the label falls back to text and a black line border.
                lb.setText("COVER");

                lb.setBorder(BorderFactory.createLineBorder(Color.BLACK));
                lb.setIcon(null);
            }
            System.out.println("#####################################################" + "\n" + "\n");

            mw.getCurrentAlbumInfoProgressBar().setVisible(false);
            mw.getCurrentAlbumInfoProgressBar().setIndeterminate(false);
        } else {
            System.out.println("NO");
            // Only one label is rewritten here: the artist label when the song has an artist, and
            // the album label only when the artist is null.
            if (song.getArtist() != null) {
                mw.getArtistLabel().setText(song.getArtist().getName());
                mw.getArtistLabel().setToolTipText(song.getArtist().getName());
            } else if (song.getAlbum() != null) {
                mw.getAlbumLabel().setText(song.getAlbum().getName());
                mw.getAlbumLabel().setToolTipText(song.getAlbum().getName());
            }
        }

    }
}
