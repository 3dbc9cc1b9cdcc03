/*
 * Wraps a DOM request document as a typed delete request holding a list of company-customization
 * entries. The constructor and setDocument both call initialize, which builds a fresh mainObject,
 * attaches a StructureArrangerDOMImpl to it and fills it from the root element. Every accessor
 * delegates to mainObject.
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

public class GcssCompanyCustomizationDeleteExtendedRequestDOMImpl extends RequestDOMImp implements IGcssCompanyCustomizationDeleteExtendedRequest {

	/**
	 * Replaced on each initialize call, so entries added or removed before a setDocument call
	 * remain only in the discarded object.
	 */
	private IGcssCompanyCustomizationDeleteExtendedRequest.__GcssCompanyCustomizationDelete__ mainObject;
	
	public GcssCompanyCustomizationDeleteExtendedRequestDOMImpl(Document document) {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new IGcssCompanyCustomizationDeleteExtendedRequest.__GcssCompanyCustomizationDelete__();
        try {
            StructureArrangerDOMImpl readArranger = new StructureArrangerDOMImpl(mainObject, true, true);
            // The arranger is stored before filling so that validateMandatoryFields can fetch the
            // same instance and cast it to StructureArrangerDOMImpl.
            mainObject.writeArranger(readArranger);
            readArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (InvalidValueFormatException e) {
            // A badly formatted value becomes an unchecked RuntimeException carrying only the
            // message, since the constructor and setDocument declare no checked exceptions.
            throw new RuntimeException(e.getMessage());
        }
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	public Iterator getGcss_company_customizationIterator() {
		return getGcssCompanyCustomizationIterator();
	}

	public Iterator getGcssCompanyCustomizationIterator() {
		return new GcssCompanyCustomizationIterator(this);
	}

	public int getGcssCompanyCustomizationCount() throws InvalidRequest {
		return mainObject.getGcssCompanyCustomizationCount();
	}

	public IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization getGcssCompanyCustomization(int index) throws InvalidRequest {
		return mainObject.getGcssCompanyCustomization(index);
	}

	public void addGcssCompanyCustomization(IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization item) throws InvalidResult {
		mainObject.addGcssCompanyCustomization(item);
	}

	public void removeGcssCompanyCustomization(int index) throws InvalidResult {
		mainObject.removeGcssCompanyCustomization(index);
	}

	/**
	 * Built from this request's Document rather than from mainObject.
	 */
	public Result toResult() throws InvalidResult {
		return new ResultDOMImpl(getDocument());
	}

}
