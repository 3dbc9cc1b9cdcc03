/*
 * English messages for the profile update service: "11" for a missing profile and "12" for a name
 * already taken.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssProfileUpdateServiceBundle_en extends ListResourceBundle {
	
	static final Object[][] contents = {
         {"11", " The profile has not been found."},
         {"12", " Another profile exists with this name."}
	};
	
	/**
	 * Returns the contents.
	 * @return Object[][]
	 */
    public Object[][] getContents() {
        return contents;
    }
}
