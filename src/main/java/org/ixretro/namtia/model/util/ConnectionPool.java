/*
 * Keeps one lazily built pool of ten JDBC connections to an embedded HSQLDB file database under
 * the user's home folder. getInstance builds the pool once, loading the driver and opening every
 * connection up front. Callers borrow a connection with getConnection and hand it back with
 * releaseConnection, both synchronized on the pool, and each connection's state sits in one shared
 * map as a free or busy marker.
 */
package org.ixretro.namtia.model.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.ixretro.namtia.common.SystemValues;

public class ConnectionPool {
	
	private static ConnectionPool instance;
	private static final String driver = "org.hsqldb.jdbcDriver";
	private static final String protocol = "jdbc:hsqldb:file:";
	/**
	 * Filled in by the constructor; it stays empty until the first getInstance call.
	 */
	private static String bbddName = "";

	private static final String bbddSuffix = "namtia" + SystemValues.getFileSeparator() + "bbdd"; 

	private static final String username = "sa";
	private static final String password = "";
	
	
	
	private static final String FREE = "free";
	private static final String BUSY = "busy";
	
	private static final short MAX_CONNECTIONS = 10;
	
	/**
	 * Maps each open connection to its FREE or BUSY marker; its size is the pool size.
	 */
	private static HashMap connections;

	private ConnectionPool() throws SQLException { 
	
		// Example: a home of /home/u with separator / gives /home/u/.namtia/bbdd, while on Windows
		// the folder has no leading dot.
		if (SystemValues.getOsName().toUpperCase().indexOf("WINDOWS") != -1) {
			bbddName = SystemValues.getUserHome() + SystemValues.getFileSeparator() + ConnectionPool.bbddSuffix;
		}else {
			bbddName = SystemValues.getUserHome() + SystemValues.getFileSeparator() + "." + ConnectionPool.bbddSuffix;
		}	
		System.out.println("Nombre de la base de datos -> " + bbddName);
		try {
			Class.forName(driver);
			
			connections = new HashMap();
			
			createPool();
			
			System.out.println("Pool de conexiones creado!!!");
			
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new SQLException ("Error while loading Derby driver!!!");
		} 	
	}
	
	public static synchronized ConnectionPool getInstance() throws SQLException {
		
		if (instance == null) {
			// Lazy creation, synchronised so that two threads calling at the same time share one
			// pool.
			instance = new ConnectionPool();
		}
		
		return instance;
	}
	private void createPool () throws SQLException {
		
		// Opens connections until the map holds MAX_CONNECTIONS; an exception from
		// createConnection ends the loop and fails the constructor.
		while (connections.size() < MAX_CONNECTIONS) {
			connections.put(createConnection(), FREE);
		}
	}
	
	private Connection createConnection() throws SQLException{
	 
		Connection con = null;

		Properties props = new Properties();
		
		props.put("username", ConnectionPool.username);
		props.put("password", ConnectionPool.password);
		
		String url = protocol + bbddName + ";create=true"; 
		try{
			// A failed connection is printed and thrown, so no pool is built without its connections.
			con = DriverManager.getConnection(url, props);
		}catch(SQLException e) {
			e.printStackTrace();
			throw e;
		}
		return con;	
		
	}
	/**
	 * Returns the first free connection, now marked busy, or null when all ten are in use, so
	 * callers must check for null and release what they get.
	 */
	public synchronized Connection getConnection() {
		
		Set keys = connections.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			Connection aux = (Connection)it.next();
			if (connections.get(aux).toString().equals(ConnectionPool.FREE)) {
				connections.remove(aux);
				connections.put(aux,ConnectionPool.BUSY);
				return aux;
			}
		}
		return null;
	}
	
	public synchronized void releaseConnection(Connection conn){
		
		// A connection the pool does not hold is closed instead of kept, so only the pool's own
		// ten are ever reused.
		if (connections.containsKey(conn)){
			connections.remove(conn);
			connections.put(conn,ConnectionPool.FREE);
		}else	{
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Uses bbddName, so it only reaches the right file after the pool has been created.
	 */
	public static void shutdownDB(){
		try{
			DriverManager.getConnection(protocol + bbddName, username, password).createStatement().execute("SHUTDOWN");
		}catch(SQLException e){
			// A database that cannot be reached has nothing to shut down.
		}
	}
}
