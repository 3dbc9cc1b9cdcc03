package isf.persistence;

/**
 * A persistent object does not match its row: the row changed or vanished since it was read.
 */
public class GcgcCorruptedRegisterException extends Exception {

	public GcgcCorruptedRegisterException(String message) {
		super(message);
	}
}
