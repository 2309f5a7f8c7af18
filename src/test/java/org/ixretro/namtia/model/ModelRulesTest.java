/*
 * Tests the database layer through SessionModelFacade and model actions against a database created
 * in this class's fresh home. It covers the following rules: finders return an empty collection
 * when nothing matches, and saving reuses stored songs, artists and albums found by identifier or
 * by name without regard to case. A failed action is rolled back, and a read on a broken
 * connection throws instead of returning nothing. It also checks that the playlist keeps its order
 * and is replaced whole, and that the enableInternet preference round-trips true, false and null.
 * createTables prepares one database once, and every test shares it, so what one test saves stays
 * there for the others.
 */
package org.ixretro.namtia.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.ixretro.namtia.TestSupport;
import org.ixretro.namtia.common.Constants;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ActionProcessor;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.album.FindAlbumsByArtistLiteModelAction;
import org.ixretro.namtia.model.action.playlist.FindPlaylist;
import org.ixretro.namtia.model.action.song.SaveSongModelAction;
import org.ixretro.namtia.model.dao.playlist.DAOPlaylist;
import org.ixretro.namtia.session.actions.search.FinderActionsFactory;
import org.ixretro.namtia.session.facade.SessionModelFacade;
import org.ixretro.namtia.session.facade.SessionViewFacade;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.PlaylistItemVO;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the database layer that the jobs rest on, through the session's model facade.
 */
public class ModelRulesTest {

    /**
     * Static and shared by all tests; it is built when the class loads, before createTables
     * changes user.home.
     */
    private static SessionModelFacade facade = new SessionModelFacade();

    @BeforeClass
    public static void createTables() throws Exception {
        // An empty home means the first successful initDatabase must create the tables.
        File home = TestSupport.freshHome("ModelRulesTest");
        // A database that cannot be opened fails the start, instead of a pool waiting for it
        File blocked = new File(home, ".namtia");
        blocked.createNewFile();
        // The failure is reported by returning false, not by throwing.
        assertFalse(new SessionViewFacade().initDatabase());
        blocked.delete();
        // With the file gone the same call succeeds.
        assertTrue(new SessionViewFacade().initDatabase());
        // A second start finds the tables there
        assertTrue(new SessionViewFacade().initDatabase());
    }

    /**
     * Each call makes new SongVO, ArtistVO and AlbumVO objects with new identifiers, so a saved
     * copy can only match a stored one by its names; the album's artist is the same object as the
     * song's.
     */
    private static SongVO song(String title, String artist, String album) {
        SongVO song = new SongVO("/music/" + title + ".mp3");
        song.setTitle(title);
        ArtistVO artistVO = new ArtistVO();
        artistVO.setName(artist);
        song.setArtist(artistVO);
        AlbumVO albumVO = new AlbumVO();
        albumVO.setName(album);
        albumVO.setArtist(artistVO);
        song.setAlbum(albumVO);
        return song;
    }

    /**
     * Keeps the iteration order, so comparing with a list also checks order.
     */
    private static List titles(Collection songs) {
        List titles = new ArrayList();
        for (Iterator it = songs.iterator(); it.hasNext();) {
            titles.add(((SongVO) it.next()).getTitle());
        }
        return titles;
    }

    @Test
    public void findersOfEveryTypeGiveAnEmptyCollectionWhenNothingMatches() throws Exception {
        // Runs every integer search type code from SEARCH_TYPE_VALUE_ALL through
        // SEARCH_TYPE_VALUE_SONG inclusive.
        for (int type = Constants.SEARCH_TYPE_VALUE_ALL; type <= Constants.SEARCH_TYPE_VALUE_SONG; type++) {
            Collection found = new FinderActionsFactory("no such thing", new Integer(type)).getAction().find();
            assertEquals("search type " + type, 0, found.size());
        }
    }

    @Test
    public void savingFindsTheStoredSongArtistAndAlbumByIdentifierThenByName() throws Exception {
        SongVO stored = facade.saveSong(song("Echo", "Marta Soler", "Quiet Rooms"));

        // The identifier here is new, so the stored song is matched by title, artist and album
        // names compared without case.
        SongVO sameTitle = facade.saveSong(song("ECHO", "marta soler", "quiet rooms"));
        assertEquals(stored.getIdentifier(), sameTitle.getIdentifier());

        // A new title makes a new song, but its artist and album are matched by name without case
        // to the stored ones.
        SongVO other = facade.saveSong(song("Echo Again", "MARTA SOLER", "Quiet Rooms"));
        assertEquals(stored.getArtist().getIdentifier(), other.getArtist().getIdentifier());
        assertEquals(stored.getAlbum().getIdentifier(), other.getAlbum().getIdentifier());

        // A song known by its identifier is found by it, whatever its title now
        SongVO renamed = song("Not Echo", "Marta Soler", "Quiet Rooms");
        renamed.setIdentifier(stored.getIdentifier());
        SongVO found = facade.saveSong(renamed);
        assertEquals(stored.getIdentifier(), found.getIdentifier());
        // The stored title comes back, so saving a known song returns the stored row and does not
        // write the new title.
        assertEquals("Echo", found.getTitle());
        // A song with no title yet is equal only by its identifier
        assertFalse(stored.equals(new SongVO()));
    }

