package org.ixretro.namtia.model.facade;

import java.util.Collection;

import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.model.action.ActionProcessor;
import org.ixretro.namtia.model.action.CreateDatabaseTablesAction;
import org.ixretro.namtia.model.action.ModelAction;
import org.ixretro.namtia.model.action.SaveSongsCollectionModelAction;
import org.ixretro.namtia.model.action.ShutdownDatabase;
import org.ixretro.namtia.model.action.album.FindAlbumsByNameFullModelAction;
import org.ixretro.namtia.model.action.album.FindAlbumsByNameLiteModelAction;
import org.ixretro.namtia.model.action.artist.FindArtistsByNameLiteModelAction;
import org.ixretro.namtia.model.action.artist.FindArtistsByNameWithAlbumsFullModelAction;
import org.ixretro.namtia.model.action.artist.FindArtistsByNameWithAlbumsLiteModelAction;
import org.ixretro.namtia.model.action.playlist.FindPlaylist;
import org.ixretro.namtia.model.action.playlist.PersistPlaylist;
import org.ixretro.namtia.model.action.preferences.FindPreferences;
import org.ixretro.namtia.model.action.preferences.PersistPreferences;
import org.ixretro.namtia.model.action.song.FindSongsByTitleModelAction;
import org.ixretro.namtia.model.action.song.SaveSongModelAction;
import org.ixretro.namtia.vo.PreferencesVO;
import org.ixretro.namtia.vo.SongVO;

/**
 * Contiene los métodos correspondientes para llevar a cabo toda la
 * operativa de interacción con la base de datos.
 * Cada método crea la acción correspondiente y la ejecuta mediante
 * un ActionProcessor.
 */
public class ModelFacade {

	/**
	 * Crea las tablas de la base de datos.
	 * @throws ModelException si se produce algún error al crear las tablas
	 */
	public void createTables() throws ModelException {

        ModelAction action = new CreateDatabaseTablesAction();
        // Every facade method builds a new action and a new processor per call, so no state is
        // kept between calls; the processor decides how the action runs against the database.
        ActionProcessor processor = new ActionProcessor(action);
        processor.execute();

	}



    /**
	 * Persiste en la base de datos los datos de una canción.
	 * Para llamar a este método se pasará el objeto song ya
	 * seteado con los datos a persistir.
	 * @param song objeto song con los datos a persistir
	 * @return la canción devuelta por la acción de persistencia
	 * @throws ModelException si se produce un error al conectar con la base de datos o al grabar los datos
	 */
	public SongVO saveSong(SongVO song)
		throws ModelException {

        ModelAction action = new SaveSongModelAction(song);
        ActionProcessor processor = new ActionProcessor(action);
        // The cast trusts the save action to return a SongVO; any other result type fails here
        // with a ClassCastException rather than inside the action.
        return (SongVO)processor.execute();
	}
	/**
	 * Persiste en la base de datos los datos de una lista de canciones.
	 * Para llamar a este método se pasará la lista de canciones ya
	 * seteadas con los datos a persistir.
	 * @param songs colleccion de objetos song con los datos a persistir
	 * @return la colleccion devuelta por la acción de persistencia
	 * @throws ModelException si se produce un error al conectar con la base de datos o al grabar los datos
	 */
	public Collection saveSongs(Collection songs)
		throws ModelException {

        ModelAction action = new SaveSongsCollectionModelAction(songs);
        ActionProcessor processor = new ActionProcessor(action);
        // The returned collection comes from the action and is not the caller's argument unless
        // the action returns that same object.
        return (Collection)processor.execute();
	}



    /**
     * Persiste en la base de datos las preferencias del usuario
     * @param pref objeto de tipo PreferencesVO seteado con la informacion a guardar
     * @return las preferencias devueltas por la acción de persistencia
     * @throws ModelException si se produce un error al conectar con la base de datos o al grabar los datos
     */
    public PreferencesVO savePreferences(PreferencesVO pref)
		throws ModelException {

        ModelAction action = new PersistPreferences(pref);
        ActionProcessor processor = new ActionProcessor(action);
        // Callers should use the returned preferences rather than the argument, since the action
        // may return a different object.
        return (PreferencesVO)processor.execute();
	}
    /**
     * Recupera de la base de datos las preferencias del usuario
     * @return objeto de tipo PreferencesVO con los datos extraidos de la base de datos
     */
    public PreferencesVO getPreferences() throws ModelException {

        ModelAction action = new FindPreferences();
        ActionProcessor processor = new ActionProcessor(action);
        // The result is passed on unchecked, so a null from the find action reaches the caller as
        // null.
        return (PreferencesVO) processor.execute();
	}



