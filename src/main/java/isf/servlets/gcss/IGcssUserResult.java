/*
 * Describes a result that collects user ids and offers only writes. __GcssUser__ is the root
 * structure, holding a list built from one GcssUser prototype, with add and remove methods that
 * change the list and then report the changed definition. GcssUser holds a single Long user_id,
 * which only a setter touches.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserResult extends Result, IValidable {

    public void addGcssUser(GcssUser oItem) throws InvalidResult;

    public void removeGcssUser(int a_nIndex) throws InvalidResult;

    public static class __GcssUser__ extends ExchangeStructure {

        private int nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[]{new GcssUser()});

        protected __GcssUser__(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public __GcssUser__() {
            // Root and item both use the key gcss_user and differ only in the list flag, which is
            // false here and true in GcssUser.
            this("gcss_user", false, false);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addGcssUser(GcssUser a_oItem) throws InvalidResult {
            // Changes the list, then passes the same definition to updateComplexStructure;
            // removeGcssUser follows the same pair.
            super.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(a_oItem);
            super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeGcssUser(int a_nIndex) throws InvalidResult {
            super.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(a_nIndex);
            super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class GcssUser extends ExchangeStructure {

        /**
         * A single field, so the setter always uses offset + 0.
         */
        private int nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[]{new ExchangeVariable_Long("user_id", "USER_ID", true)});

        protected GcssUser(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public GcssUser() {
            this("gcss_user", false, true);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setUserId(java.lang.Long a_value) throws InvalidResult {
            // Writes the value, then calls updateSimpleStructure on the same definition.
            super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], a_value);
            super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
        }
    }
}
