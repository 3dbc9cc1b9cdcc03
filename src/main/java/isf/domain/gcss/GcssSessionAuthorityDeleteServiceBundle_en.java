/*
 * Supplies the English messages for ServiceBundle keys "11" and "12", chosen by ResourceBundle for
 * English locales.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssSessionAuthorityDeleteServiceBundle_en extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"11", " The profile has not been found."},
    {"12", " The profile has associate users."}
  };

}
