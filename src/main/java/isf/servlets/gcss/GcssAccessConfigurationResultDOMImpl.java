/*
 * Wraps a DOM document as a typed result holding access-configuration entries that can be added or
 * removed. initialize creates mainObject, attaches a StructureArrangerDOMImpl and points it at the
 * root element as its source node. Because it does not fill from the document, initialize does not
 * handle InvalidValueFormatException.
 */
package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class GcssAccessConfigurationResultDOMImpl extends ResultDOMImpl implements IGcssAccessConfigurationResult {

	private IGcssAccessConfigurationResult.__GcssAccessConfiguration__ mainObject;
	
	/**
	 * initialize reads getDocument(), so this constructor depends on the default ResultDOMImpl
	 * constructor providing a document with a root element.
	 */
	public GcssAccessConfigurationResultDOMImpl() throws InvalidResult {
		initialize();
	}
	
	public GcssAccessConfigurationResultDOMImpl(Document document) throws InvalidResult {
		super(document);
		initialize();
	}
	
	public final void setDocument(Document document){
		super.setDocument(document);
		initialize();
	}
	
	private void initialize() {
		mainObject = new IGcssAccessConfigurationResult.__GcssAccessConfiguration__();
        StructureArrangerDOMImpl readArranger = new StructureArrangerDOMImpl(mainObject, false, true);
        mainObject.writeArranger(readArranger);
        // The root is only set as the source node and is not parsed here, so format errors can
        // first appear in validateMandatoryFields.
        readArranger.setSourceNode(getDocument().getDocumentElement());
	}

	public void validateMandatoryFields() throws MissingMandatoryFieldException, InvalidValueFormatException {
		((StructureArrangerDOMImpl) mainObject.readArranger()).validateTopMostStruct();
	}

	public void addGcssAccessConfiguration(IGcssAccessConfigurationResult.GcssAccessConfiguration item) throws InvalidResult {
		mainObject.addGcssAccessConfiguration(item);
	}

	public void removeGcssAccessConfiguration(int index) throws InvalidResult {
		mainObject.removeGcssAccessConfiguration(index);
	}

}
