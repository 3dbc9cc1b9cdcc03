package isf.util;

/**
 * A properties resource that cannot be read.
 */
public class ResourceFileNotFound extends Exception {

	public ResourceFileNotFound(String message) {
		super(message);
	}
}
