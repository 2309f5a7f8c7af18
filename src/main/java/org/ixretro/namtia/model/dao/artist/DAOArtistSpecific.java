/*
 * Adds name lookups to the artist DAO: a case-insensitive substring search that returns every
 * match, and a case-insensitive exact read that returns one artist. Both run their own prepared
 * statement on the inherited connection. They turn each row into an ArtistVO through
 * DAOArtist.fillVO, so their SELECT lists keep its identifier, id_mb, name order. A miss is
 * reported as a ModelException wrapping a DataNotFoundException, never as an empty result.
 */
package org.ixretro.namtia.model.dao.artist;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.vo.ArtistVO;

public class DAOArtistSpecific extends DAOArtist {

	/**
	 * The search term is wrapped in % wildcards and both sides are upper-cased, so for example
	 * 'beat' matches a stored 'The Beatles'.
	 */
	private static final String FIND_BY_NAME = "SELECT identifier, id_mb, name FROM artist WHERE UCASE(name) LIKE UCASE('%'||?||'%')";
	/**
	 * Exact comparison that ignores only case, so 'ABBA' and 'abba' read the same row.
	 */
	private static final String READ_BY_NAME = "SELECT identifier, id_mb, name FROM artist WHERE UCASE(name) = UCASE(?)";
        
    public DAOArtistSpecific(Connection connection) {
        super(connection);        
    }
    
    public Collection findByName(String name) throws ModelException {
    	return findBy(FIND_BY_NAME, name);    	
    }
    
    /**
     * Runs query with key bound to its single placeholder and collects one ArtistVO per row; an
     * empty collection is never returned.
     */
    protected Collection findBy(String query, String key) throws ModelException {
    	Collection result = new ArrayList();
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = conn.prepareStatement(query);
            stm.setString(1, key);
            rs = stm.executeQuery();
            while (rs.next()) {
            	ArtistVO artist = (ArtistVO)super.fillVO(rs);
            	result.add(artist);
            }
            // Empty results are signalled by exception, so callers catch ModelException rather
            // than test for an empty collection.
            if (result.isEmpty()) {
            	throw new ModelException(new DataNotFoundException("Albums not found!"));
            }
        } catch (SQLException e) {
            throw new ModelException(e);
        } finally {
            if (stm != null) {
                try {
                    stm.close();
                } catch (SQLException closeException) {
                    throw new ModelException(closeException);                            
                }
            }
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException closeException) {
                    throw new ModelException(closeException);                            
                }
            }
        }
        return result;            
    }


    /**
     * Lookup for an artist being the argument value its name.
     * If no artist is found a DataNotFoundException will be thrown (Wrapped in a ModelException).
     * 
     * @param name Artist name
     * @return ArtistVO found
     * @throws ModelException
     */
    public ArtistVO readByName(String name) throws ModelException { 
        PreparedStatement stm = null;        
        ResultSet rs = null;                
        ArtistVO vo = null;
        try {
            stm = conn.prepareStatement(READ_BY_NAME);
            // Binds name as a string at position 1, the only placeholder in READ_BY_NAME.
            stm = fillKeyWithObjects(stm, 1, name);
            rs = stm.executeQuery();
            // Only the first row is read; if several artists share a name ignoring case, the rest
            // are skipped.
            if (rs.next()) {
                vo = (ArtistVO)super.fillVO(rs);
            } else {                
                throw new ModelException(new DataNotFoundException());
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ModelException(e);
        } finally {
        	// Only the statement is closed here; under JDBC, closing a statement also closes its
        	// open ResultSet.
        	try {
        		if (stm != null) {
        			stm.close();
        		}
			} catch (SQLException closeException) {
				System.out.println("Error while closing connection and/or PreparedStatement to the DB");
				closeException.printStackTrace();
                throw new ModelException(closeException);
			}
        }
        return vo;
    }

}
