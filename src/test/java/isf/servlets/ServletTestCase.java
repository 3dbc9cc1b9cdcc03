package isf.servlets;

import isf.servlets.gcss.SecurityAccessServlet;

import isf.db.Pool;
import isf.domain.gcss.GcssProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Runs SecurityAccessServlet in an embedded Jetty, once for all tests, and posts requests to it
 * as a client does.
 */
public abstract class ServletTestCase {

	private static Server server;
	private static String url;

	protected static synchronized String post(String service, String query, String body) throws Exception {
		if (server == null) {
			server = new Server(0);
			ServletContextHandler context = new ServletContextHandler();
			context.addServlet(SecurityAccessServlet.class, "/SecurityAccessServlet");
			server.setHandler(context);
			server.start();
			url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
					+ "/SecurityAccessServlet";
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?service=" + service
				+ (query == null ? "" : "&" + query)).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		String answer = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return answer;
	}

	/** Posts as user 1 in English. */
	protected static String post(String service, String body) throws Exception {
		return post(service, "user_id=1&user_name=admin&profile_id=1&language=en&country=US", body);
	}

	/** The texts of every element named tag in an answer, in order. */
	protected static Vector values(String answer, String tag) {
		Vector v = new Vector();
		Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(answer);
		while (m.find()) {
			v.addElement(m.group(1));
		}
		return v;
	}

	/** The code of an iderror answer, or null for a result. */
	protected static String errorCode(String answer) {
		Matcher m = Pattern.compile("^<content iderror=\"([^\"]*)\"").matcher(answer);
		return m.find() ? m.group(1) : null;
	}

	/** Runs an SQL statement with its parameters; a query answers its first column of the first row. */
	protected static String sql(String statement, Object... params) throws Exception {
		String profile = GcssProperties.getDBProfile();
		Connection conn = Pool.getInstance().getConnection(profile, "test");
		try {
			PreparedStatement ps = conn.prepareStatement(statement);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			if (!ps.execute()) {
				return null;
			}
			ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getString(1) : null;
		} finally {
			Pool.getInstance().freeConnection(profile, "test", conn);
		}
	}
}
