/*
 * Defines a result shape that lists company entries, each holding one Long company_id.
 * __GcssCompany__ owns the list as its only complex definition and changes it with add and remove,
 * and each change is followed by updateComplexStructure on that definition. An entry's company_id
 * is written through setCompanyId, which then updates the simple definition; no getters are
 * declared here.
 */
package isf.servlets.gcss;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface IGcssCompanyResult extends Result, IValidable {

    public void addGcssCompany(GcssCompany oItem) throws InvalidResult;

    public void removeGcssCompany(int nPos) throws InvalidResult;

    public static class __GcssCompany__ extends isf.servlets.ExchangeStructure {

        /**
         * Appends a single prototype entry; the returned slot plus 0 addresses the list in both
         * methods.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new GcssCompany()});

        protected __GcssCompany__(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public __GcssCompany__() {
            // The holder and each entry share the alias gcss_company and differ only in their flag
            // arguments.
            this("gcss_company", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void addGcssCompany(GcssCompany oItem) throws InvalidResult {
            // The list is changed before its definition is updated; the removal method keeps the
            // same order.
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).addInstance(oItem);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }

        public void removeGcssCompany(int nPos) throws InvalidResult {
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).removeInstance(nPos);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }
    }

    public static class GcssCompany extends isf.servlets.ExchangeStructure {

        /**
         * company_id is the only simple field, registered while the object is constructed; its
         * slot is the base for setCompanyId.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("company_id", "COMPANY_ID", true)});

        protected GcssCompany(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public GcssCompany() {
            this("gcss_company", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void setCompanyId(Long sObj) throws InvalidResult {
            writeFieldValueObj((simpleDefinitions[(nInitialSimpleDefinition + 0)]), sObj);
            updateSimpleStructure((simpleDefinitions[(nInitialSimpleDefinition + 0)]));
        }
    }
}
