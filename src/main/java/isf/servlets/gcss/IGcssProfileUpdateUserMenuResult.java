/*
 * Builds a gcss_profileUpdateUserMenu result as a list of gcss_profileUpdateMenu records, each
 * carrying only a profile id. Unlike the request form of the same name, the result record has no
 * dtd and no nested menu. Changes to the list go through a write handle for the child slot saved
 * at construction, followed by updateComplexStructure on that slot. The record's setter pairs
 * writeFieldValueObj with updateSimpleStructure in the same way.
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
public interface IGcssProfileUpdateUserMenuResult extends isf.servlets.Result, isf.servlets.IValidable {
   /**
    * Adds an instance of gcss_profileUpdateMenu structure The instance will be put at the last position<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void addGcssProfileUpdateMenu(GcssProfileUpdateMenu oGcssProfileUpdateMenu) throws InvalidResult;

   /**
    * Removes the instance of gcss_profileUpdateMenu structure at the specified zero-based index<br/>
    * <br/>
    * <br/>
    * @exception InvalidResult
    */
   void removeGcssProfileUpdateMenu(int nIndex) throws InvalidResult;


/******************************************
          STRUCTURE gcss_profileUpdateUserMenu
******************************************/

public static class __GcssProfileUpdateUserMenu__ extends ExchangeStructure {

   /**
    * Index of the single child definition the constructor appends. Add and remove both use it plus
    * 0, for the read-for-write handle and for the update call.
    */
   private int nInitialComplexDefinition;

   protected __GcssProfileUpdateUserMenu__(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssProfileUpdateMenu()
      });

   }

   public __GcssProfileUpdateUserMenu__() {
      this("gcss_profileUpdateUserMenu", false, false);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public void addGcssProfileUpdateMenu(GcssProfileUpdateMenu oGcssProfileUpdateMenu) throws InvalidResult {
      isf.servlets.ExchangeStructure profileUpdateMenuStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      profileUpdateMenuStructure.addInstance(oGcssProfileUpdateMenu);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

   public void removeGcssProfileUpdateMenu(int nIndex) throws InvalidResult {
      isf.servlets.ExchangeStructure profileUpdateMenuStructure = super.readFinalStructureForWrite(
         nInitialComplexDefinition + 0);
      // nIndex is zero-based, and the update call that follows reports the list slot just changed.
      profileUpdateMenuStructure.removeInstance(nIndex);
      super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
   }

}

/**
 * This is a separate type from the request interface's GcssProfileUpdateMenu, so request records
 * cannot be added to this result.
 */
static class GcssProfileUpdateMenu extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssProfileUpdateMenu(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("profile_id", "PROFILE_ID", true)
      });

   }

   public GcssProfileUpdateMenu() {
      this("gcss_profileUpdateMenu", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * The value is written first, then the same profile_id definition is passed to
    * updateSimpleStructure; calling only the write would skip that update.
    */
   public void setProfileId(Long oProfileId) throws InvalidResult {
      super.writeFieldValueObj(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         oProfileId);
      super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
   }

}
}
