package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
* Recurso que contiene los mensajes de error del servicio GcssUserFunctionalGroupUpdateService en inglés.
*/
public class GcssUserFunctionalGroupUpdateServiceBundle_en extends ListResourceBundle {

	/**
	* Devuelve un objeto con los mensajes de error del servicio de modificación en inglés.
	* @return Todos los mensajes de error del servicio de modificación en inglés.
	*/
	public Object[][] getContents() {
		return contents;
	}

	/**Ocurre cuando no se encuentran registros de la entidad GcssUserFunctionalGroup a modificar. La clave
	* del mensaje en el bundle es ERR_CANT_FIND_ENTITY, que contiene el valor 11.*/
	static final Object[][] contents = {
		{ "11", "  The entity to modify has not been found."} // ERR_CANT_FIND_ENTITY
	};
}
