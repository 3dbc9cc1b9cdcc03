/*
 * English error texts for the user update service, which ResourceBundle.getBundle selects when the
 * request's language is English.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserUpdateServiceBundle_en extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Keys are the service's error ids 11 to 14 written as strings, and a key that is missing here
   * makes getString throw.
   */
  static final Object[][] contents = {
    {"11", " The entity to modify has not been found."},
    {"12", " This log\u00edn already exists in the system, try with other one."},
    {"13", " The profile that wanted to be assigned to the user has not been found."},
    {"14", " The context to be assigned to the user has not been found."}
  };
}
