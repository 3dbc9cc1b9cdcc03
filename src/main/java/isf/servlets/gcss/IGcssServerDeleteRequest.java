package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidRequest;

/**
 *  Interface Request for gcss_serverDelete<br/>
 */
public interface IGcssServerDeleteRequest extends isf.servlets.Request, isf.servlets.IValidable {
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
          STRUCTURE gcss_serverDelete
******************************************/

public static class __GcssServerDelete__ extends ExchangeStructure {

   /**
    * Start index of the complex definitions. The gcss_server list sits at offset 0.
    */
   private int nInitialComplexDefinition;

   protected __GcssServerDelete__(String szName, boolean bInnerField, boolean bIsComplex) {
      // The two flags reach the super constructor in the reverse of this constructor's parameter
      // order.
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssServer()
      });

   }

   public __GcssServerDelete__() {
      this("gcss_serverDelete", false, false);
      // The arranger is installed after this(...) has appended the definitions.
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * Number of gcss_server items to delete; valid indexes run from zero to this count minus one.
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
      // The cast holds because offset 0 was appended as a GcssServer.
      return (GcssServer) structure.readInstance(nIndex);
   }

}

/**
 * The delete form carries only server_id. The insert and update forms with the same name have
 * other fields at other offsets.
 */
static class GcssServer extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssServer(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      // server_id is the single entry, at offset 0.
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("server_id", "SERVER_ID", true)
      });

   }

   public GcssServer() {
      this("gcss_server", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public Long getServerId() throws InvalidRequest {
      return (Long) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         false);
   }

}
}
