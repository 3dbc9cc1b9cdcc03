package isf.servlets;

/**
 * A text value, taken verbatim; an empty text is a present value.
 */
public class ExchangeVariable_String extends ExchangeVariable {

	public ExchangeVariable_String(String name, String label) {
		super(name, label, false);
	}

	public ExchangeVariable_String(String name, String label, boolean mandatory) {
		super(name, label, mandatory);
	}

	Object parse(String text) {
		return text;
	}
}
