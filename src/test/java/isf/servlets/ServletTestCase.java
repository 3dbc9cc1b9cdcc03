package isf.servlets;

import isf.servlets.gcss.SecurityAccessServlet;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
}
