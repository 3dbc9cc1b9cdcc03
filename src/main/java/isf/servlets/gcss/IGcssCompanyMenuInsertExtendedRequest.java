/*
 * Describes an insert request that carries a list of company-menu entries, each pairing a Long
 * company_id with a nested menu string, built on the isf.servlets ExchangeStructure member model.
 * Each structure class registers its members while it is constructed through append calls and
 * keeps the returned base index in a field. Later reads and writes reach a member by that index.
 * List adders and removers change the list and then call updateComplexStructure on its definition.
 * GcssCompanyMenuIterator walks any implementation of the interface by position and reads the
 * count afresh on each step.
 */
package isf.servlets.gcss;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;

public interface IGcssCompanyMenuInsertExtendedRequest extends Request, IValidable {

    public int getGcssCompanyMenuCount() throws InvalidRequest;

    public GcssCompanyMenu getGcssCompanyMenu(int nPos) throws InvalidRequest;

    public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult;

    public void removeGcssCompanyMenu(int nPos) throws InvalidResult;

    public Result toResult() throws InvalidResult;

    public java.util.Iterator getGcss_company_menuIterator();

    public java.util.Iterator getGcssCompanyMenuIterator();

    /**
     * Holder with the alias gcss_company_menuInsert whose only complex definition is the
     * GcssCompanyMenu list; its four list methods have the same signatures as the interface's.
     */
    public static class __GcssCompanyMenuInsert__ extends isf.servlets.ExchangeStructure {

        /**
         * appendComplexDefinitions registers a prototype entry and returns its slot in
         * complexDefinitions; every accessor adds 0 because only one definition is appended. As a
         * field initializer it runs after the super constructor and before either constructor
         * body, so the definition exists by the time writeArranger is called.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new GcssCompanyMenu()});

        protected __GcssCompanyMenuInsert__(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public __GcssCompanyMenuInsert__() {
            this("gcss_company_menuInsert", false, false);
            // Only the no-argument path attaches an arranger; the protected constructor sets none.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public int getGcssCompanyMenuCount() throws InvalidRequest {
            return readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstanceCount();
        }

        public GcssCompanyMenu getGcssCompanyMenu(int nPos) throws InvalidRequest {
            return (GcssCompanyMenu) readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstance(nPos);
        }

        public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult {
            // The list is fetched for writing and changed, then its definition is passed to
            // updateComplexStructure; removeGcssCompanyMenu repeats these two steps.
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
         * company_id is the entry's only simple field, and the returned index is the base that
         * getCompanyId and setCompanyId use.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(
                new isf.servlets.ExchangeVariable[]{
                    new isf.servlets.ExchangeVariable_Long("company_id", "COMPANY_ID", true)});
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new Menu()});

        protected GcssCompanyMenu(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public GcssCompanyMenu() {
            this("gcss_company_menu", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        /**
         * Reads position 0 of the Menu list and unwraps its string through Menu.get.
         */
        public String getMenu() throws InvalidRequest {
            return ((Menu) readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstance(0)).get();
        }

        public void setMenu(String sObj) throws InvalidResult {
            // A fresh Menu is built and filled before it is written with writeOnlyInstance, and
            // then the definition is updated as in the list methods.
            Menu oNew = new Menu();
            oNew.set(sObj);
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).writeOnlyInstance(oNew);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }

        public Long getCompanyId() throws InvalidRequest {
            // The value is cast to Long to match the ExchangeVariable_Long that was registered for
            // company_id.
            return (Long) readFieldValue((simpleDefinitions[(nInitialSimpleDefinition + 0)]), false);
        }

        public void setCompanyId(Long sObj) throws InvalidResult {
            writeFieldValueObj((simpleDefinitions[(nInitialSimpleDefinition + 0)]), sObj);
            updateSimpleStructure((simpleDefinitions[(nInitialSimpleDefinition + 0)]));
        }

        /**
         * Wraps one string: the value lives in innerField, which the constructor sets, while a
         * separate dummy string is appended to fields and reached by index.
         */
        public static class Menu extends isf.servlets.ExchangeStructure {

            private int nInitialField;

            protected Menu(String aliasName, boolean required, boolean repeatable) {
                super(aliasName, repeatable, required);
                innerField = new isf.servlets.ExchangeVariable_String("menu", "MENU", true);
                // appendFields returns the dummy's base index; it runs inside the constructor
                // body, after innerField is assigned.
                this.nInitialField = appendFields(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_String("dummy", "")});
            }

            public Menu() {
                this("menu", true, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            public String get() throws InvalidRequest {
                return (String) readFieldValue(innerField, false);
            }

            /**
             * Writes innerField directly, with no update call after it, unlike setDummy.
             */
            public void set(String sObj) throws InvalidResult {
                writeFieldValueObj(innerField, sObj);
            }

            public String getDummy() throws InvalidRequest {
                return (String) readFieldValue(fields[(nInitialField + 0)], false);
            }

            public void setDummy(String sObj) throws InvalidResult {
                writeFieldValueObj(fields[(nInitialField + 0)], sObj);
                updateField(fields[(nInitialField + 0)]);
            }
        }
    }

    /**
     * Position-based iterator over a container's entries; it holds no copy of the list and asks
     * the container for every count and element.
     */
    public static class GcssCompanyMenuIterator implements java.util.Iterator {

        /**
         * Index of the entry that next() returns next; remove() moves it back by one.
         */
        private int nActualPos = 0;
        /**
         * Set by remove() and cleared by next(), which allows one remove per next.
         */
        private boolean bRemoved = false;
        private IGcssCompanyMenuInsertExtendedRequest oContainer;

        protected GcssCompanyMenuIterator(IGcssCompanyMenuInsertExtendedRequest container) {
            this.oContainer = container;
        }

        public boolean hasNext() {
            try {
                // The count is read on each call, so changes made to the container during
                // iteration show up at once; a negative position also counts as exhausted.
                return !(nActualPos >= oContainer.getGcssCompanyMenuCount() || nActualPos < 0);
            } catch (InvalidRequest exc) {
                // hasNext cannot throw InvalidRequest, so a failed count read surfaces as
                // IllegalStateException.
                throw new IllegalStateException(exc.getMessage());
            }
        }

        public Object next() {
            try {
                if (nActualPos >= oContainer.getGcssCompanyMenuCount() || nActualPos < 0) {
                    throw new java.util.NoSuchElementException();
                }
                bRemoved = false;
                // Post-increment returns the current entry and then moves past it; with 3 entries,
                // calls return positions 0, 1 and 2, and a fourth call throws.
                return oContainer.getGcssCompanyMenu(nActualPos++);
            } catch (InvalidRequest exc) {
                throw new java.util.NoSuchElementException(exc.getMessage());
            }
        }

        public void remove() {
            try {
                // Before the first next() the position is 0, so a remove at that point throws
                // NoSuchElementException.
                if (nActualPos <= 0) {
                    throw new java.util.NoSuchElementException();
                }
                if (bRemoved) {
                    throw new IllegalStateException("Current element already removed");
                }
                bRemoved = true;
                // Pre-decrement removes the entry that next() returned last. After next() returned
                // position 1 (the position is now 2), remove deletes index 1 and sets the position
                // to 1, so if later entries move down, the following next() returns the former
                // index 2.
                oContainer.removeGcssCompanyMenu(--nActualPos);
            } catch (InvalidResult exc) {
                throw new IllegalStateException(exc.getMessage());
            }
        }
    }
}
