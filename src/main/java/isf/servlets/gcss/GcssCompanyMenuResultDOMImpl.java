/*
 * Builds a company menu result on a DOM document, either the one the no-argument superclass
 * constructor leaves in place or one passed in. initialize attaches a StructureArrangerDOMImpl to
 * a fresh holder and gives it the root element as its source node. The add, remove and validation
 * methods act on that holder.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssCompanyMenuResultDOMImpl extends ResultDOMImpl implements IGcssCompanyMenuResult {
    /**
     * Relies on super() leaving a document in place, because initialize reads its root element
     * straight away.
     */
    public GcssCompanyMenuResultDOMImpl() throws InvalidResult {
        super();
        initialize();
    }//constructor

    public GcssCompanyMenuResultDOMImpl(Document doc) throws InvalidResult {
        super(doc);
        initialize();
    }//constructor

    public final void setDocument(org.w3c.dom.Document doc) {
        super.setDocument(doc);
        initialize();
    }//setDocument

    private IGcssCompanyMenuResult.__GcssCompanyMenu__ mainObject;

    private void initialize() {
        mainObject = new IGcssCompanyMenuResult.__GcssCompanyMenu__();

        StructureArrangerDOMImpl s = new StructureArrangerDOMImpl(mainObject, false, true);

        mainObject.writeArranger(s);
        // Unlike the request classes, the root element is set as a source node instead of going
        // through fillFromNode, so no format exception is caught here.
        s.setSourceNode(getDocument().getDocumentElement());
    }//initialize

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }//validateMandatoryFields

    public void addGcssCompanyMenu(IGcssCompanyMenuResult.GcssCompanyMenu obj) throws InvalidResult {
        mainObject.addGcssCompanyMenu(obj);
    }//addGcssCompanyMenu

    public void removeGcssCompanyMenu(int position) throws InvalidResult {
        mainObject.removeGcssCompanyMenu(position);
    }//removeGcssCompanyMenu
}//class
