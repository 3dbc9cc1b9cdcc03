package isf.servlets;

/**
 * The language of the call; it chooses the services' message bundles.
 */
public class Language {

	private String languageCode;

	public Language(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getLanguageCode() {
		return languageCode;
	}
}
