/*
 * Lets callers add and remove user-customization entries in a result document through a
 * __GcssUserCustomization__ structure. Each constructor and setDocument run initialize, which
 * builds a new structure, attaches a StructureArrangerDOMImpl to it and sets the document's root
 * element as that arranger's source node. The add and remove methods go straight to the structure,
 * and validateMandatoryFields fetches the arranger back to check the top-level structure.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssUserCustomizationResultDOMImpl extends isf.servlets.ResultDOMImpl implements IGcssUserCustomizationResult {
	public GcssUserCustomizationResultDOMImpl() throws InvalidResult {
		super();
		initialize();
	}
	public GcssUserCustomizationResultDOMImpl(Document doc) throws InvalidResult {
		super(doc);
		initialize();
	}
	// set external document
	public final void setDocument(Document doc) {
		super.setDocument(doc);
		initialize();
	}

	/**
	 * Unlike fillFromNode in the request classes, setSourceNode here throws nothing checked, so no
	 * try block is needed.
	 */
	private void initialize() {
		mainObject = new __GcssUserCustomization__(); // initialize my main Exchange Structure
		// bind the Document to my main Exchange Structure
		StructureArrangerDOMImpl arr = new StructureArrangerDOMImpl(mainObject, false, true);
		mainObject.writeArranger(arr);
        arr.setSourceNode(getDocument().getDocumentElement());
	}
	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		StructureArrangerDOMImpl arr = (StructureArrangerDOMImpl)mainObject.readArranger();
		arr.validateTopMostStruct();
	}
	// DATA ACCESS METHODS
	public void addGcssUserCustomization(GcssUserCustomization val) throws InvalidResult {
		mainObject.addGcssUserCustomization(val);
	}
	public void removeGcssUserCustomization(int index) throws InvalidResult {
		mainObject.removeGcssUserCustomization(index);
	}
	private __GcssUserCustomization__ mainObject;

}
