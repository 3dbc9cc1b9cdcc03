/*
 * Holds the English message under key "11", which GcssCompanyInsertService shows when the
 * requested company name already exists.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyInsertServiceBundle_en extends ListResourceBundle{

	public Object[][] getContents(){
		return contents;
	}

	static final Object[][] contents =
	{
		{"11", " This context name already exists in the system, try with other one."}
		// End of the resources list
	};
}
