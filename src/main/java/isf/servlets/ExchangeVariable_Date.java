/*
 * Converts a date slot to yyyy-MM-dd text and back: format prints the held Date, and parse reads
 * trimmed text strictly, answering null for blank text.
 */
package isf.servlets;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date value (java.util.Date or java.sql.Date), as yyyy-MM-dd text; a blank text stands for
 * null.
 */
public class ExchangeVariable_Date extends ExchangeVariable {

	private static final String PATTERN = "yyyy-MM-dd";

	public ExchangeVariable_Date(String name, String label) {
		super(name, label, false);
	}

	public ExchangeVariable_Date(String name, String label, boolean mandatory) {
		super(name, label, mandatory);
	}

	/**
	 * Builds a new formatter on each call because SimpleDateFormat is not thread-safe.
	 */
	String format() {
		return new SimpleDateFormat(PATTERN).format((Date) value);
	}

	Object parse(String text) throws InvalidValueFormatException {
		String t = text.trim();
		if (t.length() == 0) {
			return null;
		}
		SimpleDateFormat format = new SimpleDateFormat(PATTERN);
		// Non-lenient parsing rejects day 30 of month 02 instead of rolling it into the next
		// month.
		format.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(t, position);
		// A 10-character date followed by "x" stops the position at 10 while the text length is
		// 11, so it is rejected.
		if (date == null || position.getIndex() != t.length()) {
			throw invalid(text, "date (" + PATTERN + ")");
		}
		return date;
	}
}
