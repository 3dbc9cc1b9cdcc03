/*
 * Maps one row of GCSS_USER onto PersistentObject, with USER_ID as its single key and the base
 * class adding the audit columns and the lock. read fetches by id, search by a caller's SQL
 * condition and searchByLoginName by a bound login; each returns fresh objects cloned from a
 * template. A new user takes newId before insert, and the setters fill the values that insert and
 * update write.
 */
package isf.persistence.gcss;

import isf.domain.gcss.GcssProperties;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_USER: a user.
 */
public class GcssUser extends PersistentObject {

	/**
	 * USER_ID must stay first: it is the key and the column newId fills.
	 */
	private static final String[] COLUMNS = {
		"USER_ID", "LOGIN_NAME", "PASSWORD", "NAME", "COMPANY_ID", "CREATION_DATE",
		"PROGRAMMED_DROP_DATE", "NEXT_AUTHENTIFICATION_DATE", "FAILED_AUTHENTIF_ATTEMPTS"};

	public GcssUser() {
		super("GCSS_USER", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssUser read(Connection conn, long userId)
			throws SQLException, GcgcCorruptedRegisterException {
		// Returns null, not an exception, when no row has this id.
		return (GcssUser) new GcssUser().load(conn, new Object[] {Long.valueOf(userId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		// where is pasted into the SQL as it stands and binds no parameters.
		return new GcssUser().find(conn, where, null, orderBy);
	}

	/** Gives this object an id that no row holds. */
	public void newId() throws SQLException {
		// Draws from GCSS_ID_SEQ until the value is in no GCSS_USER row, on a pool connection of
		// its own, so nothing reserves the id until the row is inserted.
		assignId(GcssProperties.getDBProfile(), "GCSS_ID_SEQ", null, null);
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

	public void setLoginName(String value) {
		setString("LOGIN_NAME", value);
	}

	public void setNullLoginName() {
		setNull("LOGIN_NAME");
	}

	public void setPassword(String value) {
		setString("PASSWORD", value);
	}

	public void setNullPassword() {
		setNull("PASSWORD");
	}

	public String getName() {
		return getString("NAME");
	}

	public void setName(String value) {
		setString("NAME", value);
	}

	public void setNullName() {
		setNull("NAME");
	}

	public long getCompanyId() {
		// NULL reads as 0.
		return getLong("COMPANY_ID");
	}

	public void setCompanyId(long value) {
		setLong("COMPANY_ID", value);
	}

	public void setNullCompanyId() {
		setNull("COMPANY_ID");
	}

	public void setCreationDate(java.util.Date value) {
		setDate("CREATION_DATE", value);
	}

	public void setNullCreationDate() {
		setNull("CREATION_DATE");
	}

	public void setProgrammedDropDate(java.util.Date value) {
		setDate("PROGRAMMED_DROP_DATE", value);
	}

	public void setNullProgrammedDropDate() {
		setNull("PROGRAMMED_DROP_DATE");
	}

	public void setNextAuthentificationDate(java.util.Date value) {
		setDate("NEXT_AUTHENTIFICATION_DATE", value);
	}

	public void setNullNextAuthentificationDate() {
		setNull("NEXT_AUTHENTIFICATION_DATE");
	}

	public void setFailedAuthentifAttempts(long value) {
		setLong("FAILED_AUTHENTIF_ATTEMPTS", value);
	}

	public void setNullFailedAuthentifAttempts() {
		setNull("FAILED_AUTHENTIF_ATTEMPTS");
	}

	/** The user id, as GcssUserHelper's callers read it. */
	public long getId() {
		return getUserId();
	}

	/** @return the users with this login, lowest id first. */
	static Vector searchByLoginName(Connection conn, String loginName) throws SQLException {
		// The login is bound as a parameter; the null orderBy sorts by USER_ID, and every row with
		// this login comes back, not only one.
		return new GcssUser().find(conn, "LOGIN_NAME = ?", new Object[] {loginName}, null);
	}
}