    @Test
    public void aFailedActionIsUndoneAndADatabaseErrorIsNoEmptyResult() throws Exception {
        try {
            // The action saves on the processor's connection and then throws, so the finder below
            // sees no Lost song only if the save was rolled back.
            new ActionProcessor(new ModelAction() {
                public Object execute(Connection conn) throws ModelException {
                    new SaveSongModelAction(song("Lost", "Nobody", "None")).execute(conn);
                    throw new ModelException("failed after saving");
                }
            }).execute();
            // Reached only when execute returns normally; only ModelException is caught.
            fail();
        } catch (ModelException expected) {
        }
        assertEquals(0, new FinderActionsFactory("Lost", new Integer(Constants.SEARCH_TYPE_VALUE_SONG)).getAction().find().size());

        // An in-memory HSQLDB connection that is closed at once; each reader given it must throw
        // ModelException instead of returning an empty result.
        Connection closed = DriverManager.getConnection("jdbc:hsqldb:mem:closed", "sa", "");
        closed.close();
        ModelAction[] readers = { new FindPlaylist(), new FindAlbumsByArtistLiteModelAction("any") };
        for (int i = 0; i < readers.length; i++) {
            try {
                readers[i].execute(closed);
                fail(readers[i].getClass().getName());
            } catch (ModelException expected) {
            }
        }
    }

    @Test
    public void thePlaylistIsStoredInItsOrderAndReplacedWhole() throws Exception {
        // Indexes 0, 1 and 2 are taken to be One, Two and Three as saved.
        List songs = new ArrayList(facade.saveSongs(Arrays.asList(new SongVO[] {
                song("One", "A", "X"), song("Two", "A", "X"), song("Three", "B", "Y") })));
        facade.savePlaylist(Arrays.asList(new Object[] { songs.get(2), songs.get(0), songs.get(1) }));
        // Saved as songs 2, 0, 1, the playlist reads back Three, One, Two, in the order it was
        // saved.
        assertEquals(Arrays.asList(new String[] { "Three", "One", "Two" }), titles(facade.getPlaylist()));

        facade.savePlaylist(Arrays.asList(new Object[] { songs.get(1) }));
        // A second save with one song leaves only Two, so the old items are not kept.
        assertEquals(Arrays.asList(new String[] { "Two" }), titles(facade.getPlaylist()));

        // Updating an item puts its song at its position
        final PlaylistItemVO item = new PlaylistItemVO();
        item.setIdSong(((SongVO) songs.get(0)).getIdentifier());
        // Position 1 is the single item saved just above, so positions count from 1; the update
        // puts One in it.
        item.setPosition(new Integer(1));
        new ActionProcessor(new ModelAction() {
            public Object execute(Connection conn) throws ModelException {
                return new DAOPlaylist(conn).update(item);
            }
        }).execute();
        assertEquals(Arrays.asList(new String[] { "One" }), titles(facade.getPlaylist()));

        facade.savePlaylist(new ArrayList());
        // Saving an empty list leaves no items.
        assertEquals(0, facade.getPlaylist().size());
    }

    @Test
    public void preferenceBooleansAreStoredAndReadBack() throws Exception {
        PreferencesVO preferences = facade.getPreferences();
        // A new database's preferences start with Internet use enabled.
        assertEquals(Boolean.TRUE, preferences.getEnableInternet());

        preferences.setEnableInternet(Boolean.FALSE);
        facade.savePreferences(preferences);
        assertEquals(Boolean.FALSE, facade.getPreferences().getEnableInternet());

        preferences.setEnableInternet(null);
        facade.savePreferences(preferences);
        // Null is stored as null, not read back as false.
        assertNull(facade.getPreferences().getEnableInternet());

        preferences.setEnableInternet(Boolean.TRUE);
        facade.savePreferences(preferences);
        // Ends with the value back at TRUE, as it started.
        assertEquals(Boolean.TRUE, facade.getPreferences().getEnableInternet());
    }
}
