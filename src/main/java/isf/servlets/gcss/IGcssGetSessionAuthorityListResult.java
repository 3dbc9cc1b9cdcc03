/*
 * Defines the result of a session authority list exchange. An outer structure holds one
 * GCSS_SESSION_AUTHORITY record, which carries two row-count fields and a repeatable Row
 * definition with seven audit and identity fields. Each structure registers its fields and nested
 * definitions in its protected constructor and keeps the offset that each append call returns. Its
 * setters address entries as that offset plus a fixed slot, and every write is followed by an
 * update call on the same entry. Only setters and add/remove methods appear here; nothing reads
 * values back.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Interface providing services of {@code __GcssGetSessionAuthorityList__} complex variable definition
 */
public interface IGcssGetSessionAuthorityListResult extends Result, IValidable  {

	/**
	 * Sets specified {@code GCSSSESSIONAUTHORITY} var  content (as only) into current {@code IGcssGetSessionAuthorityListResult}
	 *
	 * @param val {@code GCSSSESSIONAUTHORITY} var
	 */
	void setGCSSSESSIONAUTHORITY(GCSSSESSIONAUTHORITY val) throws InvalidResult ;

   public class __GcssGetSessionAuthorityList__ extends ExchangeStructure {

      /**
       * Offset returned when the nested definition was appended; the setter adds slot 0 to it to
       * reach that definition in complexDefinitions.
       */
      private int nInitialComplexDefinition;

      protected __GcssGetSessionAuthorityList__(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // The definition is appended in the protected constructor, so the offset is known before
         // any accessor runs; the array holds one entry, so slot 0 is the only valid position.
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new GCSSSESSIONAUTHORITY()
         });
      }

      public __GcssGetSessionAuthorityList__() {
         this("gcss_get_session_authority_list", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setGCSSSESSIONAUTHORITY(GCSSSESSIONAUTHORITY var) throws InvalidResult {
         // Per the interface contract, var becomes the only instance rather than being appended,
         // unlike addRow below; the update call that follows must name the same slot as the write.
         readFinalStructureForWrite(0 + nInitialComplexDefinition).writeOnlyInstance(var);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }
   }

   public class GCSSSESSIONAUTHORITY extends ExchangeStructure {

      /**
       * Two offsets are kept because plain fields and nested definitions are appended to different
       * arrays, fields and complexDefinitions, and each append returns its own start position.
       */
      private int nInitialField;
      private int nInitialComplexDefinition;

      protected GCSSSESSIONAUTHORITY(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // Field order fixes the setter slots: MAX_NUM_RETURNED_ROWS is slot 0 and
         // NUM_RETURNED_ROWS is slot 1, so inserting an entry ahead of them would shift both
         // setters onto the wrong field.
         nInitialField = appendFields(new ExchangeVariable[]{
            new ExchangeVariable_Long("MAX_NUM_RETURNED_ROWS", "MAX_NUM_RETURNED_ROWS"),
            new ExchangeVariable_Long("NUM_RETURNED_ROWS", "NUM_RETURNED_ROWS")
         });
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new Row()
         });
      }

      public GCSSSESSIONAUTHORITY() {
         this("GCSS_SESSION_AUTHORITY", false, false);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setMAXNUMRETURNEDROWS(Long var) throws InvalidResult {
         writeFieldValueObj(fields[0 + nInitialField], var);
         this.updateField(fields[0 + nInitialField]);
      }

      public void setNUMRETURNEDROWS(Long var) throws InvalidResult {
         writeFieldValueObj(fields[1 + nInitialField], var);
         this.updateField(fields[1 + nInitialField]);
      }

      /**
       * Appends var as one more Row instance; removeRow takes a position from 0 to count-1, and
       * both methods then call updateComplexStructure on the same Row definition slot.
       */
      public void addRow(Row var) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).addInstance(var);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }

      public void removeRow(int index) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }

      public static class Row extends ExchangeStructure {

         private int nInitialField;

         protected Row(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
            super(sName, bLocalResidence, bGlobalResidence);
            // Seven fields in fixed order, and each setter hard-codes its position. For example,
            // setAUTHORITYID uses 5 + nInitialField because AUTHORITY_ID is the sixth entry, and
            // setSERVERID uses 6 for the last.
            nInitialField = appendFields(new ExchangeVariable[]{
               new ExchangeVariable_Date("CREATE_DATE", "CREATE_DATE"),
               new ExchangeVariable_Date("UPDATE_DATE", "UPDATE_DATE"),
               new ExchangeVariable_String("UPDATE_USER", "UPDATE_USER"),
               new ExchangeVariable_String("UPDATE_PROGRAM", "UPDATE_PROGRAM"),
               new ExchangeVariable_Long("OPTIMIST_LOCK", "OPTIMIST_LOCK"),
               new ExchangeVariable_String("AUTHORITY_ID", "AUTHORITY_ID"),
               new ExchangeVariable_Long("SERVER_ID", "SERVER_ID")
            });
         }

         public Row() {
            this("Row", false, true);
            this.writeArranger(new StructureArrangerNudeImpl(this));
         }

         public void setCREATEDATE(Date var) throws InvalidResult {
            // Each setter writes the value first and then passes the same fields entry to
            // updateField, so the two indexes must stay in step.
            writeFieldValueObj(fields[0 + nInitialField], var);
            this.updateField(fields[0 + nInitialField]);
         }

         public void setUPDATEDATE(Date var) throws InvalidResult {
            writeFieldValueObj(fields[1 + nInitialField], var);
            this.updateField(fields[1 + nInitialField]);
         }

         public void setUPDATEUSER(String var) throws InvalidResult {
            writeFieldValueObj(fields[2 + nInitialField], var);
            this.updateField(fields[2 + nInitialField]);
         }

         public void setUPDATEPROGRAM(String var) throws InvalidResult {
            writeFieldValueObj(fields[3 + nInitialField], var);
            this.updateField(fields[3 + nInitialField]);
         }

         public void setOPTIMISTLOCK(Long var) throws InvalidResult {
            writeFieldValueObj(fields[4 + nInitialField], var);
            this.updateField(fields[4 + nInitialField]);
         }

         public void setAUTHORITYID(String var) throws InvalidResult {
            writeFieldValueObj(fields[5 + nInitialField], var);
            this.updateField(fields[5 + nInitialField]);
         }

         public void setSERVERID(Long var) throws InvalidResult {
            writeFieldValueObj(fields[6 + nInitialField], var);
            this.updateField(fields[6 + nInitialField]);
         }
      }
   }
}
