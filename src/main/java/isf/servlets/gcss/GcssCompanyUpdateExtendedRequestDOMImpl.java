/*
 * Wraps a DOM document as a company update request, parsing its root element into a holder of
 * company entries in initialize. The holder is rebuilt on construction and on every setDocument
 * call. The count, get, add and remove methods delegate to it, validateMandatoryFields checks it
 * through its stored arranger, and toResult wraps the current document.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Iterator;

import org.w3c.dom.Document;

public class GcssCompanyUpdateExtendedRequestDOMImpl extends RequestDOMImp implements IGcssCompanyUpdateExtendedRequest {
    /**
     * The superclass must store the document before initialize, since initialize reads it through
     * getDocument.
     */
    public GcssCompanyUpdateExtendedRequestDOMImpl(Document doc) {
        super(doc);
        initialize();
    }//constructor

    public final void setDocument(org.w3c.dom.Document doc) {
        super.setDocument(doc);
        initialize();
    }//setDocument

    /**
     * Replaced by each initialize call.
     */
    private IGcssCompanyUpdateExtendedRequest.__GcssCompanyUpdate__ mainObject;

    private void initialize() {
        mainObject = new IGcssCompanyUpdateExtendedRequest.__GcssCompanyUpdate__();

        try {
            StructureArrangerDOMImpl s = new StructureArrangerDOMImpl(mainObject, true, true);

            mainObject.writeArranger(s);
            // Any InvalidValueFormatException raised while filling ends construction as an
            // unchecked RuntimeException with the same message.
            s.fillFromNode(getDocument().getDocumentElement());
        }//try
        catch(InvalidValueFormatException e) {
            throw new RuntimeException(e.getMessage());
        }//catch
    }//initialize

    public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();
    }//validateMandatoryFields

    /**
     * Same result as getGcssCompanyIterator, which builds a new GcssCompanyIterator over this
     * object on each call.
     */
    public Iterator getGcss_companyIterator() {
        return getGcssCompanyIterator();
    }//getGcss_companyIterator

    public Iterator getGcssCompanyIterator() {
        return new IGcssCompanyUpdateExtendedRequest.GcssCompanyIterator(this);
    }//getGcssCompanyIterator

    public int getGcssCompanyCount() throws InvalidRequest {
        return mainObject.getGcssCompanyCount();
    }//getGcssCompanyCount

    public IGcssCompanyUpdateExtendedRequest.GcssCompany getGcssCompany(int position) throws InvalidRequest {
        return mainObject.getGcssCompany(position);
    }//getGcssCompany

    public void addGcssCompany(IGcssCompanyUpdateExtendedRequest.GcssCompany obj) throws InvalidResult {
        mainObject.addGcssCompany(obj);
    }//addGcssCompany

    public void removeGcssCompany(int position) throws InvalidResult {
        mainObject.removeGcssCompany(position);
    }//removeGcssCompany

    /**
     * The new ResultDOMImpl is given this request's current document.
     */
    public Result toResult() throws InvalidResult {
        return new ResultDOMImpl(getDocument());
    }//toResult
}//class
