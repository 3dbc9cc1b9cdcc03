package isf.persistence.gcss;

/**
 * No row answers a look-up that must find one.
 */
public class RecordNotFoundException extends Exception {

	public RecordNotFoundException(String message) {
		super(message);
	}
}
