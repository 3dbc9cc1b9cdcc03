package isf.domain.gcqs;

import isf.db.Pool;
import isf.domain.gcss.GcssProperties;
import isf.util.GcqsQuerySystemException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Runs a named query whose SQL is in GcqsQuerySystem.properties, binding the client's arguments to
 * its parameters in order. The caller's user, profile, language and country were checked by the
 * security agent before; the queries take only the arguments.
 */
public class GcqsQuerySystem {

	public static final long ERR_UNKNOWN_QUERY = 20;
	public static final long ERR_QUERY_FAILED = 21;

	private static final String DB_PROFILE = GcssProperties.getDBProfile();
	private static Properties queries = null;

	private String queryName;
	private Vector arguments;
	private long maxRows;
	private Vector results = new Vector();
	private Connection conn = null;
	private PreparedStatement statement = null;

	public GcqsQuerySystem(String queryName, Vector arguments, long userId, String userName,
			long profileId, String languageCode, String countryCode) {
		this.queryName = queryName;
		this.arguments = arguments;
	}

	private static synchronized Properties getQueries() throws IOException {
		if (queries == null) {
			Properties p = new Properties();
			InputStream in = GcqsQuerySystem.class.getResourceAsStream("GcqsQuerySystem.properties");
			p.load(in);
			in.close();
			queries = p;
		}
		return queries;
	}

	/**
	 * Runs the query and keeps its rows; the connection goes back to the pool, also when it fails.
	 * @param extra SQL appended to the query's own, "" for none.
	 */
	public void execute(String extra) throws GcqsQuerySystemException {
		try {
			String sql = getQueries().getProperty(queryName);
			if (sql == null) {
				throw new GcqsQuerySystemException("Unknown query: " + queryName, ERR_UNKNOWN_QUERY);
			}
			maxRows = Long.parseLong(getQueries().getProperty("maxRows"));
			conn = Pool.getInstance().getConnection(DB_PROFILE, getClass().getName());
			statement = conn.prepareStatement(sql + extra);
			statement.setMaxRows((int) maxRows);
			for (int i = 0; i < arguments.size(); i++) {
				statement.setString(i + 1, (String) arguments.elementAt(i));
			}
			ResultSet rs = statement.executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			while (rs.next()) {
				Map row = new LinkedHashMap();
				for (int c = 1; c <= meta.getColumnCount(); c++) {
					row.put(meta.getColumnLabel(c), rs.getString(c));
				}
				results.addElement(row);
			}
		} catch (SQLException e) {
			throw new GcqsQuerySystemException(e.getMessage(), ERR_QUERY_FAILED);
		} catch (IOException e) {
			throw new GcqsQuerySystemException(e.getMessage(), ERR_QUERY_FAILED);
		} finally {
			closeStatements();
		}
	}

	/** One Map a row, column label to text. */
	public Vector getResults() {
		return results;
	}

	/** The record limit of the queries, as the only element. */
	public Vector getMaxNumberOfRecords() {
		Vector v = new Vector();
		v.addElement(new Long(maxRows));
		return v;
	}

	/** Closes the statement and gives the connection back to the pool. */
	public void closeStatements() {
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			// Nothing is left to read from a statement that does not close.
		}
		statement = null;
		if (conn != null) {
			Pool.getInstance().freeConnection(DB_PROFILE, getClass().getName(), conn);
			conn = null;
		}
	}
}
