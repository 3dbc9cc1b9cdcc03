/*
 * Holds the Spanish message under key "11", shown by GcssCompanyInsertService when the requested
 * company name already exists.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyInsertServiceBundle_es extends ListResourceBundle{

	public Object[][] getContents(){
		return contents;
	}

	static final Object[][] contents =
	{
		{"11", " Ya existe otro contexto con ese nombre."}
		// End of the resources list
	};
}
