package isf.servlets;

/**
 * A result document that cannot be written as its structure.
 */
public class InvalidResult extends Exception {

	public InvalidResult(String message) {
		super(message);
	}
}
