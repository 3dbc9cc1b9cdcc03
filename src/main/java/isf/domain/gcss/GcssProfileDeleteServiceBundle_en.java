/*
 * Supplies English texts for the delete service's error codes, keyed by each code written as a
 * string.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileDeleteServiceBundle_en extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
            {
                    {"11", " The profile has not been found."},
                    {"12", " The profile has associate users."}
            };
}
