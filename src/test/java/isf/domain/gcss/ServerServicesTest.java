/*
 * Exercises the server and session-authority services end to end by posting XML request bodies to
 * named services and checking the XML answers, with direct SQL for setup rows and for checks.
 * insertServers is the shared setup: one request inserts two servers, and the generated ids it
 * returns are the keys that later requests and list checks refer to. Each test uses its own server
 * names and looks for its own ids in the list rather than counting rows.
 */
package isf.domain.gcss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import isf.servlets.ServletTestCase;

import java.util.Vector;

import org.junit.Test;

/**
 * Servers, session authorities and the server list, through the servlet.
 */
public class ServerServicesTest extends ServletTestCase {

	/**
	 * Service names are posted with this prefix, e.g. P + "GcssServerInsertService" gives
	 * isf.domain.gcss.GcssServerInsertService.
	 */
	private static final String P = "isf.domain.gcss.";

	private static Vector insertServers(String a, String b) throws Exception {
		String answer = post(P + "GcssServerInsertService", "<content>"
				+ "<gcss_server><name>" + a + "</name><ip_address>127.0.0.1</ip_address></gcss_server>"
				+ "<gcss_server><name>" + b + "</name><ip_address>127.0.0.2</ip_address></gcss_server></content>");
		// The answer is passed as the assertion message so a failure shows the whole XML; exactly
		// one id is expected per gcss_server element, and callers take ids.get(0) as the first
		// element's server.
		Vector ids = values(answer, "server_id");
		assertEquals(answer, 2, ids.size());
		return ids;
	}

	private static void addAuthority(String authorityId, Object serverId) throws Exception {
		// An authority row pointing at the server; the delete test uses it to make a server
		// undeletable.
		sql("INSERT INTO GCSS_SESSION_AUTHORITY (AUTHORITY_ID, SERVER_ID, OPTIMIST_LOCK) VALUES (?, ?, 0)",
				new Object[] { authorityId, serverId });
	}

	@Test
	public void insertedServersAreListed() throws Exception {
		Vector ids = insertServers("alpha", "beta");
		String list = post(P + "GcssGetServerListQueryService", "<content/>");
		// The whole row text is matched, so the check depends on the attribute order and quoting
		// shown; indexOf > 0 holds because the row sits inside the content element and can't start
		// the answer.
		assertTrue(list, list.indexOf("<Row IP_ADDRESS=\"127.0.0.1\" NAME=\"alpha\" SERVER_ID=\"" + ids.get(0) + "\"/>") > 0);
		assertTrue(list, list.indexOf("NAME=\"beta\" SERVER_ID=\"" + ids.get(1) + "\"") > 0);
	}

	@Test
	public void updateChangesNameAndAddress() throws Exception {
		Vector ids = insertServers("gamma", "delta");
		String answer = post(P + "GcssServerUpdateService", "<content><gcss_server><server_id>" + ids.get(0)
				+ "</server_id><name>gamma2</name><ip_address>127.0.0.9</ip_address></gcss_server></content>");
		// The update answers just the updated server's id; subList(0, 1) is the one-element list
		// holding the first id.
		assertEquals(answer, ids.subList(0, 1), values(answer, "server_id"));
		String list = post(P + "GcssGetServerListQueryService", "<content/>");
		assertTrue(list, list.indexOf("<Row IP_ADDRESS=\"127.0.0.9\" NAME=\"gamma2\" SERVER_ID=\"" + ids.get(0) + "\"/>") > 0);
	}

