/*
 * Describes a request that carries a list of user-to-functional-group records and can be turned
 * into a result. __GcssUserFunctionalGroupUpdate__ is the root structure: it registers one
 * GcssUserFunctionalGroup prototype as a complex definition, then reads, adds and removes list
 * entries through that definition. GcssUserFunctionalGroup appends four typed fields and reads or
 * writes each one by its offset from the start of its own appended block.
 * GcssUserFunctionalGroupIterator walks any implementation of the interface by index, using only
 * the count, get and remove methods, and turns their checked exceptions into unchecked ones.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssUserFunctionalGroupUpdateExtendedRequest extends Request, IValidable {

    public int getGcssUserFunctionalGroupCount() throws InvalidRequest;

    public GcssUserFunctionalGroup getGcssUserFunctionalGroup(int nIndex) throws InvalidRequest;

    public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup oItem) throws InvalidResult;

    public void removeGcssUserFunctionalGroup(int a_nIndex) throws InvalidResult;

    public Result toResult() throws InvalidResult;

    public Iterator getGcss_user_functional_groupIterator();

    /**
     * Both iterator getters return a raw Iterator, so callers must cast what next() returns;
     * GcssUserFunctionalGroupIterator below yields GcssUserFunctionalGroup objects.
     */
    public Iterator getGcssUserFunctionalGroupIterator();

    public static class __GcssUserFunctionalGroupUpdate__ extends ExchangeStructure {

        /**
         * This initializer runs right after the ExchangeStructure constructor returns and before
         * the public constructor's body, so the offset is set before writeArranger is called; it
         * marks where this class's single complex definition starts, which is why every accessor
         * uses offset + 0.
         */
        private int nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[]{new GcssUserFunctionalGroup()});

        /**
         * Receives isNotroot before isList but passes them to the superclass the other way round,
         * so callers must follow this parameter order rather than the superclass's.
         */
        protected __GcssUserFunctionalGroupUpdate__(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public __GcssUserFunctionalGroupUpdate__() {
            // Root form: not a list, with the key gcss_user_functional_groupUpdate; the arranger
            // is attached only after the definitions have been appended.
            this("gcss_user_functional_groupUpdate", false, false);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getGcssUserFunctionalGroupCount() throws InvalidRequest {
            // readFinalStructureForRead may throw InvalidRequest; the iterator below rethrows that
            // as an unchecked exception.
            return super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public GcssUserFunctionalGroup getGcssUserFunctionalGroup(int a_nIndex) throws InvalidRequest {
            // The cast matches the prototype registered above; a_nIndex is passed on unchecked, so
            // its valid range is whatever readInstance accepts.
            return (GcssUserFunctionalGroup) super.readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(a_nIndex);
        }

        public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup a_oItem) throws InvalidResult {
            // Changes the list first, then passes the same definition to updateComplexStructure;
            // add and remove both use this write-then-update pair.
            super.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(a_oItem);
            super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeGcssUserFunctionalGroup(int a_nIndex) throws InvalidResult {
            super.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(a_nIndex);
            super.updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class GcssUserFunctionalGroup extends ExchangeStructure {

        /**
         * Appends four fields in a fixed order, and the accessors address them as offset + 0 to +
         * 3 (user_id, functional_group_id, assignment_date, last_assignment_date), so inserting an
         * entry here shifts every later index.
         */
        private int nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[]{
                    new ExchangeVariable_Long("user_id", "USER_ID", true),
                    new ExchangeVariable_Long("functional_group_id", "FUNCTIONAL_GROUP_ID", true),
                    new ExchangeVariable_Date("assignment_date", "ASSIGNMENT_DATE", true),
                    new ExchangeVariable_Date("last_assignment_date", "LAST_ASSIGNMENT_DATE", true)
                });

        protected GcssUserFunctionalGroup(String sObjectKey, boolean isNotroot, boolean isList) {
            super(sObjectKey, isList, isNotroot);
        }

        public GcssUserFunctionalGroup() {
            // Item form: isNotroot false and isList true, with the key gcss_user_functional_group.
            this("gcss_user_functional_group", false, true);

            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public java.lang.Long getUserId() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }

        public void setUserId(java.lang.Long a_value) throws InvalidResult {
            // Each setter writes the value and then calls updateSimpleStructure on the same
            // definition.
            super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], a_value);
            super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public java.lang.Long getFunctionalGroupId() throws InvalidRequest {
            return (java.lang.Long) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }

        public void setFunctionalGroupId(java.lang.Long a_value) throws InvalidResult {
            super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], a_value);
            super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public java.util.Date getAssignmentDate() throws InvalidRequest {
            return (java.util.Date) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }

        public void setAssignmentDate(java.util.Date a_value) throws InvalidResult {
            super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 2], a_value);
            super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public java.util.Date getLastAssignmentDate() throws InvalidRequest {
            return (java.util.Date) super.readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }

        public void setLastAssignmentDate(java.util.Date a_value) throws InvalidResult {
            super.writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 3], a_value);
            super.updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 3]);
        }
    }

    /**
     * Index-based cursor over the container; it re-reads the count on every call, so additions and
     * removals made through the container between calls are seen.
     */
    public static class GcssUserFunctionalGroupIterator implements Iterator {

        protected GcssUserFunctionalGroupIterator(IGcssUserFunctionalGroupUpdateExtendedRequest a_oContainer) {
            oContainer = a_oContainer;
        }

        public boolean hasNext() {
            try {
                // With 3 entries, positions 0, 1 and 2 give true and 3 gives false; the
                // lower-bound check also rejects a negative position.
                return ((nActualPos < oContainer.getGcssUserFunctionalGroupCount()) && (nActualPos >= 0));
            } catch (InvalidRequest e) {
                throw (new IllegalStateException(e.getMessage()));
            }
        }

        public Object next() {
            try {
                if ((nActualPos < oContainer.getGcssUserFunctionalGroupCount()) && (nActualPos >= 0)) {
                    bRemoved = false;
                    // The post-increment returns the entry at the old position, and clearing
                    // bRemoved lets the following remove() act on that entry.
                    return (oContainer.getGcssUserFunctionalGroup(nActualPos++));
                } else {
                    throw (new NoSuchElementException());
                }
            } catch (InvalidRequest e) {
                throw (new NoSuchElementException(e.getMessage()));
            }
        }

        public void remove() {
            try {
                // Trace with 3 entries: after two next() calls nActualPos is 2, and remove()
                // deletes index 1 and sets the position back to 1. A second remove() before next()
                // throws IllegalStateException, and remove() before any next() throws
                // NoSuchElementException.
                if (nActualPos > 0) {
                    if (!bRemoved) {
                        bRemoved = true;
                        oContainer.removeGcssUserFunctionalGroup(--nActualPos);
                    } else {
                        throw (new IllegalStateException("Current element already removed"));
                    }
                } else {
                    throw (new NoSuchElementException());
                }
            } catch (InvalidResult e) {
                // Iterator methods cannot declare checked exceptions, so InvalidResult is rethrown
                // as IllegalStateException carrying only its message.
                throw (new IllegalStateException(e.getMessage()));
            }
        }

        /**
         * Index of the entry the next call to next() returns.
         */
        private int nActualPos = 0;
        /**
         * Set once the last returned entry has been removed; it blocks a second remove() until
         * next() runs again.
         */
        private boolean bRemoved = false;
        private IGcssUserFunctionalGroupUpdateExtendedRequest oContainer;
    }
}
