package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Read-only request view over an incoming Document. The Document is parsed in the constructor and
 * again on each setDocument.
 */
public class GcssUserCustomizationUpdateRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssUserCustomizationUpdateRequest {

	// constructor that builds from external document
	public GcssUserCustomizationUpdateRequestDOMImpl(Document doc) {
		super(doc); // call base construct and then do my stuff
		initialize();
	}
	// set external document
	public final void setDocument(Document doc) {
		// The base setDocument runs first so that initialize reads the new Document.
		super.setDocument(doc);
		initialize();
	}


	private void initialize() {
		// A new structure per call, so entries from an earlier Document are dropped.
		mainObject = new __GcssUserCustomizationUpdate__(); // initialize my main Exchange Structure
		try {
			// validate the Document against my main Exchange Structure
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arr);
			arr.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ex) {
			// Only the message is kept, as an unchecked exception.
			throw new RuntimeException(ex.getMessage());
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		// initialize only stores a StructureArrangerDOMImpl, which this cast relies on.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public int getGcssUserCustomizationCount() throws InvalidRequest {
		return mainObject.getGcssUserCustomizationCount();
	}
	public GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest {
		return mainObject.getGcssUserCustomization(index);
	}
	private __GcssUserCustomizationUpdate__ mainObject;

}
