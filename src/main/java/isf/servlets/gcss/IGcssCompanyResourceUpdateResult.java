/*
 * Defines a result shape for resource updates: a list of entries, each carrying one Long
 * company_id. __GcssCompanyResourceUpdate__ holds the list as its single complex definition and
 * changes it with add and remove, each followed by updateComplexStructure. Entries set company_id
 * through setCompanyId; no class here declares a reader.
 */
package isf.servlets.gcss;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface IGcssCompanyResourceUpdateResult extends Result, IValidable {

    public void addGcssCompanyResourceUpdate(GcssCompanyResourceUpdate oItem) throws InvalidResult;

    public void removeGcssCompanyResourceUpdate(int nPos) throws InvalidResult;

    public static class __GcssCompanyResourceUpdate__ extends isf.servlets.ExchangeStructure {

        /**
         * Appends one prototype entry and keeps its slot; both list methods address the list at
         * this slot plus 0.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new GcssCompanyResourceUpdate()});

        protected __GcssCompanyResourceUpdate__(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public __GcssCompanyResourceUpdate__() {
            // The holder and each entry use the same alias gcss_companyResourceUpdate, with
            // false,false here against false,true on the entry.
            this("gcss_companyResourceUpdate", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void addGcssCompanyResourceUpdate(GcssCompanyResourceUpdate oItem) throws InvalidResult {
            // The list change is made first and the definition is updated after it; the removal
            // follows the same two steps.
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).addInstance(oItem);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }

        public void removeGcssCompanyResourceUpdate(int nPos) throws InvalidResult {
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).removeInstance(nPos);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }
    }

    public static class GcssCompanyResourceUpdate extends isf.servlets.ExchangeStructure {

        /**
         * The only simple field is company_id, and the returned index is the base for
         * setCompanyId.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("company_id", "COMPANY_ID", true)});

        protected GcssCompanyResourceUpdate(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public GcssCompanyResourceUpdate() {
            this("gcss_companyResourceUpdate", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void setCompanyId(Long sObj) throws InvalidResult {
            // The value is written into the definition's field and then the same definition goes
            // to updateSimpleStructure.
            writeFieldValueObj((simpleDefinitions[(nInitialSimpleDefinition + 0)]), sObj);
            updateSimpleStructure((simpleDefinitions[(nInitialSimpleDefinition + 0)]));
        }
    }
}
