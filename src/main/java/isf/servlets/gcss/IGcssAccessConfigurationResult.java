package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Extended interface of the <b>gcss_access_configuration</b> class.
 *
 * Interface indicated for read and write of <b>Request</b>/<b>Result</b> tagged with the name <b>gcss_access_configuration</b>
 * <br/>
 * GCSS access configuration
 * <p>
 * All the instance of this interface can be converted to standard <b>Result</b> instance
 * <p>
 * <b>DataKeeper ExchangeHeader</b>:<br/>
 * <i>Name</i>: <b>gcss_access_configuration</b><br/>
 * <i>UniqueName</i>: <b>gcss_access_configuration</b><br/>
 * <p>
 * <b>DataKeeper ExchangeVariables</b>:<br/>
 * * <i>gcss_access_configuration</i><br/>
 */
public interface IGcssAccessConfigurationResult extends Result, IValidable {

	/**
	 * Adds a new element to the <b>gcss_access_configuration</b> list.
	 */
	void addGcssAccessConfiguration(GcssAccessConfiguration gcss_access_configuration) throws InvalidResult;

	/**
	 * Removes an element from the <b>gcss_access_configuration</b> list.
	 */
	void removeGcssAccessConfiguration(int nIndex) throws InvalidResult;


	/**
	 * Avoid to instantiate directly the instances of this class.
	 */
	class __GcssAccessConfiguration__ extends ExchangeStructure {
	
		private int nInitialComplexDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected __GcssAccessConfiguration__(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			// The flags are passed on as counter, then repetitive, the reverse of this
			// constructor's parameter order.
			super(name, counterDescriptor, repetitiveDescriptor);
			// The add and remove methods offset from the returned start index, and the single list
			// is at offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
				new GcssAccessConfiguration()
			});
		}
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		public __GcssAccessConfiguration__() {
			// The container is given the same name, gcss_access_configuration, as the item type it
			// holds.
			this("gcss_access_configuration", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
	
	
		/**
		 * [<i>Recommended Method</i>]<br/>
		 * <br/>
		 * Adds a new element to the <b>gcss_access_configuration</b> list.
		 *
		 * @param gcss_access_configuration The new element to add
		 */
		public void addGcssAccessConfiguration(GcssAccessConfiguration gcss_access_configuration) throws InvalidResult {
			// The list is written first and then its definition is refreshed with
			// updateComplexStructure. Both calls must name the same offset.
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
	 * Inner class to represents the item of the table <b>gcss_access_configuration</b>.
	 */
	class GcssAccessConfiguration extends ExchangeStructure {
	
		private int nInitialSimpleDefinition;
	
	
		/**
		 * Avoid to instantiate directly the instances of this class.
		 */
		protected GcssAccessConfiguration(String name, boolean repetitiveDescriptor, boolean counterDescriptor) {
			super(name, counterDescriptor, repetitiveDescriptor);
			// This item carries only id_access_configuration, at offset 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
			new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION", true),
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
		 * Sets the configuration ID
		 *
		 * @param idAccessConfiguration New value for configuration ID
		 *
		 * @throws InvalidResult An internal error condition
		 */
		public void setIdAccessConfiguration(Long idAccessConfiguration) throws InvalidResult {
			// The result item has a setter for the ID but no getter.
			writeFieldValueObj(simpleDefinitions[( nInitialSimpleDefinition + 0 )], idAccessConfiguration);
			updateSimpleStructure(simpleDefinitions[( nInitialSimpleDefinition + 0 )]);
		}
	
	
	}




}
