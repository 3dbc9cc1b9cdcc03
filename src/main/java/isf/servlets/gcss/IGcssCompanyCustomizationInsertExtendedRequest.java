/*
 * Defines an insert request whose rows pair a company id with a customization text, both built
 * with the extra true argument, and lets callers read and change the row list. The wrapper
 * structure keeps one complex definition of GcssCompanyCustomization rows: count and lookup read
 * that list, and add and remove write to it before refreshing the same definition.
 * GcssCompanyCustomizationIterator walks a container by position through the interface's count,
 * get and remove methods, stepping back one place after each removal. The interface can also turn
 * the request into a Result through toResult.
 */
package isf.servlets.gcss;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssCompanyCustomizationInsertExtendedRequest extends isf.servlets.Request,isf.servlets.IValidable {

		int getGcssCompanyCustomizationCount() throws isf.servlets.InvalidRequest;
		isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization getGcssCompanyCustomization(int nRow) throws isf.servlets.InvalidRequest;
		void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult;
		void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult;
		isf.servlets.Result toResult() throws isf.servlets.InvalidResult;
		public Iterator getGcss_company_customizationIterator();
		public Iterator getGcssCompanyCustomizationIterator();
	public static class __GcssCompanyCustomizationInsert__ extends isf.servlets.ExchangeStructure {
		/**
		 * One prototype row is the only complex definition, so every accessor below uses offset 0
		 * from the stored base index.
		 */
		private int nInitialComplexDefinition =appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization()});
		protected __GcssCompanyCustomizationInsert__(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public __GcssCompanyCustomizationInsert__() {
			this("gcss_company_customizationInsert",false,false);
			// The row definition is appended by the field initializer before this writeArranger
			// call runs.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
			public int getGcssCompanyCustomizationCount() throws isf.servlets.InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization getGcssCompanyCustomization(int nRow) throws isf.servlets.InvalidRequest {
				// Casts the stored instance back to this file's row type; nRow must lie below the
				// value of getGcssCompanyCustomizationCount.
				return (isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nRow);
			}
			public void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult {
				// Writes through the write view and then refreshes the same definition with
				// updateComplexStructure; remove follows the same order.
				readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(oValue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
			public void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nPos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
	}
	public static class GcssCompanyCustomization extends isf.servlets.ExchangeStructure {
		/**
		 * Getter and setter offsets follow this order: 0 company id, 1 customization text; adding
		 * an entry in front would shift both.
		 */
		private int nInitialSimpleDefinition =appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{
			new isf.servlets.ExchangeVariable_Long("company_id","COMPANY_ID",true)
			,new isf.servlets.ExchangeVariable_String("customization","CUSTOMIZATION",true)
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
				// Writes the id and then calls updateSimpleStructure on the definition at offset
				// 0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],oValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		public java.lang.String getCustomization() throws isf.servlets.InvalidRequest {
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		public void setCustomization(java.lang.String oValue) throws isf.servlets.InvalidResult {
				// Same write-then-update pairing as setCompanyId, applied to the definition at
				// offset 1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],oValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}	// class GcssCompanyCustomization
	/**
	 * nActualPos is the index the next call to next() returns; bRemoved stops a second removal of
	 * the same returned element.
	 */
	public static class GcssCompanyCustomizationIterator implements Iterator {
		private IGcssCompanyCustomizationInsertExtendedRequest oContainer;
		private int nActualPos=0;
		private boolean bRemoved=false;
		protected GcssCompanyCustomizationIterator(IGcssCompanyCustomizationInsertExtendedRequest oContainer) { this.oContainer=oContainer; }
		public boolean hasNext() {
			try {
				// Checks the current count on each call instead of caching it, so changes made
				// through the container are taken into account; the lower bound check keeps the
				// index from going negative.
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
					bRemoved=false;
					// Returns the row at nActualPos and then advances it, so after returning row 0
					// the position is 1.
					return oContainer.getGcssCompanyCustomization(nActualPos++);
				}
			} catch (isf.servlets.InvalidRequest e) {
				throw new NoSuchElementException(e.getMessage());
			}
			throw new NoSuchElementException();
		}
		public void remove() {
			try {
				// Example: after three next() calls nActualPos is 3; remove deletes row 2 and sets
				// nActualPos back to 2, so the row that followed is not skipped. With nActualPos
				// at 0 there is no returned element, so NoSuchElementException is thrown.
				if (nActualPos>0) {
					if (bRemoved)
						throw new IllegalStateException("Current element already removed");
					// bRemoved is set before the call, so it stays true even when the container's
					// remove fails.
					bRemoved=true;
					oContainer.removeGcssCompanyCustomization(--nActualPos);
				} else
					throw new NoSuchElementException();
			} catch (isf.servlets.InvalidResult e) {
				throw new IllegalStateException(e.getMessage());
			}
		}
	}	// class GcssCompanyCustomizationIterator
}
