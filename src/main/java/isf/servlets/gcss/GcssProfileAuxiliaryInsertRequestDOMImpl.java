package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssProfileAuxiliaryInsertRequest
   @see isf.servlets.gcss.IGcssProfileAuxiliaryInsertRequest
   
 */
public class GcssProfileAuxiliaryInsertRequestDOMImpl extends RequestDOMImp
    implements IGcssProfileAuxiliaryInsertRequest
{
  
  private IGcssProfileAuxiliaryInsertRequest.__GcssProfileAuxiliaryInsert__
    mainObject;


  /** 
    Constructor for GcssProfileAuxiliaryInsertRequest
    Use this constructor when mapping a received GcssProfileAuxiliaryInsertRequest
  */
  
  public GcssProfileAuxiliaryInsertRequestDOMImpl (Document d)  {
		// initialize reads getDocument() at once, so the superclass must store d first.
		super (d);
		initialize();
  }

  /**
    Sets the document representing the previously set Request.
    The GcssProfileAuxiliaryInsertRequestDOMImpl will read the fields from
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

    mainObject = new IGcssProfileAuxiliaryInsertRequest.__GcssProfileAuxiliaryInsert__();
    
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

  public int getGcssProfileInsertCount() throws InvalidRequest {
    return mainObject.getGcssProfileInsertCount();
  }

  public isf.servlets.gcss.IGcssProfileAuxiliaryInsertRequest.GcssProfileInsert getGcssProfileInsert(int idx) throws InvalidRequest {
    return mainObject.getGcssProfileInsert(idx);
  }

}
