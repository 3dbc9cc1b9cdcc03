/*
 * Supplies Spanish texts for the delete service's error codes 11 and 12, keyed by each code
 * written as a string.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileDeleteServiceBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
            {
                    {"11", " No se encuentra el perfil deseado."},
                    {"12", " El perfil tiene usuarios asociados."}
            };
}
