package org.ixretro.namtia.model.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.ixretro.namtia.common.exceptions.DataNotFoundException;
import org.ixretro.namtia.common.exceptions.ModelException;
import org.ixretro.namtia.vo.GenericVO;

/**
 * Base DAO: a subclass assigns the four query strings in its constructor and binds parameters
 * through the abstract fill methods. The connection is shared, never opened or closed here.
 */
public abstract class DAOGeneric {
    
    protected Connection conn = null;
    //Declaraci?n de las consultas SQL necesarias. Deben ser creadas por cualquiera que implemente esta clase
    protected String INSERT_QUERY = null;
    protected String REMOVE_QUERY = null;
    protected String READ_QUERY = null;
    protected String UPDATE_QUERY = null;
    
    public DAOGeneric (Connection con){
        this.conn = con;
    }
    
    /**
     * Binds the VO fields starting at index 1 and returns the next free parameter index, so update
     * can append the key after the SET values.
     */
    protected abstract int fillQuery (PreparedStatement stm, GenericVO vo) throws SQLException;
    protected abstract GenericVO fillVO (ResultSet rs) throws SQLException;
    /**
     * Binds the key from a raw identifier object at the given index, used by read and remove.
     */
    protected abstract PreparedStatement fillKeyWithObjects (PreparedStatement stm, int id, Object identifiers) throws SQLException;
    /**
     * Binds the key taken from the VO at the given index, used by update for its WHERE clause.
     */
    protected abstract PreparedStatement fillKeyWithVO (PreparedStatement stm, int id, GenericVO vo) throws SQLException;
    
    //M?todos no abstractos. Proporcionan el acceso a las consultas necesarias.
    public String getInsertQuery (){
        return INSERT_QUERY;
    }
    public String getRemoveQuery (){
        return REMOVE_QUERY;
    }
    public String getReadQuery (){
        return READ_QUERY;
    }
    public String getUpdateQuery (){
        return UPDATE_QUERY;
    }
    
    /**
     * M?todo que realiza la inserci?n de los datos en la base de datos.
     * En este m?todo se ejecuta la consulta pre-definida m?s los datos especificados en el objeto
     * de valor que llama al m?todo.
     * Si la actualizaci?n fuera satisfactoria el m?todo devolvera un objeto de tipo GenericVO
     * con sus datos rellenos.
     * @param vo
     *          Objeto de valor que contiene los datos a introducir.
     * @return
     *          Objeto con los datos introducidos.
     * @throws ModelException
     */
    public GenericVO insert (GenericVO vo) throws ModelException {
        PreparedStatement stm = null;
        String query = getInsertQuery ();
        
        try {
            stm = conn.prepareStatement(query);
            
            //Metemos todos los datos del VO en la consulta
            fillQuery (stm, vo);
            
            int rows = stm.executeUpdate();
            
            // More than one affected row is treated as an error; zero rows is not checked and
            // passes silently.
            if (rows > 1) throw new ModelException ("Error tras la ejecuci?n de la consulta de inserci?n!!!");
        }
        catch (SQLException e){
            System.out.println ("Error de insercion -> "+e.getMessage());
            throw new ModelException(e);
        }
        finally{
            try{
                if (stm!=null) stm.close();
            } catch (SQLException e){
                System.out.println ("Error while closing connection and/or PreparedStatement to the DB");
                e.printStackTrace();
                throw new ModelException (e);
            }
        }
        return vo;
    }
    
    /**
     * Exactly one row is expected. No row throws ModelException wrapping DataNotFoundException;
     * any further rows are ignored.
     */
    public GenericVO read (Object identifiers) throws ModelException {
        PreparedStatement stm = null;
        String query = getReadQuery ();
        ResultSet rs = null;
        GenericVO vo = null;
        
        try {
            stm = conn.prepareStatement(query);
            stm = fillKeyWithObjects (stm, 1, identifiers);
            
            rs = stm.executeQuery();
            
            if (rs.next()){
                vo=fillVO(rs);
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
    
    /**
     * Deleting a key that does not exist is not an error, because the affected row count is
     * ignored.
     */
    public void remove (Object identifiers) throws ModelException {
        PreparedStatement stm = null;
        String query = getRemoveQuery ();
        
        try {
            stm = conn.prepareStatement(query);
            stm = fillKeyWithObjects (stm, 1, identifiers);
            stm.executeUpdate();
            
        } catch (SQLException e){
            e.printStackTrace();
            throw new ModelException (e);
        }
        finally{
            try{
                if (stm!=null) stm.close();
            }catch (SQLException e) {
                System.out.println ("Error while closing connection and/or PreparedStatement to the DB");
                e.printStackTrace();
                throw new ModelException (e);
            }
        }
    }
    
    /**
     * SET values occupy the first parameters and the key goes at the index fillQuery returned. For
     * example, five fields fill 1..5 and the key goes at 6.
     */
    public GenericVO update (GenericVO vo) throws ModelException{
        PreparedStatement stm = null;
        String query = getUpdateQuery ();
        
        try {
            stm = conn.prepareStatement(query);
            
            //Metemos los datos que queremos actualizar en el PreparedStatement
            int id = fillQuery (stm, vo);
            
            //Rellenamos la clave de la consulta
            stm = fillKeyWithVO (stm, id, vo);
            
            int rows = stm.executeUpdate();
            System.out.println ("id tras la ejecucion de la consulta -> "+rows);
            
            // Zero affected rows, meaning the key was not found, is not reported; only more than
            // one row raises ModelException.
            if (rows > 1) throw new ModelException ("Error tras la ejecuci?n de la consulta de actualizaci?n!!!");
        } catch (SQLException e){
            e.printStackTrace();
            throw new ModelException (e);
        }
        finally{
            try{
                if (stm!=null) stm.close();
            }catch (SQLException e) {
                System.out.println ("Error while closing connection and/or PreparedStatement to the DB");
                e.printStackTrace();
                throw new ModelException (e);
            }
        }
        return vo;
    }
}
