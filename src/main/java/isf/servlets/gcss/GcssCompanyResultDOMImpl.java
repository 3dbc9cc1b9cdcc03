/*
 * Backs a company result with a DOM document, taken from the no-argument superclass constructor or
 * from the caller. initialize builds a holder, attaches a StructureArrangerDOMImpl and sets the
 * root element as its source node, repeating this for every setDocument call. The add, remove and
 * validation methods delegate to the holder.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssCompanyResultDOMImpl extends ResultDOMImpl implements IGcssCompanyResult {
    public GcssCompanyResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }//constructor

    public GcssCompanyResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }//constructor

    public final void setDocument(org.w3c.dom.Document doc) {
        super.setDocument(doc);
        initialize();
    }//setDocument

    /**
     * Set only by initialize, so it always belongs to the current document.
     */
    private IGcssCompanyResult.__GcssCompany__ mainObject;

    private void initialize() {
        mainObject = new IGcssCompanyResult.__GcssCompany__();

        // Passes false as the first flag, where the request classes pass true.
        StructureArrangerDOMImpl s = new StructureArrangerDOMImpl(mainObject, false, true);

        mainObject.writeArranger(s);
        s.setSourceNode(getDocument().getDocumentElement());
    }//initialize

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }//validateMandatoryFields

    public void addGcssCompany(IGcssCompanyResult.GcssCompany obj) throws InvalidResult {
        mainObject.addGcssCompany(obj);
    }//addGcssCompany

    /**
     * No position check here; the holder receives it unchanged.
     */
    public void removeGcssCompany(int position) throws InvalidResult {
        mainObject.removeGcssCompany(position);
    }//removeGcssCompany
}//class
