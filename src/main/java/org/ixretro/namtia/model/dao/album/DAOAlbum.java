/*
 * Maps album rows to AlbumVO objects for the insert, read, remove and update operations inherited
 * from DAOGeneric, supplying the SQL and the parameter and column binding those operations call.
 * Every query lists its columns in the same order (identifier, id_artist, id_mb, name, cover), and
 * fillQuery and fillVO walk that order with a running index.
 */
package org.ixretro.namtia.model.dao.album;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.model.dao.DAOGeneric;
import org.ixretro.namtia.vo.AlbumVO;
import org.ixretro.namtia.vo.ArtistVO;
import org.ixretro.namtia.vo.GenericVO;

public class DAOAlbum extends DAOGeneric {

    public DAOAlbum (Connection conn){
        super (conn);
        
        this.INSERT_QUERY="INSERT INTO album (identifier, id_artist, id_mb, name, cover) VALUES (?,?,?,?,?)";
        this.REMOVE_QUERY="DELETE FROM album WHERE identifier = ?";
        this.READ_QUERY="SELECT identifier, id_artist, id_mb, name, cover FROM album WHERE identifier = ?";
        // fillQuery fills the five SET placeholders from the VO and fillKeyWithVO puts the same
        // identifier in the sixth, so update cannot change an album's key.
        this.UPDATE_QUERY="UPDATE album SET identifier=?, id_artist=?, id_mb=?, name=?, cover=? WHERE identifier=?";
    }
    
    protected int fillQuery (PreparedStatement stm, GenericVO vo) throws SQLException {
        AlbumVO album = (AlbumVO) vo;
        int id = 1;
                
        stm.setString (id++, album.getIdentifier());
        if (album.getArtist()!=null)
            stm.setString (id++, album.getArtist().getIdentifier());
        else stm.setString (id++, null);
        stm.setString (id++, album.getIdMusicBrainz());
        stm.setString (id++, album.getName());
        stm.setString (id++, album.getCoverPath());
        
        // Returns the next free index, 6 after the five columns, which update passes to
        // fillKeyWithVO for the WHERE placeholder.
        return id;
    }
    protected GenericVO fillVO (ResultSet rs) throws SQLException {
        AlbumVO album = new AlbumVO ();
        int id = 1;
        
        album.setIdentifier(rs.getString(id++));
        String idArtist = rs.getString (id++);
        // A null id_artist leaves the artist unset; otherwise only the artist's identifier is
        // filled and no artist row is read.
        if (idArtist!=null){
            ArtistVO artist = new ArtistVO ();
            artist.setIdentifier(idArtist);
            album.setArtist(artist);
        }
        album.setIdMusicBrainz(rs.getString(id++));
        album.setName(rs.getString (id++));
        album.setCoverPath(rs.getString (id++));
        
        return album;
    }
    
    protected PreparedStatement fillKeyWithObjects (PreparedStatement stm, int id, Object identifiers) throws SQLException{
        // identifiers must be a String, or the cast throws ClassCastException.
        stm.setString(id++, (String) identifiers);
        return stm;
    }
    protected PreparedStatement fillKeyWithVO (PreparedStatement stm, int id, GenericVO vo) throws SQLException{
        stm.setString(id++, ((AlbumVO)vo).getIdentifier());
        return stm;
    }
}
