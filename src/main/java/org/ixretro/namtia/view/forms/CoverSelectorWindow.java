/*
 * Dialog that lists the cover images ViewFacade finds for a song and saves the chosen one.
 * bringUpPanel stores the song, fills the list and shows the window; Save then runs
 * saveSelectedCover, which writes the image through SaveAlbumCoverViewAction and puts it on the
 * main window's cover label. bringUpPanel must run before Save, because saving reads the stored
 * song.
 */
package org.ixretro.namtia.view.forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.ixretro.namtia.common.SystemValues;
import org.ixretro.namtia.view.ViewController;
import org.ixretro.namtia.view.actions.SaveAlbumCoverViewAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.view.util.ViewUtilities;
import org.ixretro.namtia.vo.SongVO;

/**
 * Ventana para elegir la carátula del álbum de una canción entre las encontradas.
 */
public class CoverSelectorWindow extends JDialog {

    /**
     * Kept from the last bringUpPanel call; saveSelectedCover takes the album identifier from it.
     */
    private SongVO song;

    private JLabel currentCoverLabel;
    private JList coversList;

    public CoverSelectorWindow() {
        initComponents();
    }

    private void initComponents() {
        ResourceBundle messages = ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages"); // NOI18N
        setTitle(messages.getString("Covers"));

        currentCoverLabel = new JLabel();
        currentCoverLabel.setBorder(BorderFactory.createTitledBorder(messages.getString("Current_cover:")));

        coversList = new JList();
        coversList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With HORIZONTAL_WRAP and a visible row count of -1, the covers fill rows as wide as the
        // list and wrap onto new rows, as many per row as fit.
        coversList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        coversList.setVisibleRowCount(-1);
        JScrollPane coversPane = new JScrollPane(coversList);
        coversPane.setPreferredSize(new Dimension(500, 300));

        JButton saveButton = new JButton(messages.getString("Save"));
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveSelectedCover();
            }
        });

        getContentPane().add(currentCoverLabel, BorderLayout.NORTH);
        getContentPane().add(coversPane, BorderLayout.CENTER);
        getContentPane().add(ViewUtilities.buttonsPanel(saveButton, this), BorderLayout.SOUTH);
        pack();
    }

    /**
     * Shows the current cover and the covers found for the song's artist and album.
     */
    public void bringUpPanel(SongVO song, ImageIcon currentCover) {
        this.song = song;
        currentCoverLabel.setIcon(currentCover);
        DefaultListModel model = new DefaultListModel();
        // The search text is the artist name, a space and the album name; the song needs both an
        // artist and an album here. Each item found is cast to ImageIcon when it is saved.
        Iterator it = new ViewFacade().findCovers(song.getArtist().getName() + " " + song.getAlbum().getName()).iterator();
        while (it.hasNext()) {
            model.addElement(it.next());
        }
        coversList.setModel(model);
        // Packed again because the new current cover changes the label's size.
        pack();
        setVisible(true);
    }

    /**
     * The chosen cover is saved in the covers folder, named after the album, and becomes the main
     * window's cover.
     */
    private void saveSelectedCover() {
        ImageIcon cover = (ImageIcon) coversList.getSelectedValue();
        // With no selection nothing is saved and the window stays open.
        if (cover == null) {
            return;
        }
        // For example, a home of /home/user, a separator of / and album identifier 42 give
        // /home/user/.namtia/covers/42.png.
        String path = SystemValues.getUserHome() + SystemValues.getFileSeparator() + ".namtia/covers"
                + SystemValues.getFileSeparator() + song.getAlbum().getIdentifier() + ".png";
        new SaveAlbumCoverViewAction(path, cover.getImage()).execute();

        MainWindow mw = ViewController.getInstance().getMainWindow();
        mw.setCurrentCover(cover);
        JLabel lb = mw.getCoverLabel();
        // Scaled to the label's current width and height, so the label keeps its size.
        lb.setIcon(new ImageIcon(ViewUtilities.resizeTo(cover.getImage(), lb.getWidth(), lb.getHeight())));
        // Text and border are cleared so that only the image shows.
        lb.setText("");
        lb.setBorder(null);
        // Hidden, not disposed, so the same dialog can be brought up again.
        setVisible(false);
    }

    public JList getCoversList() {
        return coversList;
    }
}
