/*
 * Defines the request contract for updating a list of company customization records, along with
 * the nested structures that carry those records. __GcssCompanyCustomizationUpdate__ registers one
 * GcssCompanyCustomization template as a complex definition and provides count, positional read,
 * add and remove over the instances held under it, with the same signatures as the interface's
 * list methods. GcssCompanyCustomization carries three simple fields, each read and written
 * through a fixed offset from the base index returned when its definitions are appended.
 * GcssCompanyCustomizationIterator walks any implementation of the interface by position, calling
 * back into its count, get and remove methods instead of copying the items.
 */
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

abstract public interface IGcssCompanyCustomizationUpdateExtendedRequest
	extends Request, IValidable
{

	abstract public int getGcssCompanyCustomizationCount()
		throws InvalidRequest;

	abstract public GcssCompanyCustomization getGcssCompanyCustomization(int position)
		throws InvalidRequest;

	abstract public void addGcssCompanyCustomization(GcssCompanyCustomization item)
		throws InvalidResult;

	abstract public void removeGcssCompanyCustomization(int position)
		throws InvalidResult;

	abstract public Result toResult()
		throws InvalidResult;

	abstract public Iterator getGcss_company_customizationIterator();
	
	abstract public Iterator getGcssCompanyCustomizationIterator();

	/**
	 * Keeps no size of its own and asks the container for the count on every hasNext and next
	 * call, so items added during iteration are seen.
	 */
	static class GcssCompanyCustomizationIterator
		implements java.util.Iterator
	{

		/**
		 * Index of the next item to return; right after next it is one past the item just
		 * returned.
		 */
		private int nActualPos = 0;
		/**
		 * Set by remove and cleared by next, so a second remove with no next in between fails.
		 */
		private boolean bRemoved = false;
		private IGcssCompanyCustomizationUpdateExtendedRequest oContainer;

		protected GcssCompanyCustomizationIterator(IGcssCompanyCustomizationUpdateExtendedRequest container)
		{
			oContainer = container;
		}

		public boolean hasNext()
		{
			try
			{
				return ((nActualPos < oContainer.getGcssCompanyCustomizationCount()) && (nActualPos >= 0));
			}
			catch (InvalidRequest e)
			{
				// Iterator methods cannot throw checked exceptions, so an InvalidRequest raised
				// while reading the count is rethrown as IllegalStateException carrying only its
				// message.
				throw new IllegalStateException(e.getMessage());
			}
		}

		public Object next()
		{
			try
			{
				if ((nActualPos < oContainer.getGcssCompanyCustomizationCount()) && (nActualPos >= 0))
				{
					bRemoved = false;
					return oContainer.getGcssCompanyCustomization(nActualPos++);
				}
				throw new java.util.NoSuchElementException();
			}
			catch (InvalidRequest e)
			{
				throw new java.util.NoSuchElementException(e.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				// At position 0 nothing has been returned yet, so there is nothing to remove.
				// Example: after two next calls nActualPos is 2; remove deletes position 1 and
				// leaves the cursor at 1, so the following next asks for index 1 again.
				if (nActualPos <= 0)
					throw new java.util.NoSuchElementException();
				else
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");
				// The flag and the pre-decrement both take effect before the container is called,
				// so if removal fails with InvalidResult the cursor has still moved back and the
				// item still counts as removed.
				bRemoved = true;
				oContainer.removeGcssCompanyCustomization(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	static class __GcssCompanyCustomizationUpdate__
		extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __GcssCompanyCustomizationUpdate__(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			// The superclass takes the instance flag before the position flag, so the two booleans
			// are passed in the opposite order to this constructor's parameters.
			super(sName, bIsInstance, bHasPosition);

			// Registers a single customization template; the returned base index is what every
			// list accessor below uses, always with offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {new GcssCompanyCustomization()});
		}

		public __GcssCompanyCustomizationUpdate__()
		{
			this("gcss_company_customizationUpdate", false, false);
			// The arranger is installed only by the public constructor, after the delegated
			// constructor has registered the definitions.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssCompanyCustomizationCount()
			throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssCompanyCustomization getGcssCompanyCustomization(int position)
			throws InvalidRequest
		{
			return (GcssCompanyCustomization)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(position);
		}

		public void addGcssCompanyCustomization(GcssCompanyCustomization item)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(item);
			// Add and remove both go through the structure obtained for writing, then pass the
			// same complex definition to updateComplexStructure.
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssCompanyCustomization(int position)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(position);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class GcssCompanyCustomization
		extends ExchangeStructure
	{

		private int nInitialSimpleDefinition;

		protected GcssCompanyCustomization(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			super(sName, bIsInstance, bHasPosition);

			// Accessor offsets follow this array's order: company_id at +0, option at +1,
			// customization at +2, so reordering the array means changing every accessor's offset.
			// Only company_id is built with the extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {new ExchangeVariable_Long("company_id", "COMPANY_ID", true), new ExchangeVariable_Long("option", "OPTION"), new ExchangeVariable_String("customization", "CUSTOMIZATION")});
		}

		public GcssCompanyCustomization()
		{
			// Unlike the container, the item is built with bIsInstance true and bHasPosition
			// false.
			this("gcss_company_customization", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Long getCompanyId()
			throws InvalidRequest
		{
			return (Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public void setCompanyId(Long value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], value);
			// Each setter writes the value first and then passes the same definition to
			// updateSimpleStructure.
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public Long getOption()
			throws InvalidRequest
		{
			return (Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public void setOption(Long value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], value);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public String getCustomization()
			throws InvalidRequest
		{
			return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public void setCustomization(String value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 2], value);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}

}

;
