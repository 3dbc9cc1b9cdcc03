/*
 * Supplies the English messages for codes 11 (company not found) and 12 (company still has
 * functional groups) of the company delete service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyDeleteServiceBundle_en extends ListResourceBundle {

	static final Object[][] contents = {
{"11" , " The entity to modify has not been found."},
{"12" , " The context that is wanted to eliminate has associate profiles."}
	};	

	public Object[][] getContents()
	{
		return contents;
	}
	
}
