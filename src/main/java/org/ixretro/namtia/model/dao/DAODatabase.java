/*
 * Creates the embedded database schema, checks whether it exists and shuts the database down, all
 * through the Connection passed to the constructor, which this class never opens or closes.
 * createTables builds the preferences, artist, album, song and playlist tables and then inserts
 * one default preferences row. testTables returns true only when that row can be read, so it tells
 * whether createTables has already completed.
 */
package org.ixretro.namtia.model.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.common.exceptions.ModelException;

public class DAODatabase {

    // Declaraci?n de las consultas necesarias para generar las tablas sobre la base de datos
    private Connection conn = null;

    /**
     * A readable row in PREFERENCES is taken as proof of a complete schema, because createTables
     * inserts it only after every table exists.
     */
    private static final String TEST_TABLES = "SELECT * FROM PREFERENCES"; 
    /**
     * CACHED TABLE and SHUTDOWN COMPACT are HSQLDB syntax.
     */
    private static final String CREATE_ARTIST_TABLE = 
        "CREATE CACHED TABLE ARTIST( " +
        "IDENTIFIER         VARCHAR(15)    PRIMARY KEY, " + 
        "NAME               VARCHAR(100), " +
        "ID_MB              VARCHAR(50) )";
    /**
     * ID_ARTIST holds an artist's IDENTIFIER (see DAOAlbum), but no foreign key is declared, so
     * only the code keeps the link consistent.
     */
    private static final String CREATE_ALBUM_TABLE = 
        "CREATE CACHED TABLE ALBUM( " +
        "IDENTIFIER          VARCHAR(15)    PRIMARY KEY, " +
        "ID_ARTIST   VARCHAR(15), " +
        "NAME        VARCHAR(100), " +
        "ID_MB       VARCHAR(50), " +
        "COVER       VARCHAR(100) )";
    private static final String CREATE_SONG_TABLE = 
        "CREATE CACHED TABLE SONG( " +
        "IDENTIFIER  VARCHAR(15) PRIMARY KEY, " +
        "ID_ARTIST   VARCHAR(15)," +
        "ID_ALBUM    VARCHAR(15), " +
        "PATH        VARCHAR(300) NOT NULL, " +
        "NAME        VARCHAR(100), " +
        "DURATION    VARCHAR(6), " +
        "ID_MB       VARCHAR(50) )";
    /**
     * ID_SONG is the primary key, so a song can appear at most once in the playlist.
     */
    private static final String CREATE_PLAYLIST_TABLE = 
        "CREATE CACHED TABLE PLAYLIST( " +
        "ID_SONG  VARCHAR(15) PRIMARY KEY, " +
        "POSITION_NUMBER INT)";
    private static final String CREATE_PREFERENCES_TABLE = 
        "CREATE CACHED TABLE PREFERENCES( " +
        "CURRENT_DIRECTORY   VARCHAR(250), " +
        "PROXY_ADDRESS       VARCHAR(100), " +
        "PROXY_PORT          VARCHAR(5), " +
        "ENABLE_INTERNET      CHAR(1))";
    /**
     * Seeds the single preferences row with internet enabled ('T') and no directory or proxy.
     */
    private static final String INSERT_DEFAULT_PREFERENCES = "INSERT INTO PREFERENCES (CURRENT_DIRECTORY, PROXY_ADDRESS, PROXY_PORT, ENABLE_INTERNET) VALUES (NULL, NULL, NULL, 'T')";
    
    private static final String SHUTDOWN_DATABASE = "SHUTDOWN COMPACT";
    /**
     * Constructor que recibe la conexi?n a la base de datos
     */
    public DAODatabase(Connection con) {
        this.conn = con;
    }
    
    /**
     * M?todo que crea todas las tablas necesarias en la base de datos
     * @throws ModelException
     */
    public void createTables () throws ModelException{
        // Statements run one at a time in a fixed order, and the first SQLException stops the
        // sequence and is wrapped in ModelException. Tables created before the failure are not
        // dropped here. Because the CREATEs have no IF NOT EXISTS, a second call fails at
        // PREFERENCES.
        PreparedStatement stm = null;
        
        try{
            stm = conn.prepareStatement(CREATE_PREFERENCES_TABLE);
            stm.execute();
            // Each statement is closed before stm is reassigned; the last one is closed in the
            // finally block.
            stm.close();
            stm = conn.prepareStatement(CREATE_ARTIST_TABLE);
            stm.execute();
            stm.close();
            stm = conn.prepareStatement(CREATE_ALBUM_TABLE);
            stm.execute();
            stm.close();
            stm = conn.prepareStatement(CREATE_SONG_TABLE);
            stm.execute();
            stm.close();
            stm = conn.prepareStatement(CREATE_PLAYLIST_TABLE);
            stm.execute();
            stm.close();
            
            // Runs last, so a preferences row exists only after all five CREATE statements
            // succeeded.
            stm = conn.prepareStatement(INSERT_DEFAULT_PREFERENCES);
            stm.executeUpdate();
            
        } catch (SQLException e){
            throw new ModelException (e);
        }
        finally{
            if (stm!=null)
            try {
                stm.close();
            } catch (SQLException e) {
                throw new ModelException(e);
            }
        }
    }
    
    /**
     * Any SQLException, such as PREFERENCES not existing, becomes false instead of an exception,
     * and an existing but empty PREFERENCES also gives false. A ModelException comes out only if
     * closing the statement fails.
     */
    public boolean testTables () throws ModelException{
        boolean exist = true;
        ResultSet rs = null;
        PreparedStatement stm = null;
        try{
            stm = conn.prepareStatement(TEST_TABLES);
            rs = stm.executeQuery();
            if (!rs.next()){
                exist = false;
                System.out.println("No existen las tablas todavia !!!!!");
            } 
        } catch (SQLException e){
            exist = false;
            System.out.println("No existen las tablas todavia !!!!!");
        }
        finally{
            if (stm!=null)
            try {
                stm.close();
            } catch (SQLException e) {
                throw new ModelException(e);
            }
        }
        
        if (exist) System.out.println("Ya existen las tablas!!!!!!");
        
        return exist;
    }
    
    /**
     * In HSQLDB this closes the database and compacts its files, so it belongs after all other
     * work on this connection.
     */
    public void closeDatabase() throws ModelException{
        PreparedStatement stm = null;
        try{
            stm = conn.prepareStatement(SHUTDOWN_DATABASE);
            stm.execute();
            
        } catch (SQLException e){
            throw new ModelException (e);
        }
        finally{
            if (stm!=null)
            try {
                stm.close();
            } catch (SQLException e) {
                throw new ModelException(e);
            }
        }
    }
}
