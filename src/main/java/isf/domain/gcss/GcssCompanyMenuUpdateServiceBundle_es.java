/*
 * Supplies the Spanish text for key "11", the not-found message of the company-menu update
 * service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyMenuUpdateServiceBundle_es extends ListResourceBundle
{
  public Object[][] getContents() {
    return contents;
  }
  // Attributes
  static final Object[][] contents =
  {
     {"11", " No se ha encontrado la entidad que se deb\u00eda modificar." }
  };
}
