/*
 * Builds a gcss_server result as a list of gcss_server records, each with a server id. The outer
 * structure and the record are both named gcss_server and differ only in their flags. The outer
 * one is built with the inner-field and complex flags both false, the record with complex true.
 * List changes and the id setter each fetch or write first, then call the matching update method
 * on the same definition slot.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;

/**
 * Interface Result Result returned to the client<br/>
 * <br/>
 */
public interface IGcssServerResult extends isf.servlets.Result, isf.servlets.IValidable {
   /**
    * Adds an instance of  gcss_server  Gcss Server structure. The instance will be put at the last position<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void addGcssServer(GcssServer oGcssServer) throws InvalidResult;

   /**
    * Removes the instance of gcss_server  Gcss Server  Gcss Server structure at the specified zero-based index<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void removeGcssServer(int nIndex) throws InvalidResult;


/******************************************
          STRUCTURE gcss_server
******************************************/

public static class __GcssServer__ extends ExchangeStructure {

   private int nInitialComplexDefinition;

   protected __GcssServer__(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssServer()
      });

   }

   public __GcssServer__() {
      // The outer structure shares the name gcss_server with its records; only the complex flag
      // differs, false here and true in GcssServer.
      this("gcss_server", false, false);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public void addGcssServer(GcssServer oGcssServer) throws InvalidResult {
      isf.servlets.ExchangeStructure serverStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      // New records go at the last position, so three adds give indexes 0, 1 and 2 in call order.
      serverStructure.addInstance(oGcssServer);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

   public void removeGcssServer(int nIndex) throws InvalidResult {
      isf.servlets.ExchangeStructure serverStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      // nIndex is zero-based. The update call afterwards names the same child slot as the add path
      // does.
      serverStructure.removeInstance(nIndex);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

}

/**
 * Result-side record with one simple field, server_id, at offset 0. The request interfaces each
 * declare their own GcssServer with different fields.
 */
static class GcssServer extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssServer(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("server_id", "SERVER_ID", true)
      });

   }

   public GcssServer() {
      this("gcss_server", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * server_id is passed as a Long object. The write is followed by updateSimpleStructure on the
    * same slot.
    */
   public void setServerId(Long oServerId) throws InvalidResult {
      super.writeFieldValueObj(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         oServerId);
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

}
}
