package isf.servlets;

/**
 * A value slot of an ExchangeStructure: a simple definition, a field or the inner field. It holds
 * its own value (null when absent) and turns it into text and back.
 */
public abstract class ExchangeVariable {

	/** The name on the wire: the element or attribute name. */
	String name;
	boolean mandatory;
	Object value;

	/**
	 * @param label a description of the value; not used
	 * @param mandatory validation reports the value when it is null
	 */
	protected ExchangeVariable(String name, String label, boolean mandatory) {
		this.name = name;
		this.mandatory = mandatory;
	}

	/**
	 * @return the value, never null, as text.
	 */
	String format() {
		return value.toString();
	}

	/**
	 * @return the value the text stands for.
	 */
	abstract Object parse(String text) throws InvalidValueFormatException;

	InvalidValueFormatException invalid(String text, String type) {
		return new InvalidValueFormatException("The value '" + text + "' of field '" + name
				+ "' is not a valid " + type + ".");
	}
}
