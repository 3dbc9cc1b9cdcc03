package isf.persistence.gcss;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row of GCSS_COMPANY_MENU: the menu of a company.
 */
public class GcssCompanyMenu extends PersistentObject {

	private static final String[] COLUMNS = {"COMPANY_ID", "MENU"};

	public GcssCompanyMenu() {
		super("GCSS_COMPANY_MENU", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssCompanyMenu read(Connection conn, long companyId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssCompanyMenu) new GcssCompanyMenu().load(conn, new Object[] {Long.valueOf(companyId)});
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

	public void setMenu(String value) {
		setString("MENU", value);
	}

	public void setNullMenu() {
		setNull("MENU");
	}
}
