/*
 * Describes an insert request that holds a list of user records and offers only reads.
 * __GcssUserInsert__ is the root structure: it registers one GcssUser prototype as its complex
 * definition and exposes a count and an indexed lookup over that list. GcssUser appends nine typed
 * fields and provides a getter for each, addressing the field by its offset within the appended
 * block. Neither class has setters or add methods.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserInsertRequest extends Request, IValidable {

    public abstract int getGcssUserCount() throws InvalidRequest;

    /**
     * IGcssUserResult in the same package declares a different nested GcssUser; this one is the
     * nine-field type below.
     */
    public abstract IGcssUserInsertRequest.GcssUser getGcssUser(int a_nIndex) throws InvalidRequest;

    public static class __GcssUserInsert__ extends ExchangeStructure {

        /**
         * Offset of the single complex definition, set before the public constructor attaches the
         * arranger.
         */
        private int nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[]{new GcssUser()});

        /**
         * Parameters arrive as isNotroot, isList and are passed to the superclass as isList,
         * isNotroot.
         */
        protected __GcssUserInsert__(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public __GcssUserInsert__() {
            // Root form: not a list, with the key gcss_userInsert.
            this("gcss_userInsert", false, false);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getGcssUserCount() throws InvalidRequest {
            return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public IGcssUserInsertRequest.GcssUser getGcssUser(int a_nIndex) throws InvalidRequest {
            return (IGcssUserInsertRequest.GcssUser) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(a_nIndex);
        }
    }

    public static class GcssUser extends ExchangeStructure {

        /**
         * Nine fields in getter order, at offsets 0 to 8. id_access_configuration,
         * programmed_drop_date, failed_authentif_attempts and next_authentification_date are built
         * without the trailing true argument that the other five carry.
         */
        private int nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[]{
                    new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION"),
                    new ExchangeVariable_Long("company_id", "COMPANY_ID", true),
                    new ExchangeVariable_String("name", "NAME", true),
                    new ExchangeVariable_String("password", "PASSWORD", true),
                    new ExchangeVariable_Date("creation_date", "CREATION_DATE", true),
                    new ExchangeVariable_Date("programmed_drop_date", "PROGRAMMED_DROP_DATE"),
                    new ExchangeVariable_Long("failed_authentif_attempts", "FAILED_AUTHENTIF_ATTEMPTS"),
                    new ExchangeVariable_Date("next_authentification_date", "NEXT_AUTHENTIFICATION_DATE"),
                    new ExchangeVariable_String("login_name", "LOGIN_NAME", true)
                });

        protected GcssUser(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public GcssUser() {
            // Item form: isList true, with the key gcss_user.
            this("gcss_user", false, true);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public java.lang.Long getIdAccessConfiguration() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public java.lang.Long getCompanyId() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public java.lang.String getName() throws InvalidRequest {
            return (java.lang.String) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public java.lang.String getPassword() throws InvalidRequest {
            return (java.lang.String) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public java.util.Date getCreationDate() throws InvalidRequest {
            return (java.util.Date) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }

        public java.util.Date getProgrammedDropDate() throws InvalidRequest {
            return (java.util.Date) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 5], false);
        }

        /**
         * The attempt count is stored and returned as a Long rather than an int.
         */
        public java.lang.Long getFailedAuthentifAttempts() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 6], false);
        }

        public java.util.Date getNextAuthentificationDate() throws InvalidRequest {
            return (java.util.Date) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 7], false);
        }

        public java.lang.String getLoginName() throws InvalidRequest {
            // login_name is the last appended field at offset 8; a new field must go after it to
            // keep the earlier offsets valid.
            return (java.lang.String) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 8], false);
        }

    }
}
