/*
 * Wraps a DOM result document holding functional-group structures that callers add or remove.
 * Unlike the request classes, initialize does not parse the root element. It binds a fresh
 * structure to an arranger built with the flags false, true and only sets the root element as its
 * source node, so no catch for format errors is needed here.
 */
package isf.servlets.gcss;

public class GcssUserFunctionalGroupResultDOMImpl extends isf.servlets.ResultDOMImpl implements IGcssUserFunctionalGroupResult {
    
    private IGcssUserFunctionalGroupResult.__GcssUserFunctionalGroup__ mainObject;

    /**
     * Creates a new instance of GcssUserFunctionalGroupResultDOMImpl
     */
    public GcssUserFunctionalGroupResultDOMImpl() throws isf.servlets.InvalidResult {
        // The no-argument form relies on super() to supply a document, because initialize calls
        // getDocument().getDocumentElement() right away.
        super();
        initialize();
    }

    /**
     * Creates a new instance of GcssUserFunctionalGroupResultDOMImpl
     */
    public GcssUserFunctionalGroupResultDOMImpl(org.w3c.dom.Document document) throws isf.servlets.InvalidResult {
        super(document);
        initialize();
    }

    public final void setDocument(org.w3c.dom.Document document)
    {
        super.setDocument(document);
        
        // This is called after super.setDocument so that the new root element becomes the source
        // node, and groups added under the previous document are discarded with the old structure.
        initialize();
    }

    private void initialize()
    {
        mainObject = new __GcssUserFunctionalGroup__();
        
        isf.servlets.StructureArrangerDOMImpl theArranger = new isf.servlets.StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(theArranger);
        theArranger.setSourceNode(getDocument().getDocumentElement());
    }

    public void validateMandatoryFields() throws isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        ((isf.servlets.StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
    }

    public void addGcssUserFunctionalGroup(IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup _struct) throws isf.servlets.InvalidResult
    {
        mainObject.addGcssUserFunctionalGroup(_struct);
    }

    public void removeGcssUserFunctionalGroup(int index) throws isf.servlets.InvalidResult
    {
        mainObject.removeGcssUserFunctionalGroup(index);
    }

}
