/*
 * Spanish error texts for the user update service, which ResourceBundle.getBundle selects when the
 * request's language is Spanish.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssUserUpdateServiceBundle_es extends ListResourceBundle {
  public Object[][] getContents() {
    return contents;
  }
  /**
   * The keys must match the English bundle and the service's error constants, so that every error
   * id resolves in either language.
   */
  static final Object[][] contents = {
    {"11", " No se ha encontrado la entidad que se debía modificar."},
    {"12", " Ya existe ese logín en el sistema, pruebe con otro."},
    {"13", " No se ha encontrado el perfil que se quería asignar al usuario."},
    {"14", " No se ha encontrado el contexto que se quería asignar al usuario."}
  };
}
