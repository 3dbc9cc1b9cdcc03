package isf.servlets;

/**
 * A Long value, as decimal text; a blank text stands for null.
 */
public class ExchangeVariable_Long extends ExchangeVariable {

	public ExchangeVariable_Long(String name, String label) {
		super(name, label, false);
	}

	public ExchangeVariable_Long(String name, String label, boolean mandatory) {
		super(name, label, mandatory);
	}

	Object parse(String text) throws InvalidValueFormatException {
		String t = text.trim();
		if (t.length() == 0) {
			return null;
		}
		try {
			return Long.valueOf(t);
		} catch (NumberFormatException e) {
			throw invalid(text, "Long");
		}
	}
}
