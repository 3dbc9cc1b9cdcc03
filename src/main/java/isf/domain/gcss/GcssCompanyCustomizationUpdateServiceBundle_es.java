package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * Spanish messages for the update service, used for Spanish-language requests.
 */
public class GcssCompanyCustomizationUpdateServiceBundle_es extends ListResourceBundle {

	//Static array with spanish messages
	//The key is a code, the second value is the message
	static final Object[][] contents = {
//Añade a partir de aquí
{"11" ,  " No se ha encontrado la entidad que se debía modificar."}
//Termina aquí
	};	

	/**
	 * The leading space in the message is part of the returned text.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
