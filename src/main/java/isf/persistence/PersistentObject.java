package isf.persistence;

import isf.db.Pool;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * One row of a table, held as its column values (null is SQL NULL), with the SQL that reads and
 * writes it on the caller's connection. Entities are typed accessors over it. Every table also
 * has the audit columns and OPTIMIST_LOCK, a version counter kept here: insert writes 0, update
 * checks and bumps it.
 */
public abstract class PersistentObject implements Cloneable {

	private static final String[] AUDIT = {
		"CREATE_DATE", "UPDATE_DATE", "UPDATE_USER", "UPDATE_PROGRAM"};

	private String table;
	private int keyCount;
	private String[] columns;
	private Object[] values;
	private long optimistLock;

	/**
	 * @param columns	the entity's columns, its keyCount key columns first; the audit columns follow.
	 */
	protected PersistentObject(String table, int keyCount, String[] columns) {
		this.table = table;
		this.keyCount = keyCount;
		this.columns = new String[columns.length + AUDIT.length];
		System.arraycopy(columns, 0, this.columns, 0, columns.length);
		System.arraycopy(AUDIT, 0, this.columns, columns.length, AUDIT.length);
		values = new Object[this.columns.length];
	}

	/**
	 * Reads the row with these key values.
	 * @return a new object of this class, or null when no row has them.
	 */
	protected PersistentObject load(Connection conn, Object[] keys) throws SQLException {
		Vector rows = find(conn, join(0, keyCount, " = ?", " AND "), keys, null);
		return rows.isEmpty() ? null : (PersistentObject) rows.firstElement();
	}

