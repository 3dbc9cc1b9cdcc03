package isf.servlets;

/**
 * A service run by BaseServlet; a new instance serves each call.
 */
public interface Service {

	Result execute(Request request) throws BusinessRuleException, Exception;
}
