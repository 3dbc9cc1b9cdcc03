/*
 * Spanish texts for GcssServerDeleteService errors, keyed by error code as a string; getString
 * returns them as stored, leading space included.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssServerDeleteServiceBundle_es extends ListResourceBundle
{
	
	public Object[][] getContents(){ return contents;}
	static final Object[][] contents =
	{			
		{"11"," No se ha encontrado la entidad que se deb\u00eda modificar."}, // ERR_CANT_FIND_ENTITY
		{"12"," El servidor que se desea eliminar tiene alguna session authority ."} // ERR_SERVER_WITH_SESSION_AUTHORITY		
	};
}
