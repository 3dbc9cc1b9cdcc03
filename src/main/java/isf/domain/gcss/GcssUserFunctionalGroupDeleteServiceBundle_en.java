package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * English messages for the link delete service. Key "11" pairs with the code 11 thrown when a link
 * is missing.
 */
public class GcssUserFunctionalGroupDeleteServiceBundle_en extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    static final Object[][] contents = { //error section begin
        {"11", " The entity to modify has not been found."} //Application error 11 (No existing instance on update)
        //error section end
    };
}
