package org.ixretro.namtia.view.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;

import org.ixretro.namtia.vo.SongVO;

/**
 * Modelo de la lista de reproducción: canciones (SongVO) en el orden en que se reproducen.
 */
public class PlayListModel extends DefaultListModel {

    public void addSong(SongVO song) {
        addElement(song);
    }

    /**
     * Songs already in the playlist are not added again.
     */
    public void addSongs(Collection songs) {
        // contains compares with equals. A song already in the list is skipped, and so is a repeat
        // within the collection, since its first copy is added first.
        for (Iterator it = songs.iterator(); it.hasNext();) {
            SongVO song = (SongVO) it.next();
            if (!contains(song)) {
                addSong(song);
            }
        }
    }

    public SongVO getSong(int index) {
        return (SongVO) get(index);
    }

    public Collection getAll() {
        // A new list, so adding to or removing from it leaves the model as it is.
        return new ArrayList(Arrays.asList(toArray()));
    }

    public void clean(Collection removedSongs) {
        for (Iterator it = removedSongs.iterator(); it.hasNext();) {
            // removeElement removes only the first element equal to the song.
            removeElement(it.next());
        }
    }

    public void randomize() {
        List songs = new ArrayList(getAll());
        Collections.shuffle(songs);
        // The shuffled copy is put back after clearing, so listeners get one removal of every
        // element and then the adds.
        clear();
        for (Iterator it = songs.iterator(); it.hasNext();) {
            addElement(it.next());
        }
    }

    /**
     * Each song of the playlist equal to a saved song is replaced by the saved version.
     */
    public void updateSongs(Collection savedSongs) {
        for (Iterator it = savedSongs.iterator(); it.hasNext();) {
            SongVO song = (SongVO) it.next();
            // Only the first equal element is replaced. A second copy added through addSong keeps
            // its old version.
            int index = indexOf(song);
            if (index != -1) {
                set(index, song);
            }
        }
    }
}
