package isf.persistence.gcss;

import isf.domain.gcss.GcssProperties;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Row of GCSS_FUNCTIONAL_GROUP: a functional group (profile); its parent id is its main user's id.
 */
public class GcssFunctionalGroup extends PersistentObject {

	private static final String[] COLUMNS = {
		"FUNCTIONAL_GROUP_ID", "NAME", "DESCRIPTION", "COMPANY_ID",
		"PARENT_FUNCTIONAL_GROUP_ID", "TREE_LEVEL"};

	public GcssFunctionalGroup() {
		super("GCSS_FUNCTIONAL_GROUP", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssFunctionalGroup read(Connection conn, long functionalGroupId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssFunctionalGroup) new GcssFunctionalGroup().load(conn,
				new Object[] {Long.valueOf(functionalGroupId)});
	}

	/** @return the rows matching where (SQL; null for all), ordered by orderBy (null: the key). */
	public static Vector search(Connection conn, String where, String orderBy)
			throws SQLException, GcgcCorruptedRegisterException {
		return new GcssFunctionalGroup().find(conn, where, null, orderBy);
	}

	/** Gives this object an id that no row holds. */
	public void newId() throws SQLException {
		assignId(GcssProperties.getDBProfile(), "GCSS_ID_SEQ", null, null);
	}

	public long getFunctionalGroupId() {
		return getLong("FUNCTIONAL_GROUP_ID");
	}

	public String getName() {
		return getString("NAME");
	}

	public void setName(String value) {
		setString("NAME", value);
	}

	public void setDescription(String value) {
		setString("DESCRIPTION", value);
	}

	public long getCompanyId() {
		return getLong("COMPANY_ID");
	}

	public void setCompanyId(long value) {
		setLong("COMPANY_ID", value);
	}

	public long getParentFunctionalGroupId() {
		return getLong("PARENT_FUNCTIONAL_GROUP_ID");
	}

	public void setParentFunctionalGroupId(long value) {
		setLong("PARENT_FUNCTIONAL_GROUP_ID", value);
	}

	public void setTreeLevel(long value) {
		setLong("TREE_LEVEL", value);
	}
}
