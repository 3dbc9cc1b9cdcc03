/*
 * Spanish messages for the same codes, 11 and 12, chosen when the requested locale's language is
 * es.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyAuxiliaryUpdateServiceBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
	return contents;
    }
    static final Object[][] contents = {
		{"11", " No se ha encontrado la entidad que se debía modificar."},
		{"12", " El parametro menu_info no tiene un formato XML correcto ."},
	};
}
