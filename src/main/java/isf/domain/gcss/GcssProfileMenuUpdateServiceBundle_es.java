/*
 * Spanish messages for the menu update service, keyed by its error codes as the decimal strings
 * "11" to "17", for a Spanish request locale.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileMenuUpdateServiceBundle_es extends ListResourceBundle {
	
	/**
	 * The keys must match those of the English bundle, since the service looks up the same code in
	 * whichever bundle the locale selects.
	 */
	static final Object[][] contents = {
         {"11", " No se ha encontrado la entidad que se deb\u00eda modificar."},
         {"12", " El parametro menu_info no tiene un formato XML correcto ."},
         {"13", " No se ha encontrado el perfil que se quer\u00eda modificar."},
         		  {"14", " No se ha podido crear el fichero de log."},
         		  {"15", " No se ha podido encontrar la entrada <isf.domain.gcss.LogDestinationPath> en el fichero de propiedades. No se puede crear el fichero de log."},
              {"16", " No se ha podido realizar el rollback contra la base de datos, los datos pueden que sean inconsistentes."},
				 		  {"17", " No se ha podido encontrar el menu del perfil solicitado en la tabla GCSS_USER_MENU."}
                          
	};
	
	/**
	 * Returns the contents.
	 * @return Object[][]
	 */
    public Object[][] getContents() {
        return contents;
    }
}
