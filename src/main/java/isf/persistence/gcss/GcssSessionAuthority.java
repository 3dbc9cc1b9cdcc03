package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_SESSION_AUTHORITY: a session authority of a server, written by the security agent.
 */
public class GcssSessionAuthority extends PersistentObject {

	private static final String[] COLUMNS = {"AUTHORITY_ID", "SERVER_ID"};

	private GcssSessionAuthority() {
		super("GCSS_SESSION_AUTHORITY", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssSessionAuthority read(Connection conn, String authorityId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssSessionAuthority) new GcssSessionAuthority().load(conn, new Object[] {authorityId});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssSessionAuthority().find(conn, where, null, orderBy);
	}

	public String getAuthorityId() {
		return getString("AUTHORITY_ID");
	}

	public long getServerId() {
		return getLong("SERVER_ID");
	}
}
