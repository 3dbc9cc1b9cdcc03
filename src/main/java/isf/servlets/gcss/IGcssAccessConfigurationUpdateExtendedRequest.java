package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;

/**
 * Extended interface of the <b>gcss_access_configurationUpdate</b> class.
 *
 * Interface indicated for read and write of <b>Request</b>/<b>Result</b> tagged with the name <b>gcss_access_configurationUpdate</b>
 * <br/>
 * GCSS access configuration update request
 * <p>
 * All the instance of this interface can be converted to standard <b>Result</b> instance
 * <p>
 * <b>DataKeeper ExchangeHeader</b>:<br/>
 * <i>Name</i>: <b>gcss_access_configurationUpdate</b><br/>
 * <i>UniqueName</i>: <b>gcss_access_configurationUpdate</b><br/>
 * <p>
 * <b>DataKeeper ExchangeVariables</b>:<br/>
 * * <i>gcss_access_configuration</i><br/>
 */
public interface IGcssAccessConfigurationUpdateExtendedRequest extends Request, IValidable {

	/**
	 * Gets the length of the <b>gcss_access_configuration</b> list.
	 */
	int getGcssAccessConfigurationCount() throws InvalidRequest;

	/**
	 * Gets the item located in the specified index in the <b>gcss_access_configuration</b> list.
	 */
	GcssAccessConfiguration getGcssAccessConfiguration(int nIndex) throws InvalidRequest;

	/**
	 * Adds a new element to the <b>gcss_access_configuration</b> list.
	 */
	void addGcssAccessConfiguration(GcssAccessConfiguration gcss_access_configuration) throws InvalidResult;

	/**
	 * Removes an element from the <b>gcss_access_configuration</b> list.
	 */
	void removeGcssAccessConfiguration(int nIndex) throws InvalidResult;

	/**
	 * Converts this instance to a standard <b>Result</b>.
	 */
	Result toResult() throws InvalidResult;

	/**
	 * Iterator over the <b>gcss_access_configuration</b> list.
	 */
	Iterator getGcss_access_configurationIterator();

	/**
	 * Iterator over the <b>gcss_access_configuration</b> list.
	 */
	Iterator getGcssAccessConfigurationIterator();


