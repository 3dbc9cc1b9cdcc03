/*
 * Declares the typed view of a delete request over access-configuration entries, together with the
 * exchange structures behind it and an iterator over it. Each entry structure defines one Long
 * field. The top-level structure defines one complex slot holding a list of those entries, and its
 * count, get, add and remove calls all work on that slot. The iterator walks any implementation of
 * the interface by calling its count, get and remove methods, keeping its own cursor and a flag
 * for the last removal.
 */
package isf.servlets.gcss;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssAccessConfigurationDeleteExtendedRequest extends isf.servlets.Request, isf.servlets.IValidable {

    public int getGcssAccessConfigurationCount() throws isf.servlets.InvalidRequest;

    public GcssAccessConfiguration getGcssAccessConfiguration(int index) throws isf.servlets.InvalidRequest;

    public void addGcssAccessConfiguration(GcssAccessConfiguration _struct) throws isf.servlets.InvalidResult;

    public void removeGcssAccessConfiguration(int index) throws isf.servlets.InvalidResult;

    public isf.servlets.Result toResult() throws isf.servlets.InvalidResult;
    
    public Iterator getGcss_access_configurationIterator();
    
    public Iterator getGcssAccessConfigurationIterator();
    
    /**
     * This is a single access-configuration entry whose only simple field is the Long id,
     * registered at the index stored in nInitialSimpleDefinition.
     */
    static class GcssAccessConfiguration extends isf.servlets.ExchangeStructure {
        
        protected GcssAccessConfiguration(String structureName, boolean _mandatory, boolean topMostStruct)
        {
            super(structureName, topMostStruct, _mandatory);
        }

        public GcssAccessConfiguration()
        {
            // The field initializer for nInitialSimpleDefinition runs inside the chained
            // constructor right after super returns, so the definitions are appended before the
            // arranger is written below.
            this("gcss_access_configuration", false, true);
        
            this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public Long getIdAccessConfiguration() throws isf.servlets.InvalidRequest
        {
            // The field is found by the index returned when the definition was appended, not by a
            // fixed position, so it stays correct if definitions were added before it.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition], false);
        }

        public void setIdAccessConfiguration(Long _value) throws isf.servlets.InvalidResult
        {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition], _value);
            // Writing the value alone is not enough; updateSimpleStructure is called afterwards
            // with the same definition so the change is propagated.
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition]);
        }

        /**
         * appendSimpleDefinitions returns the index where this one-element array starts, and the
         * getter and setter use that index.
         */
        private int nInitialSimpleDefinition = appendSimpleDefinitions(new isf.servlets.ExchangeVariable[] {
            new isf.servlets.ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION", true)
        });


    }
    
    /**
     * This is the top-level delete structure, holding one complex definition whose prototype is a
     * GcssAccessConfiguration, so its instances form the list of entries.
     */
    static class __GcssAccessConfigurationDelete__ extends isf.servlets.ExchangeStructure {
        
        protected __GcssAccessConfigurationDelete__(String structureName, boolean _mandatory, boolean topMostStruct)
        {
            super(structureName, topMostStruct, _mandatory);
        }
        
        public __GcssAccessConfigurationDelete__()
        {
            // The name passed here is the structure name for the top level, built with both flags
            // false.
            this("gcss_access_configurationDelete", false, false);
        
            this.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }

        public int getGcssAccessConfigurationCount() throws isf.servlets.InvalidRequest
        {
            // The count is read through readFinalStructureForRead on the slot at offset 0, which
            // is the only complex definition appended.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount(); 
        }

        public GcssAccessConfiguration getGcssAccessConfiguration(int index) throws isf.servlets.InvalidRequest
        {
            // The instance comes back from the slot untyped and is cast, so the slot is expected
            // to hold GcssAccessConfiguration objects only.
            return (GcssAccessConfiguration) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

        public void addGcssAccessConfiguration(GcssAccessConfiguration _struct) throws isf.servlets.InvalidResult
        {
            // Edits go through readFinalStructureForWrite and are followed by
            // updateComplexStructure on the same definition, matching the setter pattern used for
            // simple fields.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(_struct);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeGcssAccessConfiguration(int index) throws isf.servlets.InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            // Removal follows the same order as adding: change the slot first, then call
            // updateComplexStructure.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        
        /**
         * The returned start index is the base for every +0 offset used by the methods above.
         */
        private int nInitialComplexDefinition = appendComplexDefinitions(new isf.servlets.ExchangeStructure[] {
            new GcssAccessConfiguration()
        });
        
    }
    
    /**
     * This iterator walks the access configurations of any request by index, asking the container
     * for the count on every step so that removals made through it are seen.
     */
    static class GcssAccessConfigurationIterator implements Iterator
    {
        
        /**
         * nActualPos is the index the next call to next() will read; after a next() it is one past
         * the element just returned.
         */
        private int nActualPos = 0;
        private IGcssAccessConfigurationDeleteExtendedRequest oContainer;
        /**
         * This flag stops remove() from being called twice for the same element; next() clears it.
         */
        private boolean bRemoved = false;
        
        protected GcssAccessConfigurationIterator(IGcssAccessConfigurationDeleteExtendedRequest container)
        {
            oContainer = container;
        }

        
        /**
         * Returns <b>true</b> if the iteration has more elements. 
         */
        public boolean hasNext()
        {
            try {
                // The count is fetched anew each time, so with a count of 2, hasNext is true at
                // positions 0 and 1 and false at 2.
                return (nActualPos < oContainer.getGcssAccessConfigurationCount()) && (nActualPos >= 0);
            } catch (isf.servlets.InvalidRequest e) {
                throw new IllegalStateException(e.getMessage());
            }
        }

        
        /**
         * Returns the next element in the iteration.  Calling this method 
         * repeatedly until the {@link #hasNext()} method returns false will
         * return each element in the underlying collection exactly once.
         */
        public Object next()
        {
            try {
                // The bounds are checked again here, so calling next() after hasNext() returned
                // false raises NoSuchElementException rather than passing a bad index on.
                if ((nActualPos < oContainer.getGcssAccessConfigurationCount()) && (nActualPos >= 0)) {
                    bRemoved = false;
                    // The post-increment returns the element at the current index and moves the
                    // cursor past it.
                    return oContainer.getGcssAccessConfiguration(nActualPos++);
                } else {
                    throw new NoSuchElementException();
                }
            } catch (isf.servlets.InvalidRequest e) {
                // A read failure from the container is reported as the end of the iteration,
                // keeping its message.
                throw new NoSuchElementException(e.getMessage());
            }
        }

        
        /**
         * Removes from the underlying collection the last element returned by the
         * iterator.  The behavior of an iterator is unspecified if the underlying
         * collection is modified while the iteration is in progress in any way
         * other than by calling this method, or by calling the remove method on a
         * corresponding child iterator.
         */    
        public void remove()
        {
            try {
                // With the cursor at 0, no element has been returned yet, so this is checked
                // before the removed flag and raises NoSuchElementException.
                if (nActualPos > 0) {
                    if (bRemoved) {
                        throw new IllegalStateException("Current element already removed");
                    }

                    bRemoved = true;
                    // The cursor is decremented before removing; after two next() calls it is 2,
                    // so the entry at index 1 is removed and the cursor becomes 1, which the next
                    // call to next() then reads.
                    oContainer.removeGcssAccessConfiguration(--nActualPos);
                } else {
                    throw new NoSuchElementException();
                }
            } catch (isf.servlets.InvalidResult e) {
                throw new IllegalStateException(e.getMessage());
            }
        }

    }
}
