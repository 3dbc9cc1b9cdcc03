package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * Spanish messages for the delete service. Keys "11" and "12" must match the service's error
 * codes.
 */
public class GcssCompanyDeleteServiceBundle_es extends ListResourceBundle {

	//Static array with spanish messages
	//The key is a code, the second value is the message
	static final Object[][] contents = {
//Añade a partir de aquí
{"11" ,  " No se ha encontrado la entidad que se debía modificar."},
{"12" ,  " El contexto que se desea eliminar tiene perfiles asociados."}
//Termina aquí
	};	

	/**
	 * Leading spaces in these messages are returned as part of the text.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
