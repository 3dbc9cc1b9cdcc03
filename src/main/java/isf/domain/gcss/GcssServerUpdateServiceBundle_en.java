/*
 * English text for GcssServerUpdateService error 11 (record not found), keyed by the code as a
 * string.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssServerUpdateServiceBundle_en extends ListResourceBundle
{
	
	public Object[][] getContents(){ return contents;}
	static final Object[][] contents =
	{
		{"11"," The entity to modify has not been found."} // ERR_CANT_FIND_ENTITY
	};
}
