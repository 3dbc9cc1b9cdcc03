/*
 * Defines the request contract for deleting a list of company menu entries, each keyed only by
 * company id. __GcssCompanyMenuDelete__ holds the list: it registers one GcssCompanyMenu template
 * as a complex definition and provides count, positional read, add and remove over the stored
 * instances, with the same signatures as the interface's list methods. GcssCompanyMenu wraps a
 * single simple definition for company_id. GcssCompanyMenuIterator walks any implementation of the
 * interface by position, sending every read and removal back to that request.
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

abstract public interface IGcssCompanyMenuDeleteExtendedRequest
	extends Request, IValidable
{

	abstract public int getGcssCompanyMenuCount()
		throws InvalidRequest;

	abstract public GcssCompanyMenu getGcssCompanyMenu(int position)
		throws InvalidRequest;

	abstract public void addGcssCompanyMenu(GcssCompanyMenu item)
		throws InvalidResult;

	abstract public void removeGcssCompanyMenu(int position)
		throws InvalidResult;

	abstract public Result toResult()
		throws InvalidResult;

	abstract public Iterator getGcss_company_menuIterator();
	
	abstract public Iterator getGcssCompanyMenuIterator();

	/**
	 * A positional cursor that asks the request for the current count at each step instead of
	 * caching a size.
	 */
	static class GcssCompanyMenuIterator
		implements java.util.Iterator
	{

		/**
		 * Index of the next item; after a next call it points one past the returned item.
		 */
		private int nActualPos = 0;
		/**
		 * Prevents two removes of the same item: set by remove, cleared by next.
		 */
		private boolean bRemoved = false;
		private IGcssCompanyMenuDeleteExtendedRequest oContainer;

		protected GcssCompanyMenuIterator(IGcssCompanyMenuDeleteExtendedRequest container)
		{
			oContainer = container;
		}

		public boolean hasNext()
		{
			try
			{
				return ((nActualPos < oContainer.getGcssCompanyMenuCount()) && (nActualPos >= 0));
			}
			catch (InvalidRequest e)
			{
				// Iterator methods cannot declare the checked InvalidRequest, so it becomes an
				// IllegalStateException with the same message.
				throw new IllegalStateException(e.getMessage());
			}
		}

		public Object next()
		{
			try
			{
				if ((nActualPos < oContainer.getGcssCompanyMenuCount()) && (nActualPos >= 0))
				{
					bRemoved = false;
					// Returns the item at the cursor, then advances; for example, a cursor at 1
					// returns item 1 and moves to 2.
					return oContainer.getGcssCompanyMenu(nActualPos++);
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
				// Position 0 means next has not yet returned anything. Example: after one next the
				// cursor is 1, remove deletes item 0 and resets the cursor to 0, and a second
				// remove then fails on the flag.
				if (nActualPos <= 0)
					throw new java.util.NoSuchElementException();
				else
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");
				bRemoved = true;
				oContainer.removeGcssCompanyMenu(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	static class __GcssCompanyMenuDelete__
		extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __GcssCompanyMenuDelete__(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			// The superclass takes the instance flag before the position flag, so the booleans are
			// passed swapped.
			super(sName, bIsInstance, bHasPosition);

			// Registers the menu template once; its base index, always with offset 0, locates the
			// list for every accessor.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {new GcssCompanyMenu()});
		}

		public __GcssCompanyMenuDelete__()
		{
			this("gcss_company_menuDelete", false, false);
			// The arranger is installed after the definitions are appended.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssCompanyMenuCount()
			throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssCompanyMenu getGcssCompanyMenu(int position)
			throws InvalidRequest
		{
			return (GcssCompanyMenu)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(position);
		}

		public void addGcssCompanyMenu(GcssCompanyMenu item)
			throws InvalidResult
		{
			// Writes the item through the structure obtained for writing, then passes the same
			// complex definition to updateComplexStructure; remove follows the same two steps.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(item);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssCompanyMenu(int position)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(position);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class GcssCompanyMenu
		extends ExchangeStructure
	{

		private int nInitialSimpleDefinition;

		protected GcssCompanyMenu(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			super(sName, bIsInstance, bHasPosition);

			// A single simple definition, so +0 is the only offset used and company_id gets the
			// extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {new ExchangeVariable_Long("company_id", "COMPANY_ID", true)});
		}

		public GcssCompanyMenu()
		{
			this("gcss_company_menu", false, true);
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
			// The value is written before updateSimpleStructure receives the same definition.
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}

}

;
