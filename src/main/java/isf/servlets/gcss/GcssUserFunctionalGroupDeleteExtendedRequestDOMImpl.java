/*
 * Reads a user functional-group delete request from a DOM document into a
 * __GcssUserFunctionalGroupDelete__ structure and gives access to its entries by count, index, add
 * and remove. Construction and every setDocument rebuild the structure and fill it from the
 * document's root element, so all accessors reflect the latest document. A format error in that
 * fill is rethrown as an unchecked RuntimeException; mandatory fields are checked only when
 * validateMandatoryFields is called. toResult wraps the same Document in a ResultDOMImpl.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import java.util.Iterator;

import org.w3c.dom.Document;

public class GcssUserFunctionalGroupDeleteExtendedRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserFunctionalGroupDeleteExtendedRequest {

	// constructor that builds from external document
	public GcssUserFunctionalGroupDeleteExtendedRequestDOMImpl(Document doc) {
		super(doc); // call base construct and then do my stuff
		initialize();
	}
	// set external document
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}


	/**
	 * Also run by setDocument, and by then super.setDocument has already switched documents, so a
	 * format failure leaves the new document in place.
	 */
	private void initialize() {
		mainObject = new __GcssUserFunctionalGroupDelete__(); // initialize my main Exchange Structure
		try {
			// validate the Document against my main Exchange Structure
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arr);
			arr.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ex) {
			// Only the message survives, so callers lose the original exception type and stack
			// trace.
			throw new RuntimeException(ex.getMessage());
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public Iterator getGcss_user_functional_groupIterator() {
		return getGcssUserFunctionalGroupIterator();
	}
	public Iterator getGcssUserFunctionalGroupIterator() {
		return new GcssUserFunctionalGroupIterator(this);
	}
	public int getGcssUserFunctionalGroupCount() throws InvalidRequest {
		return mainObject.getGcssUserFunctionalGroupCount();
	}
	public GcssUserFunctionalGroup getGcssUserFunctionalGroup(int index) throws InvalidRequest {
		return mainObject.getGcssUserFunctionalGroup(index);
	}
	public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup val) throws InvalidResult {
		mainObject.addGcssUserFunctionalGroup(val);
	}
	public void removeGcssUserFunctionalGroup(int index) throws InvalidResult {
		mainObject.removeGcssUserFunctionalGroup(index);
	}
	public Result toResult() throws InvalidResult {
		// The result receives this request's own Document rather than a newly built one.
		ResultDOMImpl result = new ResultDOMImpl(getDocument());
		return result;
	}
	private __GcssUserFunctionalGroupDelete__ mainObject;

}
