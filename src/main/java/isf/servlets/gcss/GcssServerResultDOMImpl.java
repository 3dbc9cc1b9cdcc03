package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssServer
   @see isf.servlets.gcss.IGcssServerResult
   
 */
public class GcssServerResultDOMImpl extends ResultDOMImpl
    implements IGcssServerResult
{
  
  /**
   * Replaced on every initialize, so entries added before setDocument are dropped.
   */
  private IGcssServerResult.__GcssServer__
    mainObject;


  /** 
    Constructor for GcssServer
    Use this constructor when creating a Result to a GcssServer
  */
  public GcssServerResultDOMImpl() throws InvalidResult {
    // The superclass must leave a document in place, because initialize reads getDocument() at
    // once.
    super();
    initialize();
  }
  
  /**
    Constructor to be used when mapping received DOM.
    @param d DOM representing a GcssServer
  */
  public GcssServerResultDOMImpl(Document d) throws InvalidResult {
    super(d);
    initialize();
  }

  /**
    Sets the document representing this Result.
    The GcssServerResultDOMImpl will write its fields to
    the document given. 

    @param doc DOM that represents a Result. 
  */
  public final void setDocument(Document doc) {
    super.setDocument(doc);
    // Must follow super.setDocument so that a fresh mainObject is bound to the new document's root
    // element.
    initialize();
  }
  
  private void initialize() {
    // The arranger flags are (false, true), the reverse of the request classes, which fill
    // mainObject from the node.
    mainObject = new IGcssServerResult.__GcssServer__();
		
    // Linkage of IFCs and implementation of mainObject
    StructureArrangerDOMImpl writer = new StructureArrangerDOMImpl(mainObject, false, true);
    mainObject.writeArranger(writer);
    
    // Tie the mainObject with the Document contained in this object
    writer.setSourceNode(getDocument().getDocumentElement());
  }

  /** 
    Throws exception if mandatory field is null.
  */
  public void validateMandatoryFields() throws MissingMandatoryFieldException,InvalidValueFormatException {
    // The cast expects the arranger that initialize installed. The constructors never run this
    // check.
    StructureArrangerDOMImpl reader =
      (StructureArrangerDOMImpl) mainObject.readArranger();
    reader.validateTopMostStruct();
  }

  public void addGcssServer(isf.servlets.gcss.IGcssServerResult.GcssServer newGcssServer) throws InvalidResult {
    mainObject.addGcssServer(newGcssServer);
  }
  
  public void removeGcssServer(int idx) throws InvalidResult {
    // idx is passed on unchecked, so range handling belongs to mainObject.
    mainObject.removeGcssServer(idx);
  }

}
