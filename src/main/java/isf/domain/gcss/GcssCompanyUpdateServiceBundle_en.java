/*
 * Supplies the English texts for key "11" (entity not found) and key "12" (name already in use) of
 * the company update service.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssCompanyUpdateServiceBundle_en extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

// Attributes
    static final Object[][] contents =
    {
        {
            "11",
            " The entity to modify has not been found." 
        },
        {
            "12",
            " This context name already exists in the system, try with other one." 
        }

    };
}
