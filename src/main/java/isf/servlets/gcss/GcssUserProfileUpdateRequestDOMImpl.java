/*
 * Wraps a DOM request document as a read-only update request for user profiles. On construction
 * and on each setDocument, initialize creates a new top-level structure, binds a DOM arranger
 * built with true, false and fills it from the document's root element. Only the profile count and
 * indexed lookup are exposed, and both read from that structure.
 */
package isf.servlets.gcss;

public class GcssUserProfileUpdateRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserProfileUpdateRequest {
    
    private IGcssUserProfileUpdateRequest.__GcssUserProfileUpdate__ mainObject;

    /**
     * Creates a new instance of GcssUserProfileUpdateRequestDOMImpl
     */
    public GcssUserProfileUpdateRequestDOMImpl(org.w3c.dom.Document document)
    {
        super(document);
        // This depends on the superclass having stored the document, since the structure is filled
        // from its root element.
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        // A new document means a new structure, so profiles read from the previous one are no
        // longer reachable here.
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUserProfileUpdate__();
            
        try
        {
            isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(theArranger);
            theArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch (isf.servlets.InvalidValueFormatException e)
        {
            // The checked format exception becomes a RuntimeException with the same message, so
            // construction fails outright on bad input.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public int getGcssUserProfileCount() throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUserProfileCount();
    }

    public IGcssUserProfileUpdateRequest.GcssUserProfile getGcssUserProfile(int index) throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUserProfile(index);
    }

}
