package isf.servlets;

/**
 * STAND-IN for the security agent, the outside sign-in and authorization server, which is not
 * part of this program. It authorizes any session that names a user and refuses one without.
 */
public class SecurityAgentProxy {

	public static final long ERR_NOT_AUTHORIZED = 10;

	private static SecurityAgentProxy instance = new SecurityAgentProxy();

	public static SecurityAgentProxy getInstance() {
		return instance;
	}

	public boolean isUserAuthorizedForQueryMethod(Session session, String methodName) throws BusinessRuleException {
		if (session.getUser() == null) {
			throw new BusinessRuleException("No user is signed in to run " + methodName + ".", ERR_NOT_AUTHORIZED);
		}
		return true;
	}
}
