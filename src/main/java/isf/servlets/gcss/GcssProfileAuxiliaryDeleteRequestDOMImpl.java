package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssProfileAuxiliaryDeleteRequest
   @see isf.servlets.gcss.IGcssProfileAuxiliaryDeleteRequest
   
 */
public class GcssProfileAuxiliaryDeleteRequestDOMImpl extends RequestDOMImp
    implements IGcssProfileAuxiliaryDeleteRequest
{
  
  private IGcssProfileAuxiliaryDeleteRequest.__GcssProfileAuxiliaryDelete__
    mainObject;


  /** 
    Constructor for GcssProfileAuxiliaryDeleteRequest
    Use this constructor when mapping a received GcssProfileAuxiliaryDeleteRequest
  */
  
  public GcssProfileAuxiliaryDeleteRequestDOMImpl (Document d)  {
		// initialize reads getDocument() at once, so the superclass must store d first.
		super (d);
		initialize();
  }

  /**
    Sets the document representing the previously set Request.
    The GcssProfileAuxiliaryDeleteRequestDOMImpl will read the fields from
    the document given. 

    @param doc DOM that represents a Request. 
  */
  public final void setDocument(Document doc) {
    super.setDocument(doc);
    // Must follow super.setDocument so that the new document, not the old one, is read into a
    // fresh mainObject.
    initialize();
  }
  
  private void initialize() {

    mainObject = new IGcssProfileAuxiliaryDeleteRequest.__GcssProfileAuxiliaryDelete__();
    
    try {
			
      // Linkage of IFCs and implementation of mainObject
      StructureArrangerDOMImpl reader =
				new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(reader);
      
      // Tie the mainObject with the Document contained in this object
      reader.fillFromNode(getDocument().getDocumentElement());
		
		} catch (InvalidValueFormatException e) {
      // Rethrown unchecked, so the constructor and setDocument need not declare it. A malformed
      // value fails here rather than in a later getter, and only the message text is kept.
      throw new RuntimeException(e.getMessage());
    }
  }

  /**
    Throws exception if mandatory field is null.
  */
  public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
    // Validates the mainObject filled by the last initialize. The constructor never calls this.
    StructureArrangerDOMImpl reader =
      (StructureArrangerDOMImpl) mainObject.readArranger();
    reader.validateTopMostStruct();
  }

  public int getGcssProfileDeleteCount() throws InvalidRequest {
    return mainObject.getGcssProfileDeleteCount();
  }

  public isf.servlets.gcss.IGcssProfileAuxiliaryDeleteRequest.GcssProfileDelete getGcssProfileDelete(int idx) throws InvalidRequest {
    return mainObject.getGcssProfileDelete(idx);
  }

}
