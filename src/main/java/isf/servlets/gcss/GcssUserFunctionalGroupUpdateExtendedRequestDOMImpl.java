/*
 * Wraps a DOM request document as a typed update request that holds a list of functional-group
 * structures. The constructor and setDocument both call initialize, which creates a new top-level
 * structure, attaches a DOM arranger with both flags true and fills the structure from the root
 * element. Reads and edits then go straight to that structure. The iterator class walks it by
 * calling back into this object's count and indexed get.
 */
package isf.servlets.gcss;

import java.util.Iterator;

public class GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserFunctionalGroupUpdateExtendedRequest  {
    
    private IGcssUserFunctionalGroupUpdateExtendedRequest.__GcssUserFunctionalGroupUpdate__ mainObject;

    /**
     * Creates a new instance of GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl
     */
    public GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl(org.w3c.dom.Document document)
    {
        super(document);
        // This must follow super(document), since initialize reads the root element through
        // getDocument().
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        // Re-initializing here replaces the structure, so any edits made against the previous
        // document are lost.
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUserFunctionalGroupUpdate__();
            
        try
        {
            isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, true, true);
            mainObject.writeArranger(theArranger);
            theArranger.fillFromNode(getDocument().getDocumentElement());
        }
        catch (isf.servlets.InvalidValueFormatException e)
        {
            // A malformed value in the incoming document surfaces here as a RuntimeException
            // carrying only the original message.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public Iterator getGcss_user_functional_groupIterator()
    {
        // This alias returns exactly what getGcssUserFunctionalGroupIterator returns.
        return getGcssUserFunctionalGroupIterator();
    }
    
    public Iterator getGcssUserFunctionalGroupIterator()
    {
        // Each call starts a new iterator at position zero over the current contents.
        return new IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroupIterator(this);
    }

    public int getGcssUserFunctionalGroupCount() throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUserFunctionalGroupCount();
    }

    public IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroup getGcssUserFunctionalGroup(int index) throws isf.servlets.InvalidRequest
    {
        return mainObject.getGcssUserFunctionalGroup(index);
    }

    public void addGcssUserFunctionalGroup(IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroup _struct) throws isf.servlets.InvalidResult
    {
        mainObject.addGcssUserFunctionalGroup(_struct);
    }

    public void removeGcssUserFunctionalGroup(int index) throws isf.servlets.InvalidResult
    {
        mainObject.removeGcssUserFunctionalGroup(index);
    }

    public isf.servlets.Result toResult() throws isf.servlets.InvalidResult
    {
        // The result wraps the same document object, so it reflects edits the structure has
        // written into it.
        return new isf.servlets.ResultDOMImpl(getDocument()); 
    }

}
