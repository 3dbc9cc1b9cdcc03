/*
 * Defines a delete request whose rows each hold only a company id, and lets callers both read and
 * change the row list. The wrapper structure keeps one complex definition of
 * GcssCompanyCustomization rows; count and lookup read it, while add and remove write to it and
 * then refresh the same definition. GcssCompanyCustomizationIterator walks a container by position
 * through the interface's count, get and remove methods, and its remove step assumes the following
 * rows move down one place. The interface can also turn the request into a Result through
 * toResult.
 */
package isf.servlets.gcss;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssCompanyCustomizationDeleteExtendedRequest extends isf.servlets.Request,isf.servlets.IValidable {

		int getGcssCompanyCustomizationCount() throws isf.servlets.InvalidRequest;
		isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization getGcssCompanyCustomization(int nRow) throws isf.servlets.InvalidRequest;
		void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult;
		void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult;
		isf.servlets.Result toResult() throws isf.servlets.InvalidResult;
		public Iterator getGcss_company_customizationIterator();
		public Iterator getGcssCompanyCustomizationIterator();
	public static class __GcssCompanyCustomizationDelete__ extends isf.servlets.ExchangeStructure {
		/**
		 * The single prototype row makes offset 0 from the stored base index the row list for
		 * every accessor and mutator below.
		 */
		private int nInitialComplexDefinition =appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization()});
		protected __GcssCompanyCustomizationDelete__(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public __GcssCompanyCustomizationDelete__() {
			this("gcss_company_customizationDelete",false,false);
			// Field initializers have already appended the row definition by the time
			// writeArranger runs here.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
			public int getGcssCompanyCustomizationCount() throws isf.servlets.InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization getGcssCompanyCustomization(int nRow) throws isf.servlets.InvalidRequest {
				return (isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nRow);
			}
			public void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult {
				// Adds through the write view of the row list, then calls updateComplexStructure
				// on the same definition; removal keeps the same write-then-update order.
				readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(oValue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
			public void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nPos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
	}
	/**
	 * Carries a single field, company id, at offset 0; a delete row holds no other value.
	 */
	public static class GcssCompanyCustomization extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition =appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{
			new isf.servlets.ExchangeVariable_Long("company_id","COMPANY_ID",true)
		});
		protected GcssCompanyCustomization(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public GcssCompanyCustomization() {
			this("gcss_company_customization",false,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public java.lang.Long getCompanyId() throws isf.servlets.InvalidRequest {
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		public void setCompanyId(java.lang.Long oValue) throws isf.servlets.InvalidResult {
				// Writes the id and then calls updateSimpleStructure on that same definition, the
				// pairing each setter in these structures uses.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],oValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}	// class GcssCompanyCustomization
	/**
	 * Position-based iterator: nActualPos is the index next() returns, and bRemoved records
	 * whether the element last returned was already removed.
	 */
	public static class GcssCompanyCustomizationIterator implements Iterator {
		private IGcssCompanyCustomizationDeleteExtendedRequest oContainer;
		private int nActualPos=0;
		private boolean bRemoved=false;
		protected GcssCompanyCustomizationIterator(IGcssCompanyCustomizationDeleteExtendedRequest oContainer) { this.oContainer=oContainer; }
		public boolean hasNext() {
			try {
				// Re-reads the count on each call, so rows added or removed through the container
				// between calls are taken into account; an InvalidRequest from the count surfaces
				// as IllegalStateException.
				if (nActualPos<oContainer.getGcssCompanyCustomizationCount() && nActualPos>=0)
					return true;
				return false;
			} catch (isf.servlets.InvalidRequest e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
		public Object next() {
			try {
				if (nActualPos<oContainer.getGcssCompanyCustomizationCount() && nActualPos>=0) {
					// Clears bRemoved so the element about to be returned may be removed once; a
					// failed read is reported as NoSuchElementException.
					bRemoved=false;
					return oContainer.getGcssCompanyCustomization(nActualPos++);
				}
			} catch (isf.servlets.InvalidRequest e) {
				throw new NoSuchElementException(e.getMessage());
			}
			throw new NoSuchElementException();
		}
		public void remove() {
			try {
				// Example: after two next() calls nActualPos is 2; remove deletes row 1 and sets
				// nActualPos to 1, so the next next() returns the row now at slot 1. With
				// nActualPos at 0 nothing has been returned yet, so NoSuchElementException is
				// thrown.
				if (nActualPos>0) {
					// A second remove before another next() would delete a different row, so it is
					// refused.
					if (bRemoved)
						throw new IllegalStateException("Current element already removed");
					bRemoved=true;
					oContainer.removeGcssCompanyCustomization(--nActualPos);
				} else
					throw new NoSuchElementException();
			} catch (isf.servlets.InvalidResult e) {
				// Failures from the container's remove are rethrown unchecked, since
				// Iterator.remove declares no checked exceptions.
				throw new IllegalStateException(e.getMessage());
			}
		}
	}	// class GcssCompanyCustomizationIterator
}
