package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;

/**
 *  Interface Request for gcss_serverInsert<br/>
 */
public interface IGcssServerInsertRequest extends isf.servlets.Request, isf.servlets.IValidable {
   /**
    * Returns the number of iterations of gcss_server  Gcss Server  Gcss Server<br/>
    * <br/>
    * @return the number of iterations of gcss_server  Gcss Server  Gcss Server<br/>
    * @exception InvalidRequest
    */
   int getGcssServerCount() throws InvalidRequest;

   /**
    * Returns the instance of gcss_server  Gcss Server  Gcss Server at the specified zero-based index<br/>
    * <br/>
    * @return the gcss_server  Gcss Server  Gcss Server instance of index nIndex <br/>
    * @exception InvalidRequest
    */
   GcssServer getGcssServer(int nIndex) throws InvalidRequest;


/******************************************
          STRUCTURE gcss_serverInsert
******************************************/

public static class __GcssServerInsert__ extends ExchangeStructure {

   /**
    * Start index of the complex definitions. The gcss_server list sits at offset 0.
    */
   private int nInitialComplexDefinition;

   protected __GcssServerInsert__(String szName, boolean bInnerField, boolean bIsComplex) {
      // The two flags reach the super constructor in the reverse of this constructor's parameter
      // order.
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssServer()
      });

   }

   public __GcssServerInsert__() {
      this("gcss_serverInsert", false, false);
      // The arranger is installed after this(...) has appended the definitions.
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * Number of gcss_server items to insert; valid indexes run from zero to this count minus one.
    */
   public int getGcssServerCount() throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      return structure.readInstanceCount();
   }

   public GcssServer getGcssServer(int nIndex) throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      return (GcssServer) structure.readInstance(nIndex);
   }

}

/**
 * The insert form has no server_id, so name is at offset 0 here but at offset 1 in the update
 * form.
 */
static class GcssServer extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssServer(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      // Offsets are name 0 and ip_address 1. With a start index of 2, ip_address is
      // simpleDefinitions[3].
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_String("name", "NAME", true),
         new ExchangeVariable_String("ip_address", "IP_ADDRESS", true)
      });

   }

   public GcssServer() {
      this("gcss_server", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public String getName() throws InvalidRequest {
      return (String) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         false);
   }

   /**
    * The cast must match the ExchangeVariable_String declared at offset 1.
    */
   public String getIpAddress() throws InvalidRequest {
      return (String) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 1],
         false);
   }

}
}
