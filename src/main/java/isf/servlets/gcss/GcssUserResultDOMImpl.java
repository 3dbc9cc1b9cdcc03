/*
 * Wraps a DOM result document for user structures, supporting add and remove. initialize binds a
 * fresh top-level structure to an arranger built with false, true and only sets the root element
 * as its source node instead of filling from it. It runs from both constructors and from
 * setDocument, and validation works on that same structure.
 */
package isf.servlets.gcss;

public class GcssUserResultDOMImpl extends isf.servlets.ResultDOMImpl implements IGcssUserResult {
    
    private IGcssUserResult.__GcssUser__ mainObject;

    /**
     * Creates a new instance of GcssUserResultDOMImpl
     */
    public GcssUserResultDOMImpl() throws isf.servlets.InvalidResult {
        super();
        // The no-argument form needs super() to have created a document, because initialize uses
        // its root element immediately.
        initialize();
    }

    /**
     * Creates a new instance of GcssUserResultDOMImpl
     */
    public GcssUserResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        
        // This follows super.setDocument so the arranger points at the new root; users added
        // earlier belong to the discarded structure.
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUser__();
        
        isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(theArranger);
        theArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public void addGcssUser(IGcssUserResult.GcssUser _struct) throws isf.servlets.InvalidResult
    {
        mainObject.addGcssUser(_struct);
    }

    public void removeGcssUser(int index) throws isf.servlets.InvalidResult
    {
        mainObject.removeGcssUser(index);
    }

}
