package isf.persistence.gcss;

import isf.domain.gcss.GcssProperties;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_COMPANY: a company.
 */
public class GcssCompany extends PersistentObject {

	private static final String[] COLUMNS = {
		"COMPANY_ID", "NAME", "PARENT_COMPANY_ID",
		"ID_ACCESS_CONFIGURATION"};

	public GcssCompany() {
		super("GCSS_COMPANY", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssCompany read(Connection conn, long companyId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssCompany) new GcssCompany().load(conn, new Object[] {Long.valueOf(companyId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssCompany().find(conn, where, null, orderBy);
	}

	/** Gives this company an id that no company nor access configuration holds. */
	public void newId() throws SQLException {
		assignId(GcssProperties.getDBProfile(), "GCSS_ID_SEQ", "GCSS_ACCESS_CONFIGURATION",
				"ID_ACCESS_CONFIGURATION");
	}

	public long getCompanyId() {
		return getLong("COMPANY_ID");
	}

	public void setCompanyId(long value) {
		setLong("COMPANY_ID", value);
	}

	public void setNullCompanyId() {
		setNull("COMPANY_ID");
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

	public void setParentCompanyId(long value) {
		setLong("PARENT_COMPANY_ID", value);
	}

	public void setNullParentCompanyId() {
		setNull("PARENT_COMPANY_ID");
	}

	public long getIdAccessConfiguration() {
		return getLong("ID_ACCESS_CONFIGURATION");
	}

	public void setIdAccessConfiguration(long value) {
		setLong("ID_ACCESS_CONFIGURATION", value);
	}
}
