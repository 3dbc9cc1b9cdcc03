/*
 * Bundles the caller's user, country, language, profile, requested method, session identifiers and
 * client address, all set once by the constructor. Only the user is read back through a getter.
 */
package isf.servlets;

/**
 * The session a call runs in, as the security agent sees it.
 */
public class Session {

	private User user;
	private Country country;
	private Language language;
	private Profile profile;
	private Method method;
	private String sessionId;
	private String sessionAuthorityId;
	private String clientIPAddress;

	public Session(User user, Country country, Language language, Profile profile, Method method,
			String sessionId, String sessionAuthorityId, String clientIPAddress) {
		this.user = user;
		this.country = country;
		this.language = language;
		this.profile = profile;
		this.method = method;
		this.sessionId = sessionId;
		this.sessionAuthorityId = sessionAuthorityId;
		this.clientIPAddress = clientIPAddress;
	}

	public User getUser() {
		return user;
	}
}
