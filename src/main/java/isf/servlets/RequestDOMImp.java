package isf.servlets;

import isf.xml.XMLHelper;

import org.w3c.dom.Document;

/**
 * A request held as a DOM document, with the context of the call that BaseServlet sets on it.
 */
public class RequestDOMImp implements Request {

	private Document document;
	private User user;
	private Profile profile;
	private Language language;
	private Country country;
	private String ipAddress;
	private String sessionId;
	private String sessionAuthorityId;

	public RequestDOMImp(Document d) {
		// Stored directly: subclasses read the document right after super(d), and their
		// setDocument would read it a second time.
		document = d;
	}

	public void setDocument(Document d) {
		document = d;
	}

	public Document getDocument() {
		return document;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public Language getLanguage() {
		return language;
	}

	public void setLanguage(Language language) {
		this.language = language;
	}

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public String getIPAddress() {
		return ipAddress;
	}

	public void setIPAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSessionAuthorityId() {
		return sessionAuthorityId;
	}

	public void setSessionAuthorityId(String sessionAuthorityId) {
		this.sessionAuthorityId = sessionAuthorityId;
	}

	public String toString() {
		return XMLHelper.domToString(document);
	}
}
