/*
 * Wraps a DOM request document as a read-only update request for user structures. It uses a
 * different interface from the extended update class, though its top-level type has the same short
 * name. On construction and each setDocument, initialize builds the structure, attaches a DOM
 * arranger with true, false and fills it from the root element, and count and indexed get read
 * from it.
 */
package isf.servlets.gcss;

public class GcssUserUpdateRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserUpdateRequest {
    
    private IGcssUserUpdateRequest.__GcssUserUpdate__ mainObject;

    /**
     * Creates a new instance of GcssUserUpdateRequestDOMImpl
     */
    public GcssUserUpdateRequestDOMImpl(org.w3c.dom.Document document)
    {
        super(document);
        // initialize needs the document stored by super(document) before it can read the root
        // element.
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUserUpdate__();
            
        try
        {
            isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(theArranger);
            theArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch (isf.servlets.InvalidValueFormatException e)
        {
            // Bad value formats are rethrown as RuntimeException with just the message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public int getGcssUserCount() throws isf.servlets.InvalidRequest
    {
        // This reflects the structure built by the last initialize, so it changes after
        // setDocument.
        return mainObject.getGcssUserCount();
    }

    public IGcssUserUpdateRequest.GcssUser getGcssUser(int index) throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUser(index);
    }

}
