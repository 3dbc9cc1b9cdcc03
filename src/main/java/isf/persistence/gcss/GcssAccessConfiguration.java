/*
 * Maps one row of GCSS_ACCESS_CONFIGURATION onto PersistentObject. The constructor passes the
 * table, one key column and the column list, and the base class appends the audit columns and
 * builds all the SQL. read looks a row up by its id through load, and the setters fill the values
 * that insert and update write. No id is drawn here; GcssCompany.newId skips any id already held
 * in ID_ACCESS_CONFIGURATION.
 */
package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row of GCSS_ACCESS_CONFIGURATION: an access configuration.
 */
public class GcssAccessConfiguration extends PersistentObject {

	/**
	 * Order matters: with a key count of 1 the base class treats the first name as the key and
	 * binds it in WHERE clauses. The base then appends the four audit columns, making 21 in all.
	 */
	private static final String[] COLUMNS = {
		"ID_ACCESS_CONFIGURATION", "NAME", "NAME1", "NAME2", "NAME3", "NAME4", "NAME5", "NAME6",
		"DESCRIPTION", "DESCRIPTION1", "DESCRIPTION2", "DESCRIPTION3", "DESCRIPTION4",
		"DESCRIPTION5", "DESCRIPTION6", "TNAME", "CONFIGURATION_URL"};

	/**
	 * Public so callers can build a new row for insert; every column starts as null, so
	 * getIdAccessConfiguration gives 0 until an id is set.
	 */
	public GcssAccessConfiguration() {
		super("GCSS_ACCESS_CONFIGURATION", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssAccessConfiguration read(Connection conn, long idAccessConfiguration)
			throws SQLException, GcgcCorruptedRegisterException {
		// The new object only supplies table and columns to load; the result is a clone filled
		// from the row, or null when no row has this id.
		return (GcssAccessConfiguration) new GcssAccessConfiguration().load(conn,
				new Object[] {Long.valueOf(idAccessConfiguration)});
	}

	public long getIdAccessConfiguration() {
		// NULL reads as 0, so 0 does not tell a missing id from a stored one.
		return getLong("ID_ACCESS_CONFIGURATION");
	}

	public void setIdAccessConfiguration(long value) {
		setLong("ID_ACCESS_CONFIGURATION", value);
	}

	public void setNullIdAccessConfiguration() {
		setNull("ID_ACCESS_CONFIGURATION");
	}

	/**
	 * update writes every non-key column, so a column never set is written as NULL on a new
	 * object, and keeps its read value on a loaded one.
	 */
	public void setName(String value) {
		setString("NAME", value);
	}

	public void setNullName() {
		setNull("NAME");
	}

	public void setName1(String value) {
		setString("NAME1", value);
	}

	public void setNullName1() {
		setNull("NAME1");
	}

	public void setName2(String value) {
		setString("NAME2", value);
	}

	public void setNullName2() {
		setNull("NAME2");
	}

	public void setName3(String value) {
		setString("NAME3", value);
	}

	public void setNullName3() {
		setNull("NAME3");
	}

	public void setName4(String value) {
		setString("NAME4", value);
	}

	public void setNullName4() {
		setNull("NAME4");
	}

	public void setName5(String value) {
		setString("NAME5", value);
	}

	public void setNullName5() {
		setNull("NAME5");
	}

	public void setName6(String value) {
		setString("NAME6", value);
	}

	public void setNullName6() {
		setNull("NAME6");
	}

	public void setDescription(String value) {
		setString("DESCRIPTION", value);
	}

	public void setNullDescription() {
		setNull("DESCRIPTION");
	}

	public void setDescription1(String value) {
		setString("DESCRIPTION1", value);
	}

	public void setNullDescription1() {
		setNull("DESCRIPTION1");
	}

	public void setDescription2(String value) {
		setString("DESCRIPTION2", value);
	}

	public void setNullDescription2() {
		setNull("DESCRIPTION2");
	}

	public void setDescription3(String value) {
		setString("DESCRIPTION3", value);
	}

	public void setNullDescription3() {
		setNull("DESCRIPTION3");
	}

	public void setDescription4(String value) {
		setString("DESCRIPTION4", value);
	}

	public void setNullDescription4() {
		setNull("DESCRIPTION4");
	}

	public void setDescription5(String value) {
		setString("DESCRIPTION5", value);
	}

	public void setNullDescription5() {
		setNull("DESCRIPTION5");
	}

	public void setDescription6(String value) {
		setString("DESCRIPTION6", value);
	}

	public void setNullDescription6() {
		setNull("DESCRIPTION6");
	}

	public void setTname(String value) {
		setString("TNAME", value);
	}

	public void setNullTname() {
		setNull("TNAME");
	}

	public String getConfigurationUrl() {
		return getString("CONFIGURATION_URL");
	}

	public void setConfigurationUrl(String value) {
		setString("CONFIGURATION_URL", value);
	}

	public void setNullConfigurationUrl() {
		setNull("CONFIGURATION_URL");
	}
}
