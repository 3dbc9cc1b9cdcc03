package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_ACTIVE_SESSIONS: an active session, written by the security agent.
 */
public class GcssActiveSessions extends PersistentObject {

	private static final String[] COLUMNS = {"SESSION_ID", "AUTHORITY_ID"};

	private GcssActiveSessions() {
		super("GCSS_ACTIVE_SESSIONS", 1, COLUMNS);
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssActiveSessions().find(conn, where, null, orderBy);
	}
}
