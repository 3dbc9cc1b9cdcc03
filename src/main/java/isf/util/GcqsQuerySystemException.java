package isf.util;

/**
 * A named query that is unknown or whose statement fails.
 */
public class GcqsQuerySystemException extends Exception {

	private long errorCode;

	public GcqsQuerySystemException(String description, long errorCode) {
		super(description);
		this.errorCode = errorCode;
	}

	public String getDescription() {
		return getMessage();
	}

	public long getErrorCode() {
		return errorCode;
	}
}
