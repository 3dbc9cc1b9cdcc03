/*
 * Reads a gcss_profileAuxiliaryUpdate request as a list of gcss_profileUpdate records, each with a
 * profile id, name and description. The outer structure appends one child definition when built
 * and keeps the index it gets back. Its count and item accessors both reach the child list through
 * that index. Each record appends its three simple fields in a fixed order, and its getters read
 * them by offset from a stored start index.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;

/**
 *  Interface Request for gcss_profileAuxiliaryUpdate
 */
public interface IGcssProfileAuxiliaryUpdateRequest extends isf.servlets.Request, isf.servlets.IValidable {
   /**
    * Returns the number of iterations of gcss_profileUpdate<br/>
    * <br/>
    * @return the number of iterations of gcss_profileUpdate<br/>
    * @exception InvalidRequest
    */
   int getGcssProfileUpdateCount() throws InvalidRequest;

   /**
    * Returns the instance of gcss_profileUpdate at the specified zero-based index<br/>
    * <br/>
    * @return the gcss_profileUpdate instance of index nIndex <br/>
    * @exception InvalidRequest
    */
   GcssProfileUpdate getGcssProfileUpdate(int nIndex) throws InvalidRequest;


/******************************************
          STRUCTURE gcss_profileAuxiliaryUpdate
******************************************/

public static class __GcssProfileAuxiliaryUpdate__ extends ExchangeStructure {

   /**
    * Start index, in complexDefinitions, of the child definitions the constructor appends; the
    * accessors add 0 to reach the single GcssProfileUpdate list.
    */
   private int nInitialComplexDefinition;

   protected __GcssProfileAuxiliaryUpdate__(String szName, boolean bInnerField, boolean bIsComplex) {
      // The two flags reach the superclass as complex flag then inner-field flag, the reverse of
      // this constructor's parameter order.
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssProfileUpdate()
      });

   }

   public __GcssProfileAuxiliaryUpdate__() {
      // Top-level form, with the inner-field and complex flags both false. Only this public
      // constructor installs the arranger; a subclass that uses the protected one does not get it.
      this("gcss_profileAuxiliaryUpdate", false, false);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public int getGcssProfileUpdateCount() throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      return structure.readInstanceCount();
   }

   public GcssProfileUpdate getGcssProfileUpdate(int nIndex) throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      // The cast matches because the only definition appended at this slot is this interface's
      // GcssProfileUpdate; nIndex is zero-based.
      return (GcssProfileUpdate) structure.readInstance(nIndex);
   }

}

/**
 * As a member of an interface this class is implicitly public and static, and it is a different
 * type from the Result interface's GcssProfileUpdate, which holds only a profile id.
 */
static class GcssProfileUpdate extends ExchangeStructure {

   private int nInitialSimpleDefinition;

   protected GcssProfileUpdate(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      // The order of this array fixes the getters' offsets: 0 is profile_id, 1 profile_name and 2
      // profile_description, so inserting or reordering entries shifts every later getter.
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("profile_id", "PROFILE_ID", true),
         new ExchangeVariable_String("profile_name", "PROFILE_NAME", true),
         new ExchangeVariable_String("profile_description", "PROFILE_DESCRIPTION", true)
      });

   }

   public GcssProfileUpdate() {
      this("gcss_profileUpdate", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public Long getProfileId() throws InvalidRequest {
      return (Long) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         false);
   }

   public String getProfileName() throws InvalidRequest {
      return (String) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 1],
         false);
   }

   public String getProfileDescription() throws InvalidRequest {
      return (String) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 2],
         false);
   }

}
}
