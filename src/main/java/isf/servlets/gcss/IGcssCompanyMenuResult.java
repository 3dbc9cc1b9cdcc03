/*
 * Defines a result shape holding a list of company-menu entries, each carrying only a Long
 * company_id. __GcssCompanyMenu__ owns that list as its only complex definition and changes it
 * through add and remove, each followed by updateComplexStructure. Neither class declares a
 * getter; entries are written through setCompanyId.
 */
package isf.servlets.gcss;

import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

public interface IGcssCompanyMenuResult extends Result, IValidable {

    public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult;

    public void removeGcssCompanyMenu(int nPos) throws InvalidResult;

    public static class __GcssCompanyMenu__ extends isf.servlets.ExchangeStructure {

        /**
         * Registers a prototype entry, and the returned slot plus 0 addresses the list in both
         * methods below.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new GcssCompanyMenu()});

        protected __GcssCompanyMenu__(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public __GcssCompanyMenu__() {
            // The holder and each entry share the alias gcss_company_menu and differ only in their
            // flag arguments (false,false here, false,true for the entry).
            this("gcss_company_menu", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult {
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).addInstance(oItem);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }

        public void removeGcssCompanyMenu(int nPos) throws InvalidResult {
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).removeInstance(nPos);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }
    }

    public static class GcssCompanyMenu extends isf.servlets.ExchangeStructure {

        /**
         * company_id is an entry's one simple field; setCompanyId writes it and then passes the
         * same definition to updateSimpleStructure.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("company_id", "COMPANY_ID", true)});

        protected GcssCompanyMenu(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public GcssCompanyMenu() {
            this("gcss_company_menu", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public void setCompanyId(Long sObj) throws InvalidResult {
            writeFieldValueObj((simpleDefinitions[(nInitialSimpleDefinition + 0)]), sObj);
            updateSimpleStructure((simpleDefinitions[(nInitialSimpleDefinition + 0)]));
        }
    }
}