	/**
     * Graba en la base de datos las canciones que componen la lista de reproducción
     * @param playlist Colección correspondiente a la lista de reproducción.
     * @throws ModelException si se produce algún error al conectar con la base de datos
     */
    public void savePlaylist(Collection playlist)
        throws ModelException {
        // The whole collection is handed to one action, so the playlist is written in a single
        // execution.
        ModelAction action = new PersistPlaylist(playlist);
        ActionProcessor processor = new ActionProcessor(action);
        processor.execute();
    }
    /**
     * Busca en la base de datos todas las canciones que forman la lista de reproducción
     * @return Una colección con las canciones recuperadas de la base de datos
     * @throws ModelException Si se produce algún error accediendo a la base de datos
     */
    public Collection getPlaylist()
        throws ModelException {

        ModelAction action = new FindPlaylist();
        ActionProcessor processor = new ActionProcessor(action);
        // The cast is unchecked; the element type of the collection depends on the find action.
        return  (Collection)processor.execute();
    }



    /**
     * Cierra la base de datos
     */
    public void closeDatabase() throws ModelException {
        ModelAction action = new ShutdownDatabase();
        ActionProcessor processor = new ActionProcessor(action);
        // After this call, further facade calls depend on whether the action leaves the database
        // reachable.
        processor.execute();
    }



    /**
     * Método para buscar canciones según su título
     * @param title Título a buscar
     * @return Colección de canciones encontradas
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findSongsByTitle(String title) throws ModelException {
        // The title is passed to the action as is, including null or an empty string; how those
        // match is left to the action.
        return (Collection) new ActionProcessor(new FindSongsByTitleModelAction(title)).execute();
    }
    /**
     * Método para buscar los nombres de los álbumes que coinciden con la expresión
     * del parámetro
     * @param name Nombre introducido por el usuario
     * @return Colección de álbumes con estos nombres
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findAlbumsByNameLite(String name) throws ModelException {
        // The Lite variant returns album names only, while the Full variant below returns the full
        // album data.
        return (Collection) new ActionProcessor(new FindAlbumsByNameLiteModelAction(name)).execute();
    }
    /**
     * Método para buscar los detalles de un álbum conocido su nombre
     * @param name Nombre del álbum
     * @return Colección de álbumes con los datos de los álbumes
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findAlbumsByNameFull(String name) throws ModelException {
        return (Collection) new ActionProcessor(new FindAlbumsByNameFullModelAction(name)).execute();
    }



    /**
     * Método para buscar los nombres de los artistas conociendo esta expresión
     * @param name Nombre introducido por el usuario
     * @return Colección de artistas con estos nombres
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findArtistsByNameLite(String name) throws ModelException {
        return (Collection) new ActionProcessor(new FindArtistsByNameLiteModelAction(name)).execute();
    }
    /**
     * Método para buscar nombres de artistas y de sus álbumes conociendo uno de estos nombres
     * @param name Nombre de un artista o álbum
     * @return Colección de artistas con sus nombres de álbumes
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findArtistsByNameWithAlbumsLite(String name) throws ModelException {
        // The name may match either an artist or an album, so one search can return artists found
        // through their albums.
        return (Collection) new ActionProcessor(new FindArtistsByNameWithAlbumsLiteModelAction(name)).execute();
    }
    /**
     * Método para buscar los detalles de un artista conocido su nombre con sus álbumes
     * @param name Nombre del artista
     * @return Colección de artistas con sus álbumes con todos los datos
     * @throws ModelException Si se produce algún error para conectar con la base de datos o en la ejecución del SQL
     */
    public Collection findArtistsByNameWithAlbumsFull(String name) throws ModelException {
        // Same search by name as the Lite artist query, but returning full album data for each
        // artist.
        return (Collection) new ActionProcessor(new FindArtistsByNameWithAlbumsFullModelAction(name)).execute();
    }


}
