/*
 * Describes a request for deleting user customizations that can be read and also modified in
 * place. The root holds a repeated list of entries, and each entry carries only a Long user id.
 * Besides count and indexed reads, the interface adds and removes entries and declares toResult
 * returning a Result. GcssUserCustomizationIterator walks the list only through these interface
 * methods. It keeps a cursor and a removed flag and re-reads the count on each call, so changes
 * made through the same container between calls are seen.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssUserCustomizationDeleteExtendedRequest extends Request, IValidable
{
	int getGcssUserCustomizationCount() throws InvalidRequest;
	GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest;

	void addGcssUserCustomization(GcssUserCustomization GcssUserCustomizationObj) throws InvalidResult;
	void removeGcssUserCustomization(int index) throws InvalidResult;

	Result toResult() throws InvalidResult;

	class __GcssUserCustomizationDelete__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __GcssUserCustomizationDelete__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssUserCustomization()});
		}

		public __GcssUserCustomizationDelete__()
		{
			this("gcss_user_customizationDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssUserCustomizationCount() throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest
		{
			return (GcssUserCustomization)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

		public void addGcssUserCustomization(GcssUserCustomization GcssUserCustomizationObj) throws InvalidResult
		{
			// As with removal below, the write view is changed first and then
			// updateComplexStructure is called with the definition at the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(GcssUserCustomizationObj);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssUserCustomization(int index) throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	class GcssUserCustomization extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected GcssUserCustomization(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			// One field is appended, so getUserId and setUserId both use offset 0 from this base.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
				new ExchangeVariable_Long("user_id", "USER_ID", true),
			});
		}

		public GcssUserCustomization()
		{
			this("gcss_user_customization", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Long getUserId() throws InvalidRequest
		{
			return(Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public void setUserId(Long user_id) throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], user_id);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}

	class GcssUserCustomizationIterator implements Iterator
	{
		/**
		 * Index of the entry the next call to next returns; after a next it is one past the entry
		 * just returned, which remove depends on.
		 */
		private int nActualPos = 0;
		/**
		 * Set by remove and cleared by next, so a second remove without an intervening next is
		 * refused.
		 */
		private boolean bRemoved = false;
		private IGcssUserCustomizationDeleteExtendedRequest oContainer;

		protected GcssUserCustomizationIterator(IGcssUserCustomizationDeleteExtendedRequest oContainerObj)
		{
			this.oContainer = oContainerObj;
		}

		public boolean hasNext()
		{
			try
			{
				// Reads the count on every call, so hasNext follows the container's current size;
				// the checked InvalidRequest is rethrown as IllegalStateException because
				// Iterator.hasNext declares no checked exceptions.
				if ((nActualPos < oContainer.getGcssUserCustomizationCount()) && (nActualPos >= 0))
					return true;
				else
					return false;
			}
			catch (InvalidRequest e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}

		public Object next()
		{
			try
			{
				if ((nActualPos < oContainer.getGcssUserCustomizationCount()) && (nActualPos >= 0))
				{
					bRemoved = false;
				   // Post-increment returns the entry at the cursor and then advances it; with
				   // three entries, next returns indices 0, 1 and 2, and the fourth call throws
				   // NoSuchElementException.
				   return oContainer.getGcssUserCustomization(nActualPos++);
				}
				else
				   throw new NoSuchElementException();
			}
			catch (InvalidRequest e)
			{
				throw new NoSuchElementException(e.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				// A cursor of 0 means next has not returned anything yet, so there is nothing to
				// remove.
				if (nActualPos <= 0)
					throw new NoSuchElementException();
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");

				bRemoved = true;
				// Pre-decrement removes the entry last returned and steps the cursor back onto its
				// slot. For example, with entries A, B and C, next returns A and the cursor
				// becomes 1. Remove then deletes index 0 and sets the cursor to 0, so the next
				// call returns B, which has shifted into index 0.
				oContainer.removeGcssUserCustomization(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	/**
	 * Both accessors return a raw Iterator, so callers cast each element from next to
	 * GcssUserCustomization.
	 */
	Iterator getGcss_user_customizationIterator();
	Iterator getGcssUserCustomizationIterator();
}
