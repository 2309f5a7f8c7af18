/*
 * Dialog that shows the lyrics of a song. showWindow asks ViewFacade for results and sorts them
 * into the text area or the list. Picking a list entry starts a GetSongLyricsViewAction with that
 * entry's link.
 */
package org.ixretro.namtia.view.forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.ixretro.namtia.view.actions.GetSongLyricsViewAction;
import org.ixretro.namtia.view.facade.ViewFacade;
import org.ixretro.namtia.vo.LyricsResultItemVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Ventana con la letra de una canción, o con la lista de canciones encontradas cuando son varias.
 */
public class LyricsWindow extends JDialog {

    private JList resultsList;
    private JTextArea lyricsTA;

    public LyricsWindow() {
        initComponents();
    }

    private void initComponents() {
        setTitle(ResourceBundle.getBundle("org/ixretro/namtia/view/util/messages").getString("Lyrics"));

        resultsList = new JList();
        resultsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Elegir una canción de la lista trae su letra
        resultsList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting() && resultsList.getSelectedValue() != null) {
                    // A null instance means the click fetches nothing.
                    GetSongLyricsViewAction action = GetSongLyricsViewAction.getInstance(((LyricsResultItemVO) resultsList.getSelectedValue()).getLink());
                    if (action != null) {
                        action.start();
                    }
                }
            }
        });
        JScrollPane resultsPane = new JScrollPane(resultsList);
        resultsPane.setPreferredSize(new Dimension(400, 100));

        // 20 rows by 40 columns, read only.
        lyricsTA = new JTextArea(20, 40);
        lyricsTA.setEditable(false);

        getContentPane().add(resultsPane, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(lyricsTA), BorderLayout.CENTER);
        pack();
    }

    /**
     * A single match comes as the lyrics themselves; several come as a list to choose from.
     */
    public void showWindow(SongVO song) {
        // Cleared first so the last song's lyrics don't remain when only a list comes back.
        lyricsTA.setText("");
        DefaultListModel model = new DefaultListModel();
        // A song without an artist sends null as the artist name.
        Iterator it = new ViewFacade().findSongLyrics(song.getTitle(), song.getArtist() != null ? song.getArtist().getName() : null).iterator();
        while (it.hasNext()) {
            Object result = it.next();
            // A String is lyrics text; anything else goes to the list, where the listener casts it
            // to LyricsResultItemVO. If several Strings come, the last one stays.
            if (result instanceof String) {
                lyricsTA.setText((String) result);
            } else {
                model.addElement(result);
            }
        }
        // A new model replaces the old list; it is empty when only lyrics came.
        resultsList.setModel(model);
        // The search runs on the calling thread, before the window appears.
        setVisible(true);
    }

    public JList getResultsList() {
        return resultsList;
    }

    public JTextArea getLyricsTA() {
        return lyricsTA;
    }
}
