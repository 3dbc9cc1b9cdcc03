package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * English messages for the delete service. Key "11" pairs with the code 11 thrown when a user is
 * not found.
 */
public class GcssUserDeleteServiceBundle_en extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    static final Object[][] contents = { //error section begin
        {"11", " The entity to modify has not been found."} //Application error 11 (no existing instance on update)
        //error section end
    };
}
