package isf.servlets;

/**
 * An attribute that a document must carry is absent or empty.
 */
public class AttributeNotFoundException extends Exception {

	public AttributeNotFoundException(String message) {
		super(message);
	}
}
