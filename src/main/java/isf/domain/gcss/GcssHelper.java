/*
 * Reads an error code from an XML request document. getErrorCode takes the first content element
 * and returns its iderror attribute. When the element or the attribute is missing it throws with a
 * message from GcssHelperBundle. The element and the code it finds are kept in instance fields and
 * replaced on each call.
 */
package isf.domain.gcss;

import isf.servlets.AttributeNotFoundException;
import isf.xml.DOMHelper;

import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>Clase <b>GcssHelper</b></p>
 * 
 */
public class GcssHelper {

        protected final static String _contentTag = "content";
        protected final static String _strAttributeNameError = "iderror";
        /**
         * Loaded once per instance with the JVM's default locale, not a request locale.
         */
        protected ResourceBundle resourceBundle = ResourceBundle.getBundle("isf.domain.gcss.GcssHelperBundle");
        protected Node nodeContent = null;
        String ls_error_id = null; 
   
    /**
    * Este metodo obtiene un codigo de error desde un request en formato xml.
    * @param doc el request.
    * @return String ls_error_id.
    */
    public String getErrorCode(Document doc)
    throws AttributeNotFoundException
    {
        String message = null;
        NodeList nl = doc.getElementsByTagName(_contentTag);
        if (nl.getLength() == 0) {
            // Bundle key -2 holds the message template, whose $(0) becomes content. A missing
            // element is reported as a NullPointerException.
            message = StringHelper.replaceString(resourceBundle.getString(Integer.toString(-2)), "$(0)", _contentTag);
            throw new NullPointerException(message);
        }
        nodeContent = nl.item(0);    
        ls_error_id = DOMHelper.getAttributeValue(nodeContent, _strAttributeNameError);
        if(ls_error_id == null || ls_error_id.length() == 0 ) {
             // The key -3 template receives the element name in $(0) and iderror in $(1). An empty
             // attribute is treated the same as an absent one.
             message = StringHelper.replaceString(resourceBundle.getString(Integer.toString(-3)), "$(0)", nodeContent.getNodeName());
             message = StringHelper.replaceString(message, "$(1)", _strAttributeNameError);
            throw new AttributeNotFoundException(message);
        } else return ls_error_id;
               
    }// end method

}// end class
