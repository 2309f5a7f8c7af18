/*
 * Modeless dialog, owned by a frame, that shows an artist's MusicBrainz albums beside the tracks
 * of the selected album, with its cover below. Selecting an album and calling setCurrentArtist
 * both go through showRelease, which rebuilds the track list and the cover from the MBRelease
 * alone. The albums list and the artist label are reached through their getters.
 */
package org.ixretro.namtia.view.forms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.ixretro.namtia.vo.musicbrainz.MBArtist;
import org.ixretro.namtia.vo.musicbrainz.MBRelease;

/**
 * Ventana con la información de MusicBrainz del artista actual: sus álbumes, las pistas del
 * álbum elegido y su carátula.
 */
public class InfoWindow extends JDialog {

    private MBArtist currentArtist;

    private JLabel artistLabel;
    private JList albumsList;
    private JList tracksList;
    private JLabel coverLabel;

    public InfoWindow(Frame owner) {
        // false makes the dialog modeless, so the owner window stays usable while it is open.
        super(owner, false);
        initComponents();
    }

    private void initComponents() {
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Artist_info"));

        artistLabel = new JLabel();
        albumsList = new JList();
        albumsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Al elegir un álbum se muestran sus pistas y su carátula
        albumsList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                // A null selection also passes through, and showRelease then empties the tracks
                // and restores the placeholder.
                if (!evt.getValueIsAdjusting()) {
                    showRelease((MBRelease) albumsList.getSelectedValue());
                }
            }
        });
        tracksList = new JList();
        // The placeholder text stays until a release with a cover is shown.
        coverLabel = new JLabel(messages.getString("COVER"), SwingConstants.CENTER);
        coverLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // The covers are scaled to this label's size, so it has one before the window is shown
        coverLabel.setPreferredSize(new Dimension(110, 100));

        JPanel lists = new JPanel(new GridLayout(1, 2, 5, 5));
        // The two lists share this 500 by 300 area in equal columns, 5 pixels apart.
        lists.setPreferredSize(new Dimension(500, 300));
        JScrollPane albumsPane = new JScrollPane(albumsList);
        albumsPane.setBorder(BorderFactory.createTitledBorder(messages.getString("Albums:")));
        lists.add(albumsPane);
        JScrollPane tracksPane = new JScrollPane(tracksList);
        tracksPane.setBorder(BorderFactory.createTitledBorder(messages.getString("Tracklist:")));
        lists.add(tracksPane);

        JPanel coverPanel = new JPanel();
        coverPanel.add(coverLabel);

        // Gaps of 5 pixels separate the label, the lists and the cover panel.
        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(artistLabel, BorderLayout.NORTH);
        getContentPane().add(lists, BorderLayout.CENTER);
        getContentPane().add(coverPanel, BorderLayout.SOUTH);
        pack();
    }

    /**
     * A new model is built each time, so the previous album's tracks never remain; a null release
     * or a null track list gives an empty list.
     */
    private void showRelease(MBRelease release) {
        DefaultListModel tracksModel = new DefaultListModel();
        if (release != null && release.getTracksList() != null) {
            for (Iterator it = release.getTracksList().iterator(); it.hasNext();) {
                tracksModel.addElement(it.next());
            }
        }
        tracksList.setModel(tracksModel);
        if (release != null && release.getCover() != null) {
            // The cover is shown as it is, not scaled here.
            coverLabel.setIcon(release.getCover());
            coverLabel.setText("");
        } else {
            coverLabel.setIcon(null);
            // The placeholder text is read from the bundle again, because the one from
            // initComponents is not kept.
            coverLabel.setText(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("COVER"));
        }
    }

    /**
     * The chosen album is shown again, so the covers found since it was chosen appear.
     */
    public void setCurrentArtist(MBArtist artist) {
        this.currentArtist = artist;
        // With no album selected, nothing on screen changes.
        if (albumsList.getSelectedValue() != null) {
            showRelease((MBRelease) albumsList.getSelectedValue());
        }
    }

    public JLabel getArtistLabel() {
        return artistLabel;
    }

    public JList getAlbumsList() {
        return albumsList;
    }

    public JList getTracksList() {
        return tracksList;
    }

    public JLabel getCoverLabel() {
        return coverLabel;
    }
}
