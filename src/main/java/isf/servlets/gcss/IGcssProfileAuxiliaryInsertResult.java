/*
 * Defines the result of a profile insert exchange: an outer structure to which GcssProfileInsert
 * records are appended or from which they are removed. Each record carries only the profile_id
 * field, set through setProfileId. The record uses the same structure name, gcss_profileInsert, as
 * the request record, but registers just this one field instead of three.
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
 * Interface providing services of {@code __GcssProfileAuxiliaryInsert__} complex variable definition
 */
public interface IGcssProfileAuxiliaryInsertResult extends Result, IValidable  {

	/**
	 * Append specified {@code GcssProfileInsert} var at end of current {@code IGcssProfileAuxiliaryInsertResult}
	 *
	 * @param val {@code GcssProfileInsert} var
	 */
	void addGcssProfileInsert(GcssProfileInsert val) throws InvalidResult ;

	/**
	 * Remove {@code GcssProfileInsert} var at specified position in current {@code IGcssProfileAuxiliaryInsertResult}
	 *
	 * @param index position (0..count-1) of {@code GcssProfileInsert} var to be removed
	 */
	void removeGcssProfileInsert(int index) throws InvalidResult ;

   public class __GcssProfileAuxiliaryInsert__ extends ExchangeStructure {

      /**
       * Offset returned by appendComplexDefinitions; add and remove both target slot 0 plus this
       * offset.
       */
      private int nInitialComplexDefinition;

      protected __GcssProfileAuxiliaryInsert__(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new GcssProfileInsert()
         });
      }

      public __GcssProfileAuxiliaryInsert__() {
         this("gcss_profileAuxiliaryInsert", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * The write through readFinalStructureForWrite comes first, and updateComplexStructure then
       * gets the same definition; removeGcssProfileInsert takes a position from 0 to count-1.
       */
      public void addGcssProfileInsert(GcssProfileInsert var) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).addInstance(var);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }

      public void removeGcssProfileInsert(int index) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }
   }

   public class GcssProfileInsert extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected GcssProfileInsert(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // One field only, so slot 0, used by setProfileId, is the only valid position.
         nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
            new ExchangeVariable_Long("profile_id", "PROFILE_ID", true)
         });
      }

      public GcssProfileInsert() {
         this("gcss_profileInsert", false, true);
         // writeArranger runs after this(...) has returned, so the arranger receives a structure
         // whose definition is already appended.
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * The value is written first, then updateSimpleStructure runs on the same definition; both
       * calls must use the same index.
       */
      public void setProfileId(Long var) throws InvalidResult {
         writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], var);
         this.updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
      }
   }
}
