package isf.db;

import isf.util.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Hands out JDBC connections per profile and takes them back for reuse. The settings of each
 * profile are keys <profile>.driver, .url, .user and .password of the resource Pool.properties
 * beside this class.
 */
public class Pool {

	private static Pool instance = new Pool();

	private Properties settings;
	private Hashtable free = new Hashtable();

	public static Pool getInstance() {
		return instance;
	}

	/**
	 * @param owner	the class that asks, for the log.
	 * @return a connection of the profile, in auto-commit mode.
	 */
	public synchronized Connection getConnection(String profile, String owner) throws SQLException {
		Vector connections = freeConnections(profile);
		if (!connections.isEmpty()) {
			return (Connection) connections.remove(connections.size() - 1);
		}
		Properties p = settings();
		String driver = p.getProperty(profile + ".driver");
		try {
			if (driver != null) {
				Class.forName(driver);
			}
		} catch (ClassNotFoundException e) {
			throw new SQLException(owner + ": no JDBC driver " + driver);
		}
		return DriverManager.getConnection(p.getProperty(profile + ".url"),
				p.getProperty(profile + ".user"), p.getProperty(profile + ".password"));
	}

	/**
	 * Takes a connection back, rolled back and in auto-commit mode; null is ignored. A connection
	 * that fails to reset is dropped.
	 */
	public synchronized void freeConnection(String profile, String owner, Connection c) {
		if (c == null) {
			return;
		}
		try {
			if (!c.getAutoCommit()) {
				c.rollback();
				c.setAutoCommit(true);
			}
			freeConnections(profile).add(c);
		} catch (SQLException e) {
			Log.getInstance().error(owner + ": connection dropped: " + e);
		}
	}

	private Vector freeConnections(String profile) {
		Vector connections = (Vector) free.get(profile);
		if (connections == null) {
			connections = new Vector();
			free.put(profile, connections);
		}
		return connections;
	}

	private Properties settings() throws SQLException {
		if (settings == null) {
			InputStream in = Pool.class.getResourceAsStream("Pool.properties");
			try {
				Properties p = new Properties();
				p.load(in);
				in.close();
				settings = p;
			} catch (IOException e) {
				throw new SQLException("isf/db/Pool.properties: " + e);
			}
		}
		return settings;
	}
}
