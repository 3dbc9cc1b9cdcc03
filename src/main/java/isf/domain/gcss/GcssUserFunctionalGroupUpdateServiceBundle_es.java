package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
* Recurso que contiene los mensajes de error del servicio GcssUserFunctionalGroupUpdateService en español.
*/

public class GcssUserFunctionalGroupUpdateServiceBundle_es extends ListResourceBundle {

	/**
	* Devuelve un objeto con los mensajes de error del servicio de modificación en español.
	* @return Todos los mensajes de error del servicio de modificación en español.
	*/
	public Object[][] getContents() {
		return contents;
	}

	/**Ocurre cuando no se encuentran registros de la entidad GcssUserFunctionalGroup a modificar. La clave
	* del mensaje en el bundle es ERR_CANT_FIND_ENTITY, que contiene el valor 11.*/
	static final Object[][] contents = {
		{ "11", " No se ha encontrado la entidad que se debía modificar."} // ERR_CANT_FIND_ENTITY
	};

}
