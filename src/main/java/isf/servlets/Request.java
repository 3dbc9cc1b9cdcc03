package isf.servlets;

/**
 * A service request with the context of the call. Requests built inside a service carry no
 * context: their getters answer null.
 */
public interface Request {

	User getUser();

	Profile getProfile();

	Language getLanguage();

	Country getCountry();

	String getIPAddress();

	String getSessionId();

	String getSessionAuthorityId();
}
