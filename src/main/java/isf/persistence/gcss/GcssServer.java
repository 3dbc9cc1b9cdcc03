package isf.persistence.gcss;

import isf.domain.gcss.GcssProperties;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.PersistentObject;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Row of GCSS_SERVER: a server.
 */
public class GcssServer extends PersistentObject {

	private static final String[] COLUMNS = {"SERVER_ID", "NAME", "IP_ADDRESS"};

	public GcssServer() {
		super("GCSS_SERVER", 1, COLUMNS);
	}

	/** @return the row with this key, or null when there is none. */
	public static GcssServer read(Connection conn, long serverId)
			throws SQLException, GcgcCorruptedRegisterException {
		return (GcssServer) new GcssServer().load(conn, new Object[] {Long.valueOf(serverId)});
	}

	/** Gives this object an id that no row holds. */
	public void newId() throws SQLException {
		assignId(GcssProperties.getDBProfile(), "GCSS_ID_SEQ", null, null);
	}

	public long getServerId() {
		return getLong("SERVER_ID");
	}

	public void setServerId(long value) {
		setLong("SERVER_ID", value);
	}

	public void setNullServerId() {
		setNull("SERVER_ID");
	}

	public void setName(String value) {
		setString("NAME", value);
	}

	public void setNullName() {
		setNull("NAME");
	}

	public void setIpAddress(String value) {
		setString("IP_ADDRESS", value);
	}

	public void setNullIpAddress() {
		setNull("IP_ADDRESS");
	}
}
