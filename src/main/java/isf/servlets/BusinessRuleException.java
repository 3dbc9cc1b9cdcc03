package isf.servlets;

/**
 * A business rule of a service is violated; the code (> 0 for the services' own rules) travels to
 * the client as the iderror of the answer.
 */
public class BusinessRuleException extends Exception {

	private long errorCode;

	public BusinessRuleException(String message, long errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public long getErrorCode() {
		return errorCode;
	}
}
