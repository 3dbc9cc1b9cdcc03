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
 * Extended interface of the <b>gcss_access_configurationInsert</b> class.
 *
 * Interface indicated for read and write of <b>Request</b>/<b>Result</b> tagged with the name <b>gcss_access_configurationInsert</b>
 * <br/>
 * GcssAccessConfigurationInsert
 * <p>
 * All the instance of this interface can be converted to standard <b>Result</b> instance
 * <p>
 * <b>DataKeeper ExchangeHeader</b>:<br/>
 * <i>Name</i>: <b>gcss_access_configurationInsert</b><br/>
 * <i>UniqueName</i>: <b>gcss_access_configurationInsert</b><br/>
 * <p>
 * <b>DataKeeper ExchangeVariables</b>:<br/>
 * * <i>gcss_access_configuration</i><br/>
 */
public interface IGcssAccessConfigurationInsertExtendedRequest extends Request, IValidable {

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
	class __GcssAccessConfigurationInsert__ extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected __GcssAccessConfigurationInsert__(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			// The flags are passed to the superclass as counter, then repetitive. That is the
			// reverse of this constructor's own parameter order, so callers must pass (name,
			// repetitive, counter).
			super(name, counterDescriptor, repetitiveDescriptor);
			// appendComplexDefinitions returns the index where this array starts in
			// complexDefinitions. Every list accessor adds its offset to it, and the one list here
			// sits at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
				new GcssAccessConfiguration()
			});
		}
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		public __GcssAccessConfigurationInsert__() {
			this("gcss_access_configurationInsert", false, false);
			// This runs after this(...), so the arranger is built over a structure whose complex
			// definitions are already appended.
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
			// The count is fetched from the read-side structure on every call, so it reflects any
			// add or remove made since the last call.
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
			// nIndex is passed on unchecked, so any range handling is up to readInstance. The cast
			// relies on GcssAccessConfiguration being the only type appended at this offset.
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
			// The element goes into the write-side structure first, and then
			// updateComplexStructure refreshes that same definition. Both calls must name the same
			// offset.
			readFinalStructureForWrite(( nInitialComplexDefinition + 0 )).addInstance(gcss_access_configuration);
			updateComplexStructure(complexDefinitions[( nInitialComplexDefinition + 0 )]);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Removes an element from the <b>gcss_access_configuration</b> list.
		 *
		 * @param nIndex Index of the specified row to remove
		 */
		public void removeGcssAccessConfiguration(int nIndex) throws InvalidResult {
			// This keeps the same write-then-update order as adding, and nIndex is passed on
			// unchecked.
			readFinalStructureForWrite(( nInitialComplexDefinition + 0 )).removeInstance(nIndex);
			updateComplexStructure(complexDefinitions[( nInitialComplexDefinition + 0 )]);
		}
	
	
	}



	/**
	 * Iterator to access the <b>gcss_access_configuration</b> list.
	 */
	class GcssAccessConfigurationIterator implements java.util.Iterator {

		/**
		 * Index that the next call to next() will read. After next() returns, it is one past the
		 * element just returned.
		 */
		private int nActualPos = 0;
		/**
		 * remove() sets this and next() clears it, so each returned element can be removed at most
		 * once.
		 */
		private boolean bRemoved = false;

		/**
		 * The iterator holds the container, not a copy of its items, so changes made through the
		 * container between calls are visible here.
		 */
		private IGcssAccessConfigurationInsertExtendedRequest oContainer;

		protected GcssAccessConfigurationIterator(IGcssAccessConfigurationInsertExtendedRequest container) {
			oContainer = container;
		}

		/**
		 * Returns <code>true</code> if the iteration has more elements
		 */
		public boolean hasNext() {
			try {
				// The count is fetched on each call rather than cached, so a list that shrinks
				// during iteration ends it early instead of being read past its end. The
				// nActualPos >= 0 test keeps a negative position from counting as in range.
				if (nActualPos < oContainer.getGcssAccessConfigurationCount() && nActualPos >= 0) {
					return true;
				}
				else {
					return false;
				}
			}
			catch (InvalidRequest exception) {
				// Iterator.hasNext() cannot declare the checked InvalidRequest, so it is rethrown
				// unchecked. Only its message is kept, not the cause.
				throw (new java.lang.IllegalStateException(exception.getMessage()));
			}
		}

		/**
		 * Returns the next element in the iteration
		 */
		public Object next() {
			try {
				// This is the same bounds test as hasNext(), so a call past the end throws before
				// the container sees a bad index.
				if (nActualPos < oContainer.getGcssAccessConfigurationCount() && nActualPos >= 0) {
					bRemoved = false;
					// Post-increment returns the element at the old position. At position 2 it
					// returns item 2 and leaves position 3.
					return (oContainer.getGcssAccessConfiguration(nActualPos++));
				}
				else {
					throw (new java.util.NoSuchElementException());
				}
			}
			catch (InvalidRequest exception) {
				// A container failure surfaces as NoSuchElementException carrying only the
				// original message.
				throw (new java.util.NoSuchElementException(exception.getMessage()));
			}
		}

		/**
		 * Removes from the underlying collection the last element
		 */
		public void remove() {
			try {
				// Calling remove() before any next(), while the position is still 0, throws
				// NoSuchElementException.
				if (nActualPos > 0) {
					if (!bRemoved) {
						bRemoved = true;
						// Pre-decrement removes the index last returned and steps back onto it.
						// For example, after next() returned item 2 the position is 3; this
						// deletes index 2 and leaves position 2, so the following next() reads
						// whatever now sits at index 2.
						oContainer.removeGcssAccessConfiguration(--nActualPos);
					}
					else {
						// A second remove() without an intervening next() is refused before the
						// container is touched.
						throw (new java.lang.IllegalStateException("Current element already removed"));
					};
				}
				else {
					throw (new java.util.NoSuchElementException());
				};
			}
			catch (InvalidResult exception) {
				// The message is all that is kept. By the time the container throws, bRemoved is
				// already true and the position has already been decremented.
				throw (new java.lang.IllegalStateException(exception.getMessage()));
			};
		}

	}


	/**
	 * Inner class to represents the item of the table <b>gcss_access_configuration</b>.
	 */
	class GcssAccessConfiguration extends ExchangeStructure {
	
		/**
		 * Index of the first of this item's simple definitions; each field accessor adds a fixed
		 * offset to it.
		 */
		private int nInitialSimpleDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected GcssAccessConfiguration(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			// As in the container class, the flags are passed on as counter, then repetitive.
			super(name, counterDescriptor, repetitiveDescriptor);
			// The array order fixes every accessor's offset: name6 +0 through name +6,
			// description6 +7 through description +12, tname +13, description5 +14,
			// configuration_url +15 and id_access_configuration +16. Inserting, removing or
			// reordering an entry shifts every later offset, so the accessors must change with it.
			// Only name, description, tname, configuration_url and id_access_configuration pass
			// true as the third argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
			new ExchangeVariable_String("name6", "NAME6"),
			new ExchangeVariable_String("name5", "NAME5"),
			new ExchangeVariable_String("name4", "NAME4"),
			new ExchangeVariable_String("name3", "NAME3"),
			new ExchangeVariable_String("name2", "NAME2"),
			new ExchangeVariable_String("name1", "NAME1"),
			new ExchangeVariable_String("name", "NAME", true),
			new ExchangeVariable_String("description6", "DESCRIPTION6"),
			new ExchangeVariable_String("description4", "DESCRIPTION4"),
			new ExchangeVariable_String("description3", "DESCRIPTION3"),
			new ExchangeVariable_String("description2", "DESCRIPTION2"),
			new ExchangeVariable_String("description1", "DESCRIPTION1"),
			new ExchangeVariable_String("description", "DESCRIPTION", true),
			new ExchangeVariable_String("tname", "TNAME", true),
			new ExchangeVariable_String("description5", "DESCRIPTION5"),
			new ExchangeVariable_String("configuration_url", "CONFIGURATION_URL", true),
			new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION", true),
			});
		}
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		public GcssAccessConfiguration() {
			// This is called with repetitive false and counter true, and the delegated constructor
			// hands them to the superclass as counter true, repetitive false.
			this("gcss_access_configuration", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
	// Fields =====
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name6</i>.
		 *
		 * @return The current value for <i>name6</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName6() throws InvalidRequest {
			// Offset 0 is name6, the first entry of the definition array.
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 0 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name6</i>.
		 *
		 * @param name6 New value for <i>name6</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName6(String name6) throws InvalidResult {
			// The value is written before updateSimpleStructure runs on the same definition, and
			// both calls must use the same offset.
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 0 )], name6);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 0 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name5</i>.
		 *
		 * @return The current value for <i>name5</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName5() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 1 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name5</i>.
		 *
		 * @param name5 New value for <i>name5</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName5(String name5) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 1 )], name5);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 1 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name4</i>.
		 *
		 * @return The current value for <i>name4</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName4() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 2 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name4</i>.
		 *
		 * @param name4 New value for <i>name4</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName4(String name4) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 2 )], name4);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 2 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name3</i>.
		 *
		 * @return The current value for <i>name3</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName3() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 3 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name3</i>.
		 *
		 * @param name3 New value for <i>name3</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName3(String name3) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 3 )], name3);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 3 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name2</i>.
		 *
		 * @return The current value for <i>name2</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName2() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 4 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name2</i>.
		 *
		 * @param name2 New value for <i>name2</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName2(String name2) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 4 )], name2);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 4 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name1</i>.
		 *
		 * @return The current value for <i>name1</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName1() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 5 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name1</i>.
		 *
		 * @param name1 New value for <i>name1</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName1(String name1) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 5 )], name1);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 5 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>name</i>.
		 *
		 * @return The current value for <i>name</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getName() throws InvalidRequest {
			// name sits at offset 6, after the six numbered name fields.
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 6 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>name</i>.
		 *
		 * @param name New value for <i>name</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setName(String name) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 6 )], name);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 6 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description6</i>.
		 *
		 * @return The current value for <i>description6</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription6() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 7 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description6</i>.
		 *
		 * @param description6 New value for <i>description6</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription6(String description6) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 7 )], description6);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 7 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description4</i>.
		 *
		 * @return The current value for <i>description4</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription4() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 8 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description4</i>.
		 *
		 * @param description4 New value for <i>description4</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription4(String description4) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 8 )], description4);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 8 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description3</i>.
		 *
		 * @return The current value for <i>description3</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription3() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 9 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description3</i>.
		 *
		 * @param description3 New value for <i>description3</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription3(String description3) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 9 )], description3);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 9 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description2</i>.
		 *
		 * @return The current value for <i>description2</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription2() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 10 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description2</i>.
		 *
		 * @param description2 New value for <i>description2</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription2(String description2) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 10 )], description2);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 10 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description1</i>.
		 *
		 * @return The current value for <i>description1</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription1() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 11 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description1</i>.
		 *
		 * @param description1 New value for <i>description1</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription1(String description1) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 11 )], description1);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 11 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description</i>.
		 *
		 * @return The current value for <i>description</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 12 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description</i>.
		 *
		 * @param description New value for <i>description</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription(String description) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 12 )], description);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 12 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>tname</i>.
		 *
		 * @return The current value for <i>tname</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getTname() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 13 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>tname</i>.
		 *
		 * @param tname New value for <i>tname</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setTname(String tname) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 13 )], tname);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 13 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>description5</i>.
		 *
		 * @return The current value for <i>description5</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getDescription5() throws InvalidRequest {
			// description5 sits at offset 14, after tname, not next to description4 at offset 8.
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 14 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>description5</i>.
		 *
		 * @param description5 New value for <i>description5</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setDescription5(String description5) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 14 )], description5);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 14 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the <i>configuration url</i>.
		 *
		 * @return The current value for <i>configuration url</i>
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public String getConfigurationUrl() throws InvalidRequest {
			// Offset 15 holds configuration_url.
			return (String)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 15 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the <i>configuration url</i>.
		 *
		 * @param url New value for <i>configuration url</i>
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setConfigurationUrl(String url) throws InvalidResult {
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 15 )], url);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 15 )]);
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Gets the configuration ID
		 *
		 * @return The current value for configuration ID
		 *
		 * @throws InvalidRequest An internal error condition
		 */
		public Long getIdAccessConfiguration() throws InvalidRequest {
			// The cast to Long matches the ExchangeVariable_Long definition at offset 16, the last
			// entry of the array.
			return (Long)readFieldValue(simpleDefinitions[( nInitialSimpleDefinition + 16 )], false);
		}
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Sets the configuration ID
		 *
		 * @param idAccessConfiguration New value for configuration ID
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setIdAccessConfiguration(Long idAccessConfiguration) throws InvalidResult {
			// The boxed Long is passed to writeFieldValueObj as given.
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 16 )], idAccessConfiguration);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 16 )]);
		}
	
	
	}




}
