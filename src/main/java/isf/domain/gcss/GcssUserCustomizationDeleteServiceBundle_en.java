/*
 * Supplies the English message for key "11", the missing-row error of the customization delete
 * service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserCustomizationDeleteServiceBundle_en extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"11", " The entity to modify has not been found."}
  };

}
