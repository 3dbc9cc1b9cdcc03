/*
 * Supplies English texts for the insert service's error codes, keyed by each code as a string;
 * code 11 covers a missing company.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileInsertServiceBundle_en extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
            {
                {"11", " The context has not been found."},
                {"12", " This profile name already exists in the system, try with other one."}
            };
}
