package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface providing services of {@code __GcssProfileAuxiliaryDelete__} complex variable definition
 */
public interface IGcssProfileAuxiliaryDeleteRequest extends Request, IValidable {

	/**
	 * Gets count of {@code GcssProfileDelete} var occurences in current {@code IGcssProfileAuxiliaryDeleteRequest}
	 *
	 * @return count of {@code GcssProfileDelete} var occurences in current instance
	 */
	int getGcssProfileDeleteCount() throws InvalidRequest ;

	/**
	 * Read {@code GcssProfileDelete} var from current {@code IGcssProfileAuxiliaryDeleteRequest} at specified position
	 *
	 * @param index position (0..count-1) of {@code GcssProfileDelete} var be returned
	 * @return {@code GcssProfileDelete} var at specified position
	 */
	GcssProfileDelete getGcssProfileDelete(int index) throws InvalidRequest ;

   /**
    * Read-only view. Only the count and indexed reads of GcssProfileDelete entries are offered
    * here.
    */
   public class __GcssProfileAuxiliaryDelete__ extends ExchangeStructure {

      private int nInitialComplexDefinition;

      protected __GcssProfileAuxiliaryDelete__(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         // The superclass receives the flags as (local, global), reversed from this constructor's
         // parameter order.
         super(sName, bLocalResidence, bGlobalResidence);
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new GcssProfileDelete()
         });
      }

      public __GcssProfileAuxiliaryDelete__() {
         this("gcss_profileAuxiliaryDelete", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public int getGcssProfileDeleteCount() throws InvalidRequest {
         return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
      }

      public GcssProfileDelete getGcssProfileDelete(int index) throws InvalidRequest {
         // The index must be in 0..count-1, as the interface states. The instance is cast to this
         // file's own GcssProfileDelete.
         return (GcssProfileDelete)readFinalStructureForRead(0 + nInitialComplexDefinition).readInstance(index);
      }
   }

   /**
    * This is a separate type from the result-side GcssProfileDelete, even though both use the
    * structure name gcss_profileDelete. This one also carries option_delete.
    */
   public class GcssProfileDelete extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected GcssProfileDelete(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // Offset 0 is profile_id and offset 1 is option_delete. Only profile_id passes the third
         // constructor argument.
         nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
            new ExchangeVariable_Long("profile_id", "PROFILE_ID", true),
            new ExchangeVariable_Long("option_delete", "OPTION")
         });
      }

      public GcssProfileDelete() {
         this("gcss_profileDelete", false, true);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public Long getProfileId() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false));
      }

      public Long getOptionDelete() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false));
      }
   }
}
