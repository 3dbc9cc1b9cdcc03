package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_USER_FUNCTIONAL_GROUP: the assignment of a user to a functional group.
 */
public class GcssUserFunctionalGroup extends PersistentObject {

	private static final String[] COLUMNS = {
		"USER_ID", "FUNCTIONAL_GROUP_ID",
		"ASSIGNMENT_DATE", "LAST_ASSIGNMENT_DATE"};

	public GcssUserFunctionalGroup() {
		super("GCSS_USER_FUNCTIONAL_GROUP", 2, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssUserFunctionalGroup read(Connection conn, long userId, long functionalGroupId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssUserFunctionalGroup) new GcssUserFunctionalGroup().load(conn,
				new Object[] {Long.valueOf(userId), Long.valueOf(functionalGroupId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssUserFunctionalGroup().find(conn, where, null, orderBy);
	}

	public long getUserId() {
		return getLong("USER_ID");
	}

	public void setUserId(long value) {
		setLong("USER_ID", value);
	}

	public void setNullUserId() {
		setNull("USER_ID");
	}

	public long getFunctionalGroupId() {
		return getLong("FUNCTIONAL_GROUP_ID");
	}

	public void setFunctionalGroupId(long value) {
		setLong("FUNCTIONAL_GROUP_ID", value);
	}

	public void setNullFunctionalGroupId() {
		setNull("FUNCTIONAL_GROUP_ID");
	}

	public java.sql.Date getAssignmentDate() {
		return getDate("ASSIGNMENT_DATE");
	}

	public void setAssignmentDate(java.util.Date value) {
		setDate("ASSIGNMENT_DATE", value);
	}

	public void setNullAssignmentDate() {
		setNull("ASSIGNMENT_DATE");
	}

	public void setLastAssignmentDate(java.util.Date value) {
		setDate("LAST_ASSIGNMENT_DATE", value);
	}

	public void setNullLastAssignmentDate() {
		setNull("LAST_ASSIGNMENT_DATE");
	}
}
