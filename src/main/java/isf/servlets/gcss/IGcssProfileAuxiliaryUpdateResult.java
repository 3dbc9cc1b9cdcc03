/*
 * Builds a gcss_profileAuxiliaryUpdate result by adding gcss_profileUpdate records, each carrying
 * only a profile id, to a list. Adding or removing first fetches the child list for writing
 * through the index saved at construction. It then changes the list and calls
 * updateComplexStructure on that same definition slot. A record's setter keeps the same
 * write-then-update order for its one field.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.InvalidResult;

/**
 * Interface Result Result returned to the client
 */
public interface IGcssProfileAuxiliaryUpdateResult extends isf.servlets.Result, isf.servlets.IValidable {
   /**
    * Adds an instance of  gcss_profileUpdate structure. The instance will be put at the last position<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void addGcssProfileUpdate(GcssProfileUpdate oGcssProfileUpdate) throws InvalidResult;

   /**
    * Removes the instance of gcss_profileUpdate structure at the specified zero-based index<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void removeGcssProfileUpdate(int nIndex) throws InvalidResult;


/******************************************
          STRUCTURE gcss_profileAuxiliaryUpdate
******************************************/

public static class __GcssProfileAuxiliaryUpdate__ extends ExchangeStructure {

   private int nInitialComplexDefinition;

   protected __GcssProfileAuxiliaryUpdate__(String szName, boolean bInnerField, boolean bIsComplex) {
      // As in the request form, the two flags are handed to the superclass in the reverse of this
      // constructor's parameter order.
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssProfileUpdate()
      });

   }

   public __GcssProfileAuxiliaryUpdate__() {
      this("gcss_profileAuxiliaryUpdate", false, false);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public void addGcssProfileUpdate(GcssProfileUpdate oGcssProfileUpdate) throws InvalidResult {
      isf.servlets.ExchangeStructure profileUpdateStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      profileUpdateStructure.addInstance(oGcssProfileUpdate);
      // The update is passed the definition the write handle came from, and runs only after the
      // instance is added; removeGcssProfileUpdate repeats this pattern.
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

   public void removeGcssProfileUpdate(int nIndex) throws InvalidResult {
      isf.servlets.ExchangeStructure profileUpdateStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      profileUpdateStructure.removeInstance(nIndex);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

}

/**
 * Result-side record with one simple field, profile_id, at offset 0. A request's GcssProfileUpdate
 * is a different type and cannot be passed to addGcssProfileUpdate.
 */
static class GcssProfileUpdate extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssProfileUpdate(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("profile_id", "PROFILE_ID", true)
      });

   }

   public GcssProfileUpdate() {
      this("gcss_profileUpdate", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * Writes the value into the profile_id slot, then reports that same slot through
    * updateSimpleStructure. The Long is passed on as an object, so a null argument reaches
    * writeFieldValueObj as it is.
    */
   public void setProfileId(Long oProfileId) throws InvalidResult {
      super.writeFieldValueObj(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         oProfileId);
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

}
}
