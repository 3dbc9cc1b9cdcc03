/*
 * English messages for error codes 11 and 12, keyed by each code's decimal string, which is how
 * lookups build the key.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyAuxiliaryUpdateServiceBundle_en extends ListResourceBundle {
    public Object[][] getContents() {
	return contents;
    }
    static final Object[][] contents = {
		{"11", " The entity to modify has not been found."},
		{"12", " The parameter 'menu_info' does not have a XML correct format."},
	};
}
