package isf.servlets.gcss;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssServerDeleteRequest
   @see isf.servlets.gcss.IGcssServerDeleteRequest
   
 */
public class GcssServerDeleteRequestDOMImpl extends RequestDOMImp
    implements IGcssServerDeleteRequest
{
  
  private IGcssServerDeleteRequest.__GcssServerDelete__
    mainObject;


  /** 
    Constructor for GcssServerDeleteRequest
    Use this constructor when mapping a received GcssServerDeleteRequest
  */
  
  public GcssServerDeleteRequestDOMImpl (Document d)  {
		// initialize reads getDocument() at once, so the superclass must store d first.
		super (d);
		initialize();
  }

  /**
    Sets the document representing the previously set Request.
    The GcssServerDeleteRequestDOMImpl will read the fields from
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

    mainObject = new IGcssServerDeleteRequest.__GcssServerDelete__();
    
    try {
			
      // Linkage of IFCs and implementation of mainObject
      StructureArrangerDOMImpl reader =
				new StructureArrangerDOMImpl(mainObject, true, false);
      mainObject.writeArranger(reader);
      
      // Tie the mainObject with the Document contained in this object
      reader.fillFromNode(getDocument().getDocumentElement());
		
		} catch (InvalidValueFormatException e) {
      // Rethrown unchecked, so the constructor and setDocument need not declare it. A malformed
      // value fails here, not in a later getter.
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

  public int getGcssServerCount() throws InvalidRequest {
    return mainObject.getGcssServerCount();
  }

  public isf.servlets.gcss.IGcssServerDeleteRequest.GcssServer getGcssServer(int idx) throws InvalidRequest {
    return mainObject.getGcssServer(idx);
  }

}
