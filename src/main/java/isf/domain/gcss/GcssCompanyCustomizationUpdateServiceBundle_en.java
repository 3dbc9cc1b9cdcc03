/*
 * Supplies the English message for code 11, the not-found case of the customization update
 * service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyCustomizationUpdateServiceBundle_en extends ListResourceBundle {

	static final Object[][] contents = {
{"11" , "The entity to modify has not been found."}		
	};	

	public Object[][] getContents()
	{
		return contents;
	}
	
}
