package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row of GCSS_USER_REDIRECTION: the redirection (a configuration URL) of a user.
 */
public class GcssUserRedirection extends PersistentObject {

	private static final String[] COLUMNS = {"USER_ID", "REDIRECTION_INFO"};

	public GcssUserRedirection() {
		super("GCSS_USER_REDIRECTION", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssUserRedirection read(Connection conn, long userId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssUserRedirection) new GcssUserRedirection().load(conn,
				new Object[] {Long.valueOf(userId)});
	}

	public void setUserId(long value) {
		setLong("USER_ID", value);
	}

	public void setRedirectionInfo(String value) {
		setString("REDIRECTION_INFO", value);
	}
}
