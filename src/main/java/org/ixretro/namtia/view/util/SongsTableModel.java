/*
 * Backs a Swing table with a private list of SongVO, one row per song, so a row number is the
 * song's position in the list, with four fixed columns. The table reads its rows and cells through
 * getRowCount and getValueAt. Each method that changes the list (clean, addSongs, updateSongs)
 * then fires a whole-table change so the view redraws every row.
 */
package org.ixretro.namtia.view.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.ixretro.namtia.vo.SongVO;

/**
 * Modelo de la tabla de resultados de búsqueda: una canción (SongVO) por fila.
 */
public class SongsTableModel extends AbstractTableModel {

    private static final String[] COLUMNS = { "Title", "Artist", "Album", "Duration" };

    private List songs = new ArrayList();

    public int getRowCount() {
        return songs.size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    /**
     * Column 0 gives the title, 1 and 2 the artist and album names (null when the song has none),
     * and any other index falls to the duration; a row out of range throws from the list.
     */
    public Object getValueAt(int row, int column) {
        SongVO song = getSong(row);
        switch (column) {
            case 0:
                return song.getTitle();
            case 1:
                return song.getArtist() != null ? song.getArtist().getName() : null;
            case 2:
                return song.getAlbum() != null ? song.getAlbum().getName() : null;
            default:
                return song.getDuration();
        }
    }

    public SongVO getSong(int row) {
        return (SongVO) songs.get(row);
    }

    public void clean() {
        songs.clear();
        fireTableDataChanged();
    }

    public void addSongs(Collection newSongs) {
        // Nothing is filtered, so a song given twice fills two rows.
        songs.addAll(newSongs);
        fireTableDataChanged();
    }

    /**
     * Each song of the table equal to one of the given songs is replaced by it.
     */
    public void updateSongs(Collection updatedSongs) {
        for (Iterator it = updatedSongs.iterator(); it.hasNext();) {
            SongVO song = (SongVO) it.next();
            // Rows are found through the songs' equals, and indexOf stops at the first match, so a
            // later copy of the same song keeps its old version.
            int row = songs.indexOf(song);
            if (row != -1) {
                songs.set(row, song);
            }
        }
        // Fired even when no song matched.
        fireTableDataChanged();
    }
}
