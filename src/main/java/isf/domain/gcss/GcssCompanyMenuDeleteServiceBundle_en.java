/*
 * Holds the English message under key "11", which GcssCompanyMenuDeleteService shows when no menu
 * exists for a requested company id.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyMenuDeleteServiceBundle_en extends ListResourceBundle{

	public Object[][] getContents(){
		return contents;
	}

	static final Object[][] contents =
	{
		{"11", " The entity to modify has not been found."}
		// End of the resources list
	};
}
