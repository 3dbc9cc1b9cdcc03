/*
 * Holds a company resource update result on a DOM document. Each constructor and setDocument call
 * initialize, which makes a new holder, attaches a StructureArrangerDOMImpl to it and points that
 * arranger at the root element. The add, remove and validateMandatoryFields methods then work
 * through the holder.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssCompanyResourceUpdateResultDOMImpl extends ResultDOMImpl implements IGcssCompanyResourceUpdateResult {
    public GcssCompanyResourceUpdateResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }//constructor

    public GcssCompanyResourceUpdateResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }//constructor

    /**
     * Final, so a replacement document always gets a new holder instead of leaving the old one in
     * place.
     */
    public final void setDocument(org.w3c.dom.Document doc) {
        super.setDocument(doc);
        initialize();
    }//setDocument

    private IGcssCompanyResourceUpdateResult.__GcssCompanyResourceUpdate__ mainObject;

    private void initialize() {
        mainObject = new IGcssCompanyResourceUpdateResult.__GcssCompanyResourceUpdate__();

        StructureArrangerDOMImpl s = new StructureArrangerDOMImpl(mainObject, false, true);

        mainObject.writeArranger(s);
        // The root element is handed over with setSourceNode rather than fillFromNode, and nothing
        // here needs to catch a format exception.
        s.setSourceNode(getDocument().getDocumentElement());
    }//initialize

    /**
     * The cast holds since initialize always stores a StructureArrangerDOMImpl.
     */
    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }//validateMandatoryFields

    public void addGcssCompanyResourceUpdate(IGcssCompanyResourceUpdateResult.GcssCompanyResourceUpdate obj) throws InvalidResult {
        mainObject.addGcssCompanyResourceUpdate(obj);
    }//addGcssCompanyResourceUpdate

    public void removeGcssCompanyResourceUpdate(int position) throws InvalidResult {
        mainObject.removeGcssCompanyResourceUpdate(position);
    }//removeGcssCompanyResourceUpdate
}//class
