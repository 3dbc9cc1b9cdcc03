/*
 * English error messages for the profile update service, keyed by the decimal string of its
 * numeric error codes, so code 14 is looked up as key "14" when the request's language is en.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserProfileUpdateServiceBundle_en extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;

	}

	/**
	 * Each key must stay the string form of a service error constant; a missing key makes
	 * getString throw MissingResourceException instead of returning a message.
	 */
	final static Object[][] contents = { 
		
		{ "11", " The entity to modify has not been found." }, 
		{ "12", " This login already exists in the system, try with other one." },
		{ "13", " The profile that wanted to be assigned to the user has not been found." },
		{ "14", " The user to update has not been found." },
		{ "15", " The 'log' file has not been created." },
		{ "16", " <isf.domain.gcss.LogDestinationPath> has not been found in the properties file. It´s not possible to create the file of log." },
		{ "17", " rollback fail, the information cannot be consistent." }
		
		};

}
