/*
 * Spanish ListResourceBundle with the same "11" key; getContents returns the static contents array
 * itself, not a copy.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserCustomizationUpdateServiceBundle_es extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"11", " No se ha encontrado la entidad que se deb\u00eda modificar."}
  };

}
