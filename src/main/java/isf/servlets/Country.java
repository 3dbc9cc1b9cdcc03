package isf.servlets;

/**
 * The country of the call; with the language it makes the Locale of the messages.
 */
public class Country {

	private String countryCode;

	public Country(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryCode() {
		return countryCode;
	}
}
