/*
 * Defines the result of a profile delete exchange: an outer structure holding repeatable
 * GcssProfileDelete records whose only field is profile_id. The outer structure exposes add and
 * remove for those records, and each record exposes only a setter, so nothing here reads values
 * back.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface providing services of {@code __GcssProfileAuxiliaryDelete__} complex variable definition
 */
public interface IGcssProfileAuxiliaryDeleteResult extends Result, IValidable  {

	/**
	 * Append specified {@code GcssProfileDelete} var at end of current {@code IGcssProfileAuxiliaryDeleteResult}
	 *
	 * @param val {@code GcssProfileDelete} var
	 */
	void addGcssProfileDelete(GcssProfileDelete val) throws InvalidResult ;

	/**
	 * Remove {@code GcssProfileDelete} var at specified position in current {@code IGcssProfileAuxiliaryDeleteResult}
	 *
	 * @param index position (0..count-1) of {@code GcssProfileDelete} var to be removed
	 */
	void removeGcssProfileDelete(int index) throws InvalidResult ;

   public class __GcssProfileAuxiliaryDelete__ extends ExchangeStructure {

      /**
       * Start offset returned by appendComplexDefinitions; the add and remove methods reach the
       * single GcssProfileDelete definition at slot 0 plus this offset.
       */
      private int nInitialComplexDefinition;

      protected __GcssProfileAuxiliaryDelete__(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new GcssProfileDelete()
         });
      }

      public __GcssProfileAuxiliaryDelete__() {
         this("gcss_profileAuxiliaryDelete", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Writes go through readFinalStructureForWrite and are followed by updateComplexStructure on
       * the same slot; removeGcssProfileDelete expects a position from 0 to count-1.
       */
      public void addGcssProfileDelete(GcssProfileDelete var) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).addInstance(var);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }

      public void removeGcssProfileDelete(int index) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }
   }

   public class GcssProfileDelete extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected GcssProfileDelete(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // Only profile_id is registered here, so slot 0 is the only valid position and
         // setProfileId is the only accessor.
         nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
            new ExchangeVariable_Long("profile_id", "PROFILE_ID", true)
         });
      }

      public GcssProfileDelete() {
         this("gcss_profileDelete", false, true);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * The value is written first, and the same simple definition is then passed to
       * updateSimpleStructure.
       */
      public void setProfileId(Long var) throws InvalidResult {
         writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], var);
         this.updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
      }
   }
}
