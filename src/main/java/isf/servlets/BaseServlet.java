package isf.servlets;

import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Runs the services of a servlet over HTTP. A POST names the service class in the parameter
 * service and carries the request document as its body; the dispatch table, the resource named
 * after the concrete servlet class, gives the request class of each service. Every failure is
 * answered as content with an iderror attribute.
 */
public class BaseServlet extends HttpServlet {

	public static final long ERR_MISSING_MANDATORY_FIELD = -1;
	public static final long ERR_INVALID_VALUE_FORMAT = -4;
	public static final long ERR_MALFORMED_XML = -5;
	public static final long ERR_UNKNOWN_SERVICE = -6;
	public static final long ERR_SQL = -7;
	public static final long ERR_OTHER = -9;

	private Properties dispatchTable = new Properties();

	public void init() throws ServletException {
		String resource = getClass().getName().replace('.', '/') + ".properties";
		InputStream in = getClass().getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new ServletException("Dispatch table " + resource + " not found.");
		}
		try {
			dispatchTable.load(in);
			in.close();
		} catch (IOException e) {
			throw new ServletException("Dispatch table " + resource + " cannot be read.", e);
		}
	}

	protected void doPost(HttpServletRequest httpRequest, HttpServletResponse httpResponse)
			throws ServletException, IOException {
		if (httpRequest.getCharacterEncoding() == null) {
			httpRequest.setCharacterEncoding("UTF-8");
		}
		String answer;
		try {
			answer = run(httpRequest).toString();
		} catch (BusinessRuleException e) {
			answer = error(e.getErrorCode(), e.getMessage());
		} catch (MissingMandatoryFieldException e) {
			answer = error(ERR_MISSING_MANDATORY_FIELD, e.getMessage());
		} catch (InvalidValueFormatException e) {
			answer = error(ERR_INVALID_VALUE_FORMAT, e.getMessage());
		} catch (SQLException e) {
			answer = error(ERR_SQL, e.getMessage());
		} catch (Exception e) {
			Log.getInstance().error(e.toString());
			answer = error(ERR_OTHER, e.toString());
		}
		httpResponse.setContentType("text/xml; charset=UTF-8");
		httpResponse.getWriter().write(answer);
	}

	/**
	 * Builds the request of the named service on the body, sets the call's context on it and runs
	 * a new instance of the service.
	 */
	private Result run(HttpServletRequest httpRequest) throws Exception {
		// The body is read before any parameter, so that a body sent as a form stays the document.
		StringBuffer body = new StringBuffer();
		BufferedReader reader = httpRequest.getReader();
		char[] buffer = new char[4096];
		for (int n = reader.read(buffer); n >= 0; n = reader.read(buffer)) {
			body.append(buffer, 0, n);
		}
		String serviceName = httpRequest.getParameter("service");
		String requestClassName = serviceName == null ? null : dispatchTable.getProperty(serviceName);
		if (requestClassName == null) {
			throw new BusinessRuleException("Unknown service: " + serviceName, ERR_UNKNOWN_SERVICE);
		}
		Document doc = XMLHelper.stringToDOM(body.toString());
		if (doc == null) {
			throw new BusinessRuleException("The request is not well-formed XML.", ERR_MALFORMED_XML);
		}
		RequestDOMImp request;
		try {
			request = (RequestDOMImp) Class.forName(requestClassName)
					.getConstructor(new Class[] { Document.class }).newInstance(new Object[] { doc });
		} catch (InvocationTargetException e) {
			// The request classes read every value at once and fail only on a value's format.
			throw new InvalidValueFormatException(e.getCause().getMessage());
		}
		String userId = httpRequest.getParameter("user_id");
		if (userId != null) {
			request.setUser(new User(parseId(userId, "user_id"), httpRequest.getParameter("user_name")));
		}
		String profileId = httpRequest.getParameter("profile_id");
		if (profileId != null) {
			request.setProfile(new Profile(parseId(profileId, "profile_id")));
		}
		// The services' messages exist in English and Spanish only.
		request.setLanguage(new Language("es".equals(httpRequest.getParameter("language")) ? "es" : "en"));
		String country = httpRequest.getParameter("country");
		request.setCountry(new Country(country == null ? "" : country));
		request.setSessionId(httpRequest.getParameter("session_id"));
		request.setSessionAuthorityId(httpRequest.getParameter("session_authority_id"));
		request.setIPAddress(httpRequest.getRemoteAddr());
		Service service = (Service) Class.forName(serviceName).getDeclaredConstructor().newInstance();
		return service.execute(request);
	}

	private long parseId(String value, String parameter) throws InvalidValueFormatException {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			throw new InvalidValueFormatException("Parameter " + parameter + " is not a number: " + value);
		}
	}

	private String error(long code, String message) {
		Document doc = XMLHelper.stringToDOM("<content/>");
		Element content = doc.getDocumentElement();
		content.setAttribute("iderror", Long.toString(code));
		content.setTextContent(message);
		return XMLHelper.domToString(doc);
	}
}
