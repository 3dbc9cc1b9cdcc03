package isf.servlets;

/**
 * A request value whose text does not parse as its type; the message names it.
 */
public class InvalidValueFormatException extends Exception {

	public InvalidValueFormatException(String message) {
		super(message);
	}
}