	/**
	 * Reads the rows that match a condition.
	 * @param where	SQL after WHERE, with ? for params; null for all rows.
	 * @param orderBy	SQL after ORDER BY; null for the key.
	 * @return the rows, each an object of this object's class.
	 */
	protected Vector find(Connection conn, String where, Object[] params, String orderBy)
			throws SQLException {
		String sql = "SELECT " + join(0, columns.length, "", ", ") + ", OPTIMIST_LOCK FROM " + table
				+ (where == null ? "" : " WHERE " + where)
				+ " ORDER BY " + (orderBy == null ? join(0, keyCount, "", ", ") : orderBy);
		Vector rows = new Vector();
		PreparedStatement ps = prepare(conn, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				PersistentObject row = copy();
				for (int i = 0; i < columns.length; i++) {
					Object value = rs.getObject(i + 1);
					row.values[i] = value instanceof Clob ? rs.getString(i + 1) : value;
				}
				row.optimistLock = rs.getLong(columns.length + 1);
				rows.add(row);
			}
		} finally {
			ps.close();
		}
		return rows;
	}

	/**
	 * Inserts this object as a new row with lock 0; it may have been read or deleted before.
	 */
	public void insert(Connection conn) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer marks = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			marks.append("?, ");
		}
		execute(conn, "INSERT INTO " + table + " (" + join(0, columns.length, "", ", ")
				+ ", OPTIMIST_LOCK) VALUES (" + marks + "0)", values);
		optimistLock = 0;
	}

	/**
	 * Writes every non-key column to the row with this object's key, if its lock is still the one
	 * read.
	 * @exception	GcgcCorruptedRegisterException	The row changed or vanished since it was read.
	 */
	public void update(Connection conn) throws SQLException, GcgcCorruptedRegisterException {
		Object[] params = new Object[columns.length + 1];
		System.arraycopy(values, keyCount, params, 0, columns.length - keyCount);
		System.arraycopy(values, 0, params, columns.length - keyCount, keyCount);
		params[columns.length] = Long.valueOf(optimistLock);
		int count = execute(conn, "UPDATE " + table + " SET "
				+ join(keyCount, columns.length, " = ?", ", ") + ", OPTIMIST_LOCK = OPTIMIST_LOCK + 1"
				+ " WHERE " + join(0, keyCount, " = ?", " AND ") + " AND OPTIMIST_LOCK = ?", params);
		if (count != 1) {
			throw new GcgcCorruptedRegisterException(table
					+ ": the row changed or vanished since it was read");
		}
		optimistLock++;
	}

	/**
	 * Deletes the row with this object's key.
	 */
	public void delete(Connection conn) throws SQLException, GcgcCorruptedRegisterException {
		Object[] keys = new Object[keyCount];
		System.arraycopy(values, 0, keys, 0, keyCount);
		execute(conn, "DELETE FROM " + table + " WHERE " + join(0, keyCount, " = ?", " AND "), keys);
	}

	/**
	 * Sets the first key column to the next value of the sequence that no row of this table holds,
	 * nor of otherTable in otherColumn (when not null). Runs on a pool connection of its own.
	 */
	protected void assignId(String profile, String sequence, String otherTable, String otherColumn)
			throws SQLException {
		String owner = getClass().getName();
		Connection conn = Pool.getInstance().getConnection(profile, owner);
		try {
			long id;
			do {
				id = queryLong(conn, "SELECT NEXT VALUE FOR " + sequence, new Object[0]);
			} while (holds(conn, table, columns[0], id)
					|| otherTable != null && holds(conn, otherTable, otherColumn, id));
			setLong(columns[0], id);
		} finally {
			Pool.getInstance().freeConnection(profile, owner, conn);
		}
	}

	private static boolean holds(Connection conn, String table, String column, long id)
			throws SQLException {
		return queryLong(conn, "SELECT COUNT(*) FROM " + table + " WHERE " + column + " = ?",
				new Object[] {Long.valueOf(id)}) > 0;
	}

	private static long queryLong(Connection conn, String sql, Object[] params) throws SQLException {
		PreparedStatement ps = prepare(conn, sql, params);
		try {
			ResultSet rs = ps.executeQuery();
			rs.next();
			return rs.getLong(1);
		} finally {
			ps.close();
		}
	}

	private static int execute(Connection conn, String sql, Object[] params) throws SQLException {
		PreparedStatement ps = prepare(conn, sql, params);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object[] params)
			throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/** The columns from..to-1, each followed by suffix, separated by separator. */
	private String join(int from, int to, String suffix, String separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = from; i < to; i++) {
			sb.append(i > from ? separator : "").append(columns[i]).append(suffix);
		}
		return sb.toString();
	}

	/** A new object of this class and table, with no values. */
	private PersistentObject copy() {
		try {
			PersistentObject row = (PersistentObject) clone();
			row.values = new Object[columns.length];
			return row;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	private int index(String column) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i].equals(column)) {
				return i;
			}
		}
		throw new IllegalArgumentException(table + " has no column " + column);
	}

	/** @return the value, 0 when NULL. */
	protected long getLong(String column) {
		Object value = values[index(column)];
		return value == null ? 0 : ((Number) value).longValue();
	}

	protected String getString(String column) {
		return (String) values[index(column)];
	}

	protected java.sql.Date getDate(String column) {
		return (java.sql.Date) values[index(column)];
	}

	protected void setLong(String column, long value) {
		values[index(column)] = Long.valueOf(value);
	}

	/** Null stores SQL NULL. */
	protected void setString(String column, String value) {
		values[index(column)] = value;
	}

	/** Stored as an SQL DATE; null stores SQL NULL. */
	protected void setDate(String column, java.util.Date value) {
		values[index(column)] = value == null ? null : new java.sql.Date(value.getTime());
	}

	protected void setNull(String column) {
		values[index(column)] = null;
	}

	public java.sql.Date getCreateDate() {
		return getDate("CREATE_DATE");
	}

	public void setCreateDate(java.util.Date value) {
		setDate("CREATE_DATE", value);
	}

	public java.sql.Date getUpdateDate() {
		return getDate("UPDATE_DATE");
	}

	public void setUpdateDate(java.util.Date value) {
		setDate("UPDATE_DATE", value);
	}

	public String getUpdateUser() {
		return getString("UPDATE_USER");
	}

	public void setUpdateUser(String value) {
		setString("UPDATE_USER", value);
	}

	public String getUpdateProgram() {
		return getString("UPDATE_PROGRAM");
	}

	public void setUpdateProgram(String value) {
		setString("UPDATE_PROGRAM", value);
	}

	public long getOptimistLock() {
		return optimistLock;
	}
}
