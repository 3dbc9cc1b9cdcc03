package isf.servlets.gcss;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

/**
   Encapsulates an GcssGetSessionAuthoritList
   @see isf.servlets.gcss.IGcssGetSessionAuthorityListResult
   
 */
public class GcssGetSessionAuthorityListResultDOMImpl extends ResultDOMImpl
    implements IGcssGetSessionAuthorityListResult
{
  
  /**
   * Replaced on every initialize, so anything set before setDocument is dropped.
   */
  private IGcssGetSessionAuthorityListResult.__GcssGetSessionAuthorityList__
    mainObject;


  /** 
    Constructor for GcssGetSessionAuthoritList
    Use this constructor when creating a Result to a GcssGetSessionAuthoritList
  */
  public GcssGetSessionAuthorityListResultDOMImpl() throws InvalidResult {
    // The superclass must leave a document in place, because initialize reads getDocument() at
    // once.
    super();
    initialize();
  }
  
  /**
    Constructor to be used when mapping received DOM.
    @param d DOM representing a GcssGetSessionAuthorityList
  */
  public GcssGetSessionAuthorityListResultDOMImpl(Document d) throws InvalidResult {
    super(d);
    initialize();
  }

  /**
    Sets the document representing this Result.
    The GcssGetSessionAuthorityListResultDOMImpl will write its fields to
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
    mainObject = new IGcssGetSessionAuthorityListResult.__GcssGetSessionAuthorityList__();
		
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

  public void setGCSSSESSIONAUTHORITY(isf.servlets.gcss.IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY arg_GCSSSESSIONAUTHORITY) throws InvalidResult {
    mainObject.setGCSSSESSIONAUTHORITY(arg_GCSSSESSIONAUTHORITY);
  }

}
