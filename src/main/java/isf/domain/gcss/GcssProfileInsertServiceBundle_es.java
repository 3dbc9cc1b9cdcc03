/*
 * Supplies Spanish texts for the insert service's error codes 11 and 12, keyed by each code
 * written as a string.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileInsertServiceBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
            {
                {"11", " No se encuentra el contexto deseado."},
                {"12", " Ya existe otro perfil con ese nombre."}
            };
}
