/*
 * Describes a request that lists user-to-functional-group pairs and offers only reads.
 * __GcssUserProfileUpdate__ registers one GcssUserProfile prototype and exposes the list's count
 * and its entries by index. GcssUserProfile appends two Long fields and reads each one by its
 * offset within its own block.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserProfileUpdateRequest extends Request, IValidable {

    public abstract int getGcssUserProfileCount() throws InvalidRequest;

    public abstract IGcssUserProfileUpdateRequest.GcssUserProfile getGcssUserProfile(int a_nIndex) throws InvalidRequest;

    public static class __GcssUserProfileUpdate__ extends ExchangeStructure {

        /**
         * Set after the superclass constructor and before the arranger is attached; accessors add
         * 0 because only one complex definition is appended.
         */
        private int nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[]{new GcssUserProfile()});

        protected __GcssUserProfileUpdate__(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public __GcssUserProfileUpdate__() {
            // Root form: not a list, with the key gcss_userProfileUpdate.
            this("gcss_userProfileUpdate", false, false);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getGcssUserProfileCount() throws InvalidRequest {
            return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public IGcssUserProfileUpdateRequest.GcssUserProfile getGcssUserProfile(int a_nIndex) throws InvalidRequest {
            return (IGcssUserProfileUpdateRequest.GcssUserProfile) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(a_nIndex);
        }
    }

    public static class GcssUserProfile extends ExchangeStructure {

        /**
         * The order fixes the getter offsets below: user_id is offset 0 and functional_group_id is
         * offset 1.
         */
        private int nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[]{
                    new ExchangeVariable_Long("user_id", "USER_ID", true),
                    new ExchangeVariable_Long("functional_group_id", "FUNCTIONAL_GROUP_ID", true)
                });

        protected GcssUserProfile(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public GcssUserProfile() {
            // Item form: isList true, with the key gcss_userProfile.
            this("gcss_userProfile", false, true);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public java.lang.Long getUserId() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public java.lang.Long getFunctionalGroupId() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }
    }
}
