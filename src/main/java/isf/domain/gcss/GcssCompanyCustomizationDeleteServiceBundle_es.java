/*
 * Spanish message for error code 11, returned for locales whose language is es, such as es_ES.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyCustomizationDeleteServiceBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
	return contents;
    }
	static final Object[][] contents = {
		{"11", " No se ha encontrado la entidad que se debía borrar."},
	};
}
