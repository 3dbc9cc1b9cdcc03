/*
 * English messages for the menu update service, keyed by its error codes written as decimal
 * strings, for an English request locale.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileMenuUpdateServiceBundle_en extends ListResourceBundle {
	
	/**
	 * Keys must stay equal to the "" + code strings the service looks up; each text starts with a
	 * space.
	 */
	static final Object[][] contents = {
         {"11", " The entity to modify has not been found."},
         {"12", " The parameter 'menu_info' does not have a XML correct format."},
         {"13", " The profile to modify has not been found."},
               {"14", " The 'log' file has not been created."},
               {"15", " <isf.domain.gcss.LogDestinationPath> has not been found in the properties file. It\u00b4s not possible to create the file of log."},
               {"16", " rollback fail, the information cannot be consistent."},
               {"17", " the information about the request profile has not been found in the table 'GCSS_USER_MENU'."}
    };
    
    public Object[][] getContents() {
        return contents;
    }
}
