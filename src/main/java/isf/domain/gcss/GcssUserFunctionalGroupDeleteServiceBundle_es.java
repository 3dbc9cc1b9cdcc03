package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * Spanish messages. Keep the same keys as the English bundle, or getString throws
 * MissingResourceException.
 */
public class GcssUserFunctionalGroupDeleteServiceBundle_es extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    static final Object[][] contents = { //error section begin
        {"11", " No se ha encontrado la entidad que se debía modificar."} //Application error 11 (No existing instance on update)
        //error section end
    };
}
