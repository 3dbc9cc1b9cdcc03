package isf.servlets;

/**
 * A request document that cannot be read as its structure.
 */
public class InvalidRequest extends Exception {

	public InvalidRequest(String message) {
		super(message);
	}
}