	/**
	 * Avoid to instantiate directly the instances of this class.
	 */
	class __GcssAccessConfigurationUpdate__ extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected __GcssAccessConfigurationUpdate__(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			// The flags go to the superclass as counter, then repetitive, the reverse of this
			// constructor's parameters.
			super(name, counterDescriptor, repetitiveDescriptor);
			// Start index for the one list, at offset 0, which every list accessor below uses.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
				new GcssAccessConfiguration()
			});
		}
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		public __GcssAccessConfigurationUpdate__() {
			this("gcss_access_configurationUpdate", false, false);
			// The arranger is written after this(...) has appended the complex definitions.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the length of the <b>gcss_access_configuration</b> list.
		 *
		 * @return The length of the list
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public int getGcssAccessConfigurationCount() throws InvalidRequest {
			return readFinalStructureForRead(( nInitialComplexDefinition + 0 )).readInstanceCount();
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the item located in the specified index in the <b>gcss_access_configuration</b> list.
		 *
		 * @param nIndex Index of the specified row of the list
		 *
		 * @return The item located in the specified index
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public GcssAccessConfiguration getGcssAccessConfiguration(int nIndex) throws InvalidRequest {
			// nIndex is passed on unchecked. The cast relies on GcssAccessConfiguration being the
			// only type appended at this offset.
			return (GcssAccessConfiguration)readFinalStructureForRead(( nInitialComplexDefinition + 0 )).readInstance(nIndex);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Adds a new element to the <b>gcss_access_configuration</b> list.
		 *
		 * @param gcss_access_configuration The new element to add
		 */
		public void addGcssAccessConfiguration(GcssAccessConfiguration gcss_access_configuration) throws InvalidResult {
			// The list is written first, then updateComplexStructure runs on the same definition.
			readFinalStructureForWrite(( nInitialComplexDefinition + 0 )).addInstance(gcss_access_configuration);
			updateComplexStructure(complexDefinitions[( nInitialComplexDefinition + 0 )]);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Removes an element from the <b>gcss_access_configuration</b> list.
		 *
		 * @param nIndex Index of the specified row of the list
		 */
		public void removeGcssAccessConfiguration(int nIndex) throws InvalidResult {
			readFinalStructureForWrite(( nInitialComplexDefinition + 0 )).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[( nInitialComplexDefinition + 0 )]);
		}
	
	
	}



	/**
	 * Iterator to access the <b>gcss_access_configuration</b> list.
	 */
	class GcssAccessConfigurationIterator implements java.util.Iterator {

		/**
		 * Index that next() will read, one past the last element returned.
		 */
		private int nActualPos = 0;
		/**
		 * next() clears this and remove() sets it, so each returned element is removed at most
		 * once.
		 */
		private boolean bRemoved = false;

		private IGcssAccessConfigurationUpdateExtendedRequest oContainer;

		protected GcssAccessConfigurationIterator(IGcssAccessConfigurationUpdateExtendedRequest container) {
			oContainer = container;
		}

		/**
		 * Returns <code>true</code> if the iteration has more elements
		 */
		public boolean hasNext() {
			try {
				// The count is re-read on each call, so removals through the container end the
				// iteration without reading past the end.
				if (nActualPos < oContainer.getGcssAccessConfigurationCount() && nActualPos >= 0) {
					return true;
				}
				else {
					return false;
				}
			}
			catch (InvalidRequest exception) {
				// hasNext() cannot declare the checked InvalidRequest, so it is rethrown unchecked
				// with only its message.
				throw (new java.lang.IllegalStateException(exception.getMessage()));
			}
		}

		/**
		 * Returns the next element in the iteration
		 */
		public Object next() {
			try {
				if (nActualPos < oContainer.getGcssAccessConfigurationCount() && nActualPos >= 0) {
					bRemoved = false;
					// Post-increment: at position 0 this returns item 0 and leaves position 1.
					return (oContainer.getGcssAccessConfiguration(nActualPos++));
				}
				else {
					throw (new java.util.NoSuchElementException());
				}
			}
			catch (InvalidRequest exception) {
				throw (new java.util.NoSuchElementException(exception.getMessage()));
			}
		}

		/**
		 * Removes from the underlying collection the last element
		 */
		public void remove() {
			try {
				if (nActualPos > 0) {
					if (!bRemoved) {
						bRemoved = true;
						// This steps back onto the index last returned. After next() returned item
						// 1 (position 2), it removes index 1 and leaves position 1. bRemoved and
						// the position change even if the container throws.
						oContainer.removeGcssAccessConfiguration(--nActualPos);
					}
					else {
						throw (new java.lang.IllegalStateException("Current element already removed"));
					};
				}
				else {
					throw (new java.util.NoSuchElementException());
				};
			}
			catch (InvalidResult exception) {
				throw (new java.lang.IllegalStateException(exception.getMessage()));
			};
		}

	}


	/**
	 * Inner class to represents the item of the table <b>gcss_access_configuration</b>.
	 */
	class GcssAccessConfiguration extends ExchangeStructure {
	
		private int nInitialSimpleDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected GcssAccessConfiguration(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			super(name, counterDescriptor, repetitiveDescriptor);
			// The offsets differ from the insert request. Here id_access_configuration is +0 and
			// name is +1, and both pass true as the third argument. Reordering this array shifts
			// the accessor offsets.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
			new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION", true),
			new ExchangeVariable_String("name", "NAME", true),
			});
		}
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		public GcssAccessConfiguration() {
			this("gcss_access_configuration", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
	// Fields =====
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the ID of the Access Configuration
		 *
		 * @return The current value for ID of the Access Configuration
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public Long getIdAccessConfiguration() throws InvalidRequest {
			// The cast to Long matches the ExchangeVariable_Long at offset 0.
			return (Long)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 0 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the ID of the Access Configuration
		 *
		 * @param idAccessConfiguration New value for ID of the Access Configuration
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setIdAccessConfiguration(Long idAccessConfiguration) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 0 )], idAccessConfiguration);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 0 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the name of the Access Configuration
		 *
		 * @return The current value for name of the Access Configuration
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName() throws InvalidRequest {
			// Offset 1 holds name, the second and last entry.
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 1 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the name of the Access Configuration
		 *
		 * @param name New value for name of the Access Configuration
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName(String name) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 1 )], name);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 1 )]);
		}
	
	
	}




}
