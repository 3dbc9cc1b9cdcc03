/*
 * English message for error code 11, keyed by the string "11" that the delete service builds from
 * its code.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyCustomizationDeleteServiceBundle_en extends ListResourceBundle {
    public Object[][] getContents() {
	return contents;
    }
	static final Object[][] contents = {
		{"11", " The entity to delete has not been found."},
	};
}
