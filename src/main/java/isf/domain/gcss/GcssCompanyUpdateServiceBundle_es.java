/*
 * Supplies the Spanish texts for key "11" (entity not found) and key "12" (name already in use) of
 * the company update service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyUpdateServiceBundle_es extends ListResourceBundle
{
  public Object[][] getContents() {
    return contents;
  }
  // Attributes
  static final Object[][] contents =
  {
     {"11", " No se ha encontrado la entidad que se deb\u00eda modificar." },
     {"12", " Ya existe un contexto con ese nombre." }
  };
}
