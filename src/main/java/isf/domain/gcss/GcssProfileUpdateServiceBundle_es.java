/*
 * Spanish messages for the profile update service, under the same keys "11" and "12" as the
 * English bundle.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileUpdateServiceBundle_es extends ListResourceBundle {
	
	static final Object[][] contents = {
         {"11", " No se encuentra el perfil deseado."},
         {"12", " Ya existe otro perfil con ese nombre."}
	};
	
	/**
	 * Returns the contents.
	 * @return Object[][]
	 */
    public Object[][] getContents() {
        return contents;
    }
}
