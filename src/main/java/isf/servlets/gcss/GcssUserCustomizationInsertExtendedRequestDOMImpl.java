/*
 * Reads a user-customization insert request from a DOM document into a
 * __GcssUserCustomizationInsert__ structure, through which entries can be counted, read by index,
 * added and removed. Construction and every setDocument build a new structure and fill it from the
 * document's root element, so the accessors follow the current document. Format problems during
 * that fill become an unchecked RuntimeException, while required fields are checked only by an
 * explicit validateMandatoryFields call. toResult hands the same Document to a ResultDOMImpl.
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

public class GcssUserCustomizationInsertExtendedRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserCustomizationInsertExtendedRequest {

	// constructor that builds from external document
	public GcssUserCustomizationInsertExtendedRequestDOMImpl(Document doc) {
		super(doc); // call base construct and then do my stuff
		initialize();
	}
	// set external document
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}


	/**
	 * Called from setDocument as well, so replacing the document discards all entries held by the
	 * previous structure.
	 */
	private void initialize() {
		mainObject = new __GcssUserCustomizationInsert__(); // initialize my main Exchange Structure
		try {
			// validate the Document against my main Exchange Structure
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, true);
			mainObject.writeArranger(arr);
			arr.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ex) {
			throw new RuntimeException(ex.getMessage());
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public Iterator getGcss_user_customizationIterator() {
		return getGcssUserCustomizationIterator();
	}
	public Iterator getGcssUserCustomizationIterator() {
		return new GcssUserCustomizationIterator(this);
	}
	public int getGcssUserCustomizationCount() throws InvalidRequest {
		return mainObject.getGcssUserCustomizationCount();
	}
	public GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest {
		return mainObject.getGcssUserCustomization(index);
	}
	public void addGcssUserCustomization(GcssUserCustomization val) throws InvalidResult {
		mainObject.addGcssUserCustomization(val);
	}
	public void removeGcssUserCustomization(int index) throws InvalidResult {
		mainObject.removeGcssUserCustomization(index);
	}
	public Result toResult() throws InvalidResult {
		// Passes this request's Document to the result instead of building a new document.
		ResultDOMImpl result = new ResultDOMImpl(getDocument());
		return result;
	}
	private __GcssUserCustomizationInsert__ mainObject;

}
