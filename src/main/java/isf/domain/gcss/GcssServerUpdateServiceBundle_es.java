/*
 * Spanish text for GcssServerUpdateService error 11 (record not found), keyed by the code as a
 * string.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssServerUpdateServiceBundle_es extends ListResourceBundle
{
	
	public Object[][] getContents(){ return contents;}
	static final Object[][] contents =
	{
		{"11"," No se ha encontrado la entidad que se deb\u00eda modificar."} // ERR_CANT_FIND_ENTITY
	};
}
