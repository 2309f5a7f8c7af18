/*
 * Dialog for editing a song's title, artist, album and year. setSong must come before showWindow,
 * which fills the fields from that song, clears earlier suggestions and starts a FindTrackResults
 * search. Choosing a suggestion copies it into the fields, and Save starts a
 * SaveID3InfoViewAction. Both actions are reached through getInstance, and the getters expose the
 * fields and the list.
 */
package org.ixretro.namtia.view.forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.ixretro.namtia.view.actions.FindTrackResults;
import org.ixretro.namtia.view.actions.SaveID3InfoViewAction;
import org.ixretro.namtia.view.util.ViewUtilities;
import org.ixretro.namtia.vo.SongVO;
import org.ixretro.namtia.vo.musicbrainz.MBTrackResultItem;

/**
 * Ventana de edición de la información (ID3) de una canción, con las sugerencias de MusicBrainz.
 */
public class EditID3InfoWindow extends JDialog {

    /**
     * Set through setSong; showWindow reads its title with no null check, so it must be set first.
     */
    private SongVO song;

    private JTextField songTitle;
    private JTextField artistName;
    private JTextField albumTitle;
    private JTextField albumYear;
    /**
     * Its entries are MBTrackResultItem objects, as the selection listener casts them.
     */
    private JList musicBrainzResultsList;

    public EditID3InfoWindow() {
        initComponents();
    }

    private void initComponents() {
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Edit_ID3_Info"));

        songTitle = new JTextField(30);
        artistName = new JTextField(30);
        albumTitle = new JTextField(30);
        albumYear = new JTextField(4);

        // Four rows, each a label and its field, with 5-pixel gaps.
        JPanel fields = new JPanel(new GridLayout(4, 2, 5, 5));
        fields.add(new JLabel(messages.getString("Title:_")));
        fields.add(songTitle);
        fields.add(new JLabel(messages.getString("Artist:_")));
        fields.add(artistName);
        fields.add(new JLabel(messages.getString("Album:_")));
        fields.add(albumTitle);
        fields.add(new JLabel(messages.getString("Year:_")));
        fields.add(albumYear);

        musicBrainzResultsList = new JList();
        musicBrainzResultsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Elegir una sugerencia la copia en los campos
        musicBrainzResultsList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                // Reacts once per finished change and skips the event with no selection that comes
                // when the model is replaced or the selection is cleared.
                if (!evt.getValueIsAdjusting() && musicBrainzResultsList.getSelectedValue() != null) {
                    copySuggestion((MBTrackResultItem) musicBrainzResultsList.getSelectedValue());
                }
            }
        });
        JScrollPane resultsPane = new JScrollPane(musicBrainzResultsList);
        resultsPane.setBorder(BorderFactory.createTitledBorder(messages.getString("MusicBrainz_suggestions:")));
        resultsPane.setPreferredSize(new Dimension(400, 150));

        JButton saveButton = new JButton(messages.getString("Save"));
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SaveID3InfoViewAction action = SaveID3InfoViewAction.getInstance();
                // getInstance may give null, and then the click does nothing.
                if (action != null) {
                    action.start();
                }
            }
        });

        getContentPane().add(fields, BorderLayout.NORTH);
        getContentPane().add(resultsPane, BorderLayout.CENTER);
        getContentPane().add(ViewUtilities.buttonsPanel(saveButton, this), BorderLayout.SOUTH);
        pack();
    }

    private void copySuggestion(MBTrackResultItem track) {
        // The title is always replaced; artist and album keep their text when the suggestion has
        // none, and the year is never touched.
        songTitle.setText(track.getTitle());
        if (track.getArtist() != null) {
            artistName.setText(track.getArtist().getName());
        }
        if (track.getRelease() != null) {
            albumTitle.setText(track.getRelease().getTitle());
        }
    }

    /**
     * Fills the fields from the song, shows the window and starts the search of suggestions.
     */
    public void showWindow() {
        songTitle.setText(song.getTitle());
        // A missing artist or album leaves an empty field, and the year always starts empty.
        artistName.setText(song.getArtist() != null ? song.getArtist().getName() : "");
        albumTitle.setText(song.getAlbum() != null ? song.getAlbum().getName() : "");
        albumYear.setText("");
        // An empty model drops the previous song's suggestions before the new search starts.
        musicBrainzResultsList.setModel(new DefaultListModel());
        setVisible(true);
        // Started only after setVisible returns; a null instance means no search runs.
        FindTrackResults search = FindTrackResults.getInstance(song);
        if (search != null) {
            search.start();
        }
    }

    public SongVO getSong() {
        return song;
    }

    public void setSong(SongVO song) {
        this.song = song;
    }

    public JTextField getSongTitle() {
        return songTitle;
    }

    public JTextField getArtistName() {
        return artistName;
    }

    public JTextField getAlbumTitle() {
        return albumTitle;
    }

    public JTextField getAlbumYear() {
        return albumYear;
    }

    /**
     * Each showWindow call installs a new model, so code that fills the list must fetch its model
     * after that call.
     */
    public JList getMusicBrainzResultsList() {
        return musicBrainzResultsList;
    }
}
