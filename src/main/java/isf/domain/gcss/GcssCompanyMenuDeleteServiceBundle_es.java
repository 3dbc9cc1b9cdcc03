/*
 * Holds the Spanish message under key "11", which GcssCompanyMenuDeleteService shows when no menu
 * exists for a requested company id.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyMenuDeleteServiceBundle_es extends ListResourceBundle{

	public Object[][] getContents(){
		return contents;
	}

	static final Object[][] contents =
	{
		{"11", " No se ha encontrado la entidad que se debía modificar."}
		// End of the resources list
	};
}
