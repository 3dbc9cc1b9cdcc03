package isf.servlets;

/**
 * A mandatory value of a request is null; the message names it.
 */
public class MissingMandatoryFieldException extends Exception {

	public MissingMandatoryFieldException(String message) {
		super(message);
	}
}
