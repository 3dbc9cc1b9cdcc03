/*
 * Maps a row of GCSS_USER_CUSTOMIZATION onto getters and setters by column name, inherited from
 * PersistentObject. read builds an empty instance and loads the row, using a one-element key array
 * that holds the boxed user id.
 */
package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row of GCSS_USER_CUSTOMIZATION: the customization text of a user.
 */
public class GcssUserCustomization extends PersistentObject {

	private static final String[] COLUMNS = {"USER_ID", "CUSTOMIZATION"};

	public GcssUserCustomization() {
		super("GCSS_USER_CUSTOMIZATION", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssUserCustomization read(Connection conn, long userId)
			throws SQLException, GcgcCorruptedRegisterException {
		// load answers null when no row matches, and the cast passes that null through.
		return (GcssUserCustomization) new GcssUserCustomization().load(conn,
				new Object[] {Long.valueOf(userId)});
	}

	public long getUserId() {
		return getLong("USER_ID");
	}

	public void setUserId(long value) {
		setLong("USER_ID", value);
	}

	/**
	 * Stores SQL NULL in USER_ID, which setUserId cannot express since a long always holds a
	 * number.
	 */
	public void setNullUserId() {
		setNull("USER_ID");
	}

	public String getCustomization() {
		return getString("CUSTOMIZATION");
	}

	public void setCustomization(String value) {
		setString("CUSTOMIZATION", value);
	}

	public void setNullCustomization() {
		setNull("CUSTOMIZATION");
	}
}
