/*
 * Wraps a DOM request document as an editable update request over a list of user structures.
 * initialize, called from the constructor and from setDocument, creates a fresh top-level
 * structure, attaches a DOM arranger with both flags true and fills it from the root element.
 * Count, get, add and remove then delegate to that structure. The iterator walks it through this
 * object's own methods, and toResult wraps the same document as a result.
 */
package isf.servlets.gcss;

import java.util.Iterator;

public class GcssUserUpdateExtendedRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserUpdateExtendedRequest {
    
    private IGcssUserUpdateExtendedRequest.__GcssUserUpdate__ mainObject;

    /**
     * Creates a new instance of GcssUserUpdateExtendedRequestDOMImpl
     */
    public GcssUserUpdateExtendedRequestDOMImpl(org.w3c.dom.Document document)
    {
        super(document);
        // This comes after super(document) so the root element read during filling belongs to the
        // supplied document.
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        // The structure is rebuilt here, so an iterator obtained before this call reads the new
        // contents afterwards.
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUserUpdate__();
            
        try
        {
            isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, true);
            mainObject.writeArranger(theArranger);
            theArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch (isf.servlets.InvalidValueFormatException e)
        {
            // Only the message survives the conversion to an unchecked exception.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public Iterator getGcss_userIterator()
    {
        // This alias returns the same iterator as getGcssUserIterator.
        return getGcssUserIterator();
    }
    
    public Iterator getGcssUserIterator()
    {
        return new IGcssUserUpdateExtendedRequest.GcssUserIterator(this);
    }

    public int getGcssUserCount() throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUserCount();
    }

    public IGcssUserUpdateExtendedRequest.GcssUser getGcssUser(int index) throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUser(index);
    }

    public void addGcssUser(IGcssUserUpdateExtendedRequest.GcssUser _struct) throws isf.servlets.InvalidResult
    {
        mainObject.addGcssUser(_struct);
    }

    public void removeGcssUser(int index) throws isf.servlets.InvalidResult
    {
        mainObject.removeGcssUser(index);
    }

    public isf.servlets.Result toResult() throws isf.servlets.InvalidResult
    {
        // No copy is made; the result shares this request's document.
        return new isf.servlets.ResultDOMImpl(getDocument()); 
    }

}
