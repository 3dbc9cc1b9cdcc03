package isf.servlets;

/**
 * A request that checks its mandatory values before a service reads it.
 */
public interface IValidable {

	void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException;
}
