/*
 * Supplies the Spanish messages for keys "11" and "12", chosen by ResourceBundle when the request
 * locale's language is Spanish.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssSessionAuthorityDeleteServiceBundle_es extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {
    {"11", " No se encuentra el perfil deseado."},
    {"12", " El perfil tiene usuarios asociados."}
  };

}
