package isf.persistence.gcss;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Look-ups of users by other columns than their id.
 */
public class GcssUserHelper {

	/**
	 * @return the user with this login; the lowest id when several have it.
	 * @exception	RecordNotFoundException	No user has this login.
	 */
	public static GcssUser getUserByLoginName(Connection conn, String loginName)
			throws SQLException, RecordNotFoundException {
		Vector users = GcssUser.searchByLoginName(conn, loginName);
		if (users.isEmpty()) {
			throw new RecordNotFoundException("no user has login " + loginName);
		}
		return (GcssUser) users.firstElement();
	}
}
