package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
 * Request view over an incoming Document. Each setDocument discards the previous structure and
 * parses the new Document again.
 */
public class GcssServerUpdateRequestDOMImpl extends isf.servlets.RequestDOMImp implements IGcssServerUpdateRequest {

	// constructor that builds from external document
	public GcssServerUpdateRequestDOMImpl(Document doc) {
		super(doc); // call base construct and then do my stuff
		initialize();
	}
	// set external document
	public final void setDocument(Document doc) {
		// The base setDocument runs first so that getDocument() in initialize reads the new
		// Document.
		super.setDocument(doc);
		initialize();
	}


	private void initialize() {
		// A new structure on every call, so values from an earlier Document never carry over.
		mainObject = new __GcssServerUpdate__(); // initialize my main Exchange Structure
		try {
			// validate the Document against my main Exchange Structure
			StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, true, false);
			mainObject.writeArranger(arr);
			arr.fillFromNode(getDocument().getDocumentElement());
		}
		catch (InvalidValueFormatException ex) {
			// Only the message is kept. The constructor and setDocument therefore fail with an
			// unchecked exception.
			throw new RuntimeException(ex.getMessage());
		}
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		// This cast holds because initialize only ever stores a StructureArrangerDOMImpl.
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public int getGcssServerCount() throws InvalidRequest {
		return mainObject.getGcssServerCount();
	}
	public GcssServer getGcssServer(int index) throws InvalidRequest {
		return mainObject.getGcssServer(index);
	}
	private __GcssServerUpdate__ mainObject;

}
