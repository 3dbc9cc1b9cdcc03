/*
 * Wraps a DOM request document as a read-only update request for a list of company resource
 * updates. The constructor and setDocument both run initialize, which creates mainObject, attaches
 * a StructureArrangerDOMImpl and fills it from the root element. Only count and indexed get are
 * exposed.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssCompanyAuxiliaryUpdateRequestDOMImpl extends RequestDOMImp implements IGcssCompanyAuxiliaryUpdateRequest {

	private IGcssCompanyAuxiliaryUpdateRequest.__GcssCompanyAuxiliaryUpdate__ mainObject;
	
	public GcssCompanyAuxiliaryUpdateRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new IGcssCompanyAuxiliaryUpdateRequest.__GcssCompanyAuxiliaryUpdate__();
        try {
            // The third flag is false here, unlike the true value used by the sibling request
            // types.
            StructureArrangerDOMImpl readArranger = new StructureArrangerDOMImpl(mainObject, true, false);
            mainObject.writeArranger(readArranger);
            readArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // Rethrown unchecked with its message, since the constructor and setDocument declare
            // no checked exceptions.
            throw new RuntimeException(e.getMessage());
        }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	/**
	 * Delegates to mainObject, which is rebuilt on each setDocument, so the count reflects the
	 * document set last.
	 */
	public int getGcssCompanyResourceUpdateCount() throws InvalidRequest {
		return mainObject.getGcssCompanyResourceUpdateCount();
	}

	public IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate getGcssCompanyResourceUpdate(int index) throws InvalidRequest {
		return mainObject.getGcssCompanyResourceUpdate(index);
	}

}
