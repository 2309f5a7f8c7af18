package org.ixretro.namtia.view.util;

import javax.swing.DefaultListModel;

import org.ixretro.namtia.vo.CurrentAlbumListItemVO;

/**
 * Modelo de la lista de pistas del álbum actual.
 */
public class CurrentAlbumListModel extends DefaultListModel {

    /**
     * The list shows each item through its toString, which gives the title and the duration.
     */
    public void addItem(CurrentAlbumListItemVO item) {
        addElement(item);
    }
}
