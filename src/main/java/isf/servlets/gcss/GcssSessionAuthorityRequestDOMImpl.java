package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request view over an incoming Document. The Document is parsed in the constructor and again on
 * each setDocument.
 */
public class GcssSessionAuthorityRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssSessionAuthorityRequest {

	// constructor that builds from external document
	public GcssSessionAuthorityRequestDOMImpl(Document doc) {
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
		// A new structure per call, so no value from an earlier Document survives.
		mainObject = new __GcssSessionAuthority__(); // initialize my main Exchange Structure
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
		// This cast relies on initialize storing a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public String get() throws InvalidRequest {
		return mainObject.get();
	}
	private __GcssSessionAuthority__ mainObject;

}
