package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_COMPANY_CUSTOMIZATION: the customization text of a company.
 */
public class GcssCompanyCustomization extends PersistentObject {

	private static final String[] COLUMNS = {"COMPANY_ID", "CUSTOMIZATION"};

	public GcssCompanyCustomization() {
		super("GCSS_COMPANY_CUSTOMIZATION", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssCompanyCustomization read(Connection conn, long companyId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssCompanyCustomization) new GcssCompanyCustomization().load(conn,
				new Object[] {Long.valueOf(companyId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssCompanyCustomization().find(conn, where, null, orderBy);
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
