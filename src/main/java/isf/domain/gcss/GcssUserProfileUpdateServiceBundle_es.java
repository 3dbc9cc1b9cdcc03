/*
 * Spanish messages for the same numeric error codes, chosen when the request's language is es; the
 * keys mirror the English table so every code the service looks up resolves in both languages.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserProfileUpdateServiceBundle_es extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;

	}

	/**
	 * A key absent here and in any parent bundle makes getString throw MissingResourceException,
	 * so the service's message lookup for that code fails.
	 */
	final static Object[][] contents = { 
		
		{ "11", " No se ha encontrado la entidad que se debía modificar." }, 
		{ "12", " Ya existe ese logín en el sistema, pruebe con otro." },
		{ "13", " No se ha encontrado el perfil que se quería asignar al usuario." },
		{ "14", " No se ha encontrado el usuario que se quería actualizar." },
		{ "15", " No se ha podido crear el fichero de log." },
		{ "16", " No se ha podido encontrar la entrada <isf.domain.gcss.LogDestinationPath> en el fichero de propiedades. No se puede crear el fichero de log." },
		{ "17", " No se ha podido realizar el rollback contra la base de datos, los datos pueden que sean inconsistentes." }

	};
	
}
