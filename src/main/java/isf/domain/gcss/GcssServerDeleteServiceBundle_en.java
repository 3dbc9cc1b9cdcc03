/*
 * English texts for GcssServerDeleteService errors, keyed by error code as a string: 11 means not
 * found, 12 means the server still has session authorities.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssServerDeleteServiceBundle_en extends ListResourceBundle
{
	
	public Object[][] getContents(){ return contents;}
	static final Object[][] contents =
	{
					
		{"11"," The entity to modify has not been found."}, // ERR_CANT_FIND_ENTITY
		{"12"," The server who is wanted to eliminate has some 'session authority'."} // ERR_SERVER_WITH_SESSION_AUTHORITY

	};

}
