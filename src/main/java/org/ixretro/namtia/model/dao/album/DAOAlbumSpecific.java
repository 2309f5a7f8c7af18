/*
 * Adds album searches to DAOAlbum: by name fragment, by artist identifier and by exact name. The
 * two list searches share findBy, which binds one string key and converts each row with the
 * inherited fillVO. This works only because every SELECT here lists the same five columns in the
 * same order. Both findBy and readByName report no match by throwing ModelException wrapping
 * DataNotFoundException, never by returning an empty result.
 */
package org.ixretro.namtia.model.dao.album;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.vo.AlbumVO;

public class DAOAlbumSpecific extends DAOAlbum {

    public DAOAlbumSpecific(Connection conn) {
        super (conn);
    }
    
    /**
     * This is a case-insensitive substring match. The key "beat" matches the name "The Beatles"
     * because both sides are upper-cased and the key is wrapped in %. Any % or _ in the key also
     * acts as a wildcard.
     */
    private static final String FIND_BY_NAME = "SELECT identifier, id_artist, id_mb, name, cover "+
        "FROM album WHERE UCASE(name) LIKE UCASE('%'||?||'%')";
    /**
     * Equality on id_artist, so albums saved without an artist are never returned.
     */
    private static final String FIND_BY_ARTIST= "SELECT identifier, id_artist, id_mb, name, cover "+
        "FROM album WHERE id_artist = ?";
    private static final String READ_BY_NAME = "SELECT identifier, id_artist, id_mb, name, cover "+
        "FROM album WHERE UCASE(name) = UCASE(?)";
    
    public Collection findByName (String name) throws ModelException{
        return findBy (FIND_BY_NAME,name);
    }
    public Collection findByArtist (String idArtist) throws ModelException{
        return findBy (FIND_BY_ARTIST,idArtist);
    }
    
    protected Collection findBy (String query, String key) throws ModelException{
        Collection result = new ArrayList ();
        
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = conn.prepareStatement(query);
            stm.setString(1,key);
            rs = stm.executeQuery();
            
            while (rs.next()){
                AlbumVO album = (AlbumVO) super.fillVO(rs);
                result.add(album);
            }
            // Callers never get an empty collection. This ModelException is not caught by the
            // SQLException handler, and the finally block still closes the statement.
            if (result.isEmpty()) throw new ModelException (new DataNotFoundException("Albums not found!"));
            
        } catch (SQLException e) {
            throw new ModelException (e);
        } 
        finally{
            if (stm!=null)
            try {
                stm.close();
            } catch (SQLException e1) {
                throw new ModelException(e1);
            }
            if (rs!=null){
                try {
                    rs.close();
                } catch (SQLException e2) {
                    throw new ModelException(e2);
                }
            }
        }
        return result;
    }
    
    public AlbumVO readByName (String name) throws ModelException{
        PreparedStatement stm = null;
        ResultSet rs = null;
        AlbumVO vo = null;
        try {
            stm = conn.prepareStatement(READ_BY_NAME);
            stm = fillKeyWithObjects (stm, 1, name);
            
            rs = stm.executeQuery();
            
            // When several albums share the name, only the first row is used. The query has no
            // ORDER BY, so which album that is may vary.
            if (rs.next()){
                vo=(AlbumVO)super.fillVO(rs);
            } else throw new ModelException (new DataNotFoundException ());
        } catch (SQLException e){
            e.printStackTrace();
            throw new ModelException (e);
        }
        finally{
            try{
                if (stm!=null) stm.close();
            } catch (SQLException e) {
                System.out.println ("Error while closing connection and/or PreparedStatement to the DB");
                e.printStackTrace();
                throw new ModelException (e);
            }
        }
        return vo;
    }
}
