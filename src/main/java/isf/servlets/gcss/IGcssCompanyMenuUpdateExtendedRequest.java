/*
 * Describes an update request with a list of company-menu entries, each holding a Long company_id
 * and a nested menu string, using the ExchangeStructure model. Structures register their members
 * during construction and keep the returned base indexes for later access by index. Every list
 * change is followed by updateComplexStructure on the list's definition. GcssCompanyMenuIterator
 * steps through an implementation of the interface by position and reads the count on every call.
 * The Menu class here differs from the insert request's Menu in the arguments passed to its value
 * field and its flags.
 */
package isf.servlets.gcss;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;

public interface IGcssCompanyMenuUpdateExtendedRequest extends Request, IValidable {

    public int getGcssCompanyMenuCount() throws InvalidRequest;

    public GcssCompanyMenu getGcssCompanyMenu(int nPos) throws InvalidRequest;

    public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult;

    public void removeGcssCompanyMenu(int nPos) throws InvalidResult;

    public Result toResult() throws InvalidResult;

    public java.util.Iterator getGcss_company_menuIterator();

    public java.util.Iterator getGcssCompanyMenuIterator();

    /**
     * Holder with the alias gcss_company_menuUpdate; its only complex definition is the
     * GcssCompanyMenu list, and its list methods have the interface's signatures.
     */
    public static class __GcssCompanyMenuUpdate__ extends isf.servlets.ExchangeStructure {

        /**
         * The prototype is appended once, after the super constructor and before the constructor
         * bodies, so the +0 offset always points at this list.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new GcssCompanyMenu()});

        protected __GcssCompanyMenuUpdate__(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public __GcssCompanyMenuUpdate__() {
            this("gcss_company_menuUpdate", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public int getGcssCompanyMenuCount() throws InvalidRequest {
            return readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstanceCount();
        }

        public GcssCompanyMenu getGcssCompanyMenu(int nPos) throws InvalidRequest {
            return (GcssCompanyMenu) readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstance(nPos);
        }

        public void addGcssCompanyMenu(GcssCompanyMenu oItem) throws InvalidResult {
            // The write-side list is changed first and the definition is updated afterwards; the
            // removal below follows the same order.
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
         * The slot returned for company_id is the base for both company-id accessors.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("company_id", "COMPANY_ID", true)});
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new Menu()});

        protected GcssCompanyMenu(String aliasName, boolean required, boolean repeatable) {
            super(aliasName, repeatable, required);
        }

        public GcssCompanyMenu() {
            this("gcss_company_menu", false, true);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public String getMenu() throws InvalidRequest {
            // Takes position 0 of the Menu list and returns its string via Menu.get.
            return ((Menu) readFinalStructureForRead((nInitialComplexDefinition + 0)).readInstance(0)).get();
        }

        public void setMenu(String sObj) throws InvalidResult {
            // setMenu writes a newly built Menu carrying the string through writeOnlyInstance,
            // then updates the definition.
            Menu oNew = new Menu();
            oNew.set(sObj);
            readFinalStructureForWrite((nInitialComplexDefinition + 0)).writeOnlyInstance(oNew);
            updateComplexStructure((complexDefinitions[(nInitialComplexDefinition + 0)]));
        }

        public Long getCompanyId() throws InvalidRequest {
            return (Long) readFieldValue((simpleDefinitions[(nInitialSimpleDefinition + 0)]), false);
        }

        public void setCompanyId(Long sObj) throws InvalidResult {
            writeFieldValueObj((simpleDefinitions[(nInitialSimpleDefinition + 0)]), sObj);
            updateSimpleStructure((simpleDefinitions[(nInitialSimpleDefinition + 0)]));
        }

        public static class Menu extends isf.servlets.ExchangeStructure {

            private int nInitialField;

            protected Menu(String aliasName, boolean required, boolean repeatable) {
                super(aliasName, repeatable, required);
                // Built with two arguments, unlike the insert request's menu field, which passes a
                // third true.
                innerField = new isf.servlets.ExchangeVariable_String("menu", "MENU");
                // The index returned for the dummy field is stored after innerField exists, and
                // getDummy and setDummy use it.
                this.nInitialField = appendFields(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_String("dummy", "")});
            }

            public Menu() {
                // Passes false,false, where the insert request's Menu passes true,false.
                this("menu", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }

            public String get() throws InvalidRequest {
                return (String) readFieldValue(innerField, false);
            }

            public void set(String sObj) throws InvalidResult {
                // Only innerField is written here; setDummy also calls updateField.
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
     * Iterates by position through the container's own count and element methods, without copying
     * entries.
     */
    public static class GcssCompanyMenuIterator implements java.util.Iterator {

        /**
         * Next index to return; remove steps it back so the caller does not skip the entry that
         * takes the removed one's place.
         */
        private int nActualPos = 0;
        /**
         * Guards against removing twice without a next() in between.
         */
        private boolean bRemoved = false;
        private IGcssCompanyMenuUpdateExtendedRequest oContainer;

        protected GcssCompanyMenuIterator(IGcssCompanyMenuUpdateExtendedRequest container) {
            this.oContainer = container;
        }

        public boolean hasNext() {
            try {
                // Exhausted when the position reaches the live count or is negative, so entries
                // added mid-loop are still visited.
                return !(nActualPos >= oContainer.getGcssCompanyMenuCount() || nActualPos < 0);
            } catch (InvalidRequest exc) {
                // Wraps InvalidRequest, because hasNext declares no checked exception.
                throw new IllegalStateException(exc.getMessage());
            }
        }

        public Object next() {
            try {
                if (nActualPos >= oContainer.getGcssCompanyMenuCount() || nActualPos < 0) {
                    throw new java.util.NoSuchElementException();
                }
                bRemoved = false;
                // With 2 entries, calls return positions 0 and 1, and the third call throws
                // NoSuchElementException.
                return oContainer.getGcssCompanyMenu(nActualPos++);
            } catch (InvalidRequest exc) {
                throw new java.util.NoSuchElementException(exc.getMessage());
            }
        }

        public void remove() {
            try {
                // The position is 0 before the first next() call, so a remove there fails.
                if (nActualPos <= 0) {
                    throw new java.util.NoSuchElementException();
                }
                if (bRemoved) {
                    throw new IllegalStateException("Current element already removed");
                }
                bRemoved = true;
                // With the position at 3 after three next() calls, index 2 is removed and the
                // position becomes 2, which stays equal to the reduced count of 2, so hasNext then
                // returns false.
                oContainer.removeGcssCompanyMenu(--nActualPos);
            } catch (InvalidResult exc) {
                throw new IllegalStateException(exc.getMessage());
            }
        }
    }
}
