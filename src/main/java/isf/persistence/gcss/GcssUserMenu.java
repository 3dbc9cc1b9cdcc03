package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_USER_MENU: the menu of a user.
 */
public class GcssUserMenu extends PersistentObject {

	private static final String[] COLUMNS = {"USER_ID", "MENU"};

	public GcssUserMenu() {
		super("GCSS_USER_MENU", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssUserMenu read(Connection conn, long userId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssUserMenu) new GcssUserMenu().load(conn, new Object[] {Long.valueOf(userId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssUserMenu().find(conn, where, null, orderBy);
	}

	public long getUserId() {
		return getLong("USER_ID");
	}

	public void setUserId(long value) {
		setLong("USER_ID", value);
	}

	public void setMenu(String value) {
		setString("MENU", value);
	}
}
