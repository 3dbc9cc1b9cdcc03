/*
 * Defines the request of a profile insert exchange: an outer structure holding repeatable
 * GcssProfileInsert records with company_id, profile_name and profile_description. Only read
 * access is exposed. Callers get the record count, fetch a record by position, and read its three
 * fields through getters that index into the registered definitions.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface providing services of {@code __GcssProfileAuxiliaryInsert__} complex variable definition
 */
public interface IGcssProfileAuxiliaryInsertRequest extends Request, IValidable  {

	/**
	 * Gets count of {@code GcssProfileInsert} var occurences in current {@code IGcssProfileAuxiliaryInsertRequest}
	 *
	 * @return count of {@code GcssProfileInsert} var occurences in current instance
	 */
	int getGcssProfileInsertCount() throws InvalidRequest ;

	/**
	 * Read {@code GcssProfileInsert} var from current {@code IGcssProfileAuxiliaryInsertRequest} at specified position
	 *
	 * @param index position (0..count-1) of {@code GcssProfileInsert} var be returned
	 * @return {@code GcssProfileInsert} var at specified position
	 */
	GcssProfileInsert getGcssProfileInsert(int index) throws InvalidRequest ;

   public class __GcssProfileAuxiliaryInsert__ extends ExchangeStructure {

      /**
       * Offset returned when the record definition was appended; both readers add slot 0 to it.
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
       * Count and lookup read the same definition slot, so valid indexes for getGcssProfileInsert
       * run from 0 to getGcssProfileInsertCount() minus 1. An empty request gives a count of 0 and
       * no valid index.
       */
      public int getGcssProfileInsertCount() throws InvalidRequest {
         return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
      }

      public GcssProfileInsert getGcssProfileInsert(int index) throws InvalidRequest {
         return (GcssProfileInsert)readFinalStructureForRead(0 + nInitialComplexDefinition).readInstance(index);
      }
   }

   public class GcssProfileInsert extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected GcssProfileInsert(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // Registration order fixes the getter slots: company_id is 0, profile_name is 1 and
         // profile_description is 2, each added to nInitialSimpleDefinition.
         nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
            new ExchangeVariable_Long("company_id", "COMPANY_ID", true),
            new ExchangeVariable_String("profile_name", "PROFILE_NAME", true),
            new ExchangeVariable_String("profile_description", "PROFILE_DESCRIPTION", true)
         });
      }

      public GcssProfileInsert() {
         this("gcss_profileInsert", false, true);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Each getter casts the stored value to the type of the variable at its slot; reordering the
       * array above would make getProfileName read company_id instead of the name.
       */
      public Long getCompanyId() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false));
      }

      public String getProfileName() throws InvalidRequest {
         return ((String)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false));
      }

      public String getProfileDescription() throws InvalidRequest {
         return ((String)readFieldValue(simpleDefinitions[2 + nInitialSimpleDefinition], false));
      }
   }
}