	@Test
	public void deleteRemovesServersWithoutAuthorityOnly() throws Exception {
		Vector ids = insertServers("eps", "zeta");
		String answer = post(P + "GcssServerDeleteService", "<content><gcss_server><server_id>" + ids.get(0)
				+ "</server_id></gcss_server><gcss_server><server_id>" + ids.get(1) + "</server_id></gcss_server></content>");
		// Both ids come back, in request order, when neither server has an authority.
		assertEquals(answer, ids, values(answer, "server_id"));
		String list = post(P + "GcssGetServerListQueryService", "<content/>");
		// Each id must be gone from the list, not just one of them.
		assertTrue(list, list.indexOf("SERVER_ID=\"" + ids.get(0) + "\"") < 0 && list.indexOf("SERVER_ID=\"" + ids.get(1) + "\"") < 0);

		Vector held = insertServers("eta", "theta");
		// eta is now held by an authority while theta is not.
		addAuthority("held-" + held.get(0), held.get(0));
		answer = post(P + "GcssServerDeleteService", "<content><gcss_server><server_id>" + held.get(0)
				+ "</server_id></gcss_server></content>");
		// A server held by an authority answers code 12, and the row keeps its name, so nothing
		// was deleted.
		assertEquals(answer, "12", errorCode(answer));
		assertEquals("eta", sql("SELECT NAME FROM GCSS_SERVER WHERE SERVER_ID = ?", new Object[] { held.get(0) }));
	}

	@Test
	public void missingServerAnswers11() throws Exception {
		String answer = post(P + "GcssServerUpdateService",
				"<content><gcss_server><server_id>999999</server_id><name>x</name><ip_address>y</ip_address></gcss_server></content>");
		// Id 999999 is taken to match no server; updating a missing server answers code 11.
		assertEquals(answer, "11", errorCode(answer));
	}

	@Test
	public void sessionAuthoritiesAreListedAndDeletedWithTheirSessions() throws Exception {
		Vector ids = insertServers("iota", "kappa");
		addAuthority("auth-a", ids.get(0));
		addAuthority("auth-b", ids.get(1));
		// Only auth-a has a session, so the delete below also shows sessions going with their
		// authority.
		sql("INSERT INTO GCSS_ACTIVE_SESSIONS (SESSION_ID, AUTHORITY_ID, OPTIMIST_LOCK) VALUES ('s1', 'auth-a', 0)", new Object[0]);
		String list = post(P + "GcssGetSessionAuthorityListService", "<content/>");
		assertTrue(list, list.indexOf("AUTHORITY_ID=\"auth-a\"") > 0 && list.indexOf("SERVER_ID=\"" + ids.get(1) + "\"") > 0);
		// The list answer opens with the GCSS_SESSION_AUTHORITY element right inside content, with
		// MAX_NUM_RETURNED_ROWS="0".
		assertTrue(list, list.startsWith("<content><GCSS_SESSION_AUTHORITY MAX_NUM_RETURNED_ROWS=\"0\" NUM_RETURNED_ROWS="));

		// auth-a is sent with option 1 and auth-b with option 0; both are deleted either way.
		String answer = post(P + "GcssSessionAuthorityDeleteService", "<content>"
				+ "<gcss_session_authority><authority_id>auth-a</authority_id><option>1</option></gcss_session_authority>"
				+ "<gcss_session_authority><authority_id>auth-b</authority_id><option>0</option></gcss_session_authority></content>");
		assertEquals(answer, 2, values(answer, "authority_id").size());
		// sql answers null when the query finds no row.
		assertNull(sql("SELECT AUTHORITY_ID FROM GCSS_SESSION_AUTHORITY WHERE AUTHORITY_ID IN ('auth-a', 'auth-b')", new Object[0]));
		assertNull(sql("SELECT SESSION_ID FROM GCSS_ACTIVE_SESSIONS WHERE AUTHORITY_ID = 'auth-a'", new Object[0]));
	}

	@Test
	public void badRequestsAnswerTheirCodes() throws Exception {
		// A server without ip_address answers -1, and a non-numeric server_id answers -4.
		assertEquals("-1", errorCode(post(P + "GcssServerInsertService",
				"<content><gcss_server><name>no address</name></gcss_server></content>")));
		assertEquals("-4", errorCode(post(P + "GcssServerDeleteService",
				"<content><gcss_server><server_id>one</server_id></gcss_server></content>")));
	}
}
