package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssProfileAuxiliaryDelete
   @see isf.servlets.gcss.IGcssProfileAuxiliaryDeleteResult
   
 */
public class GcssProfileAuxiliaryDeleteResultDOMImpl extends ResultDOMImpl
    implements IGcssProfileAuxiliaryDeleteResult
{
  
  /**
   * Replaced on every initialize, so entries added before setDocument are dropped.
   */
  private IGcssProfileAuxiliaryDeleteResult.__GcssProfileAuxiliaryDelete__
    mainObject;


  /** 
    Constructor for GcssProfileAuxiliaryDelete
    Use this constructor when creating a Result to a GcssProfileAuxiliaryDelete
  */
  public GcssProfileAuxiliaryDeleteResultDOMImpl() throws InvalidResult {
    // The superclass must leave a document in place, because initialize reads getDocument() at
    // once.
    super();
    initialize();
  }
  
  /**
    Constructor to be used when mapping received DOM.
    @param d DOM representing a GcssProfileAuxiliaryDelete
  */
  public GcssProfileAuxiliaryDeleteResultDOMImpl(Document d) throws InvalidResult {
    super(d);
    initialize();
  }

  /**
    Sets the document representing this Result.
    The GcssProfileAuxiliaryDeleteResultDOMImpl will write its fields to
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
    mainObject = new IGcssProfileAuxiliaryDeleteResult.__GcssProfileAuxiliaryDelete__();
		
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
    // check, so callers must.
    StructureArrangerDOMImpl reader =
      (StructureArrangerDOMImpl) mainObject.readArranger();
    reader.validateTopMostStruct();
  }

  public void addGcssProfileDelete(isf.servlets.gcss.IGcssProfileAuxiliaryDeleteResult.GcssProfileDelete newGcssProfileDelete) throws InvalidResult {
    mainObject.addGcssProfileDelete(newGcssProfileDelete);
  }
  
  public void removeGcssProfileDelete(int idx) throws InvalidResult {
    // idx is passed on unchecked, so range handling belongs to mainObject.
    mainObject.removeGcssProfileDelete(idx);
  }

}
