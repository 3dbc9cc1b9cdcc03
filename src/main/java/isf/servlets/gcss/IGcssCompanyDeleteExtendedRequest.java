/*
 * Defines the request contract for deleting a list of companies, each identified only by its
 * company id. __GcssCompanyDelete__ holds the list: it registers one GcssCompany template as a
 * complex definition and provides count, positional read, add and remove over the stored
 * instances, matching the interface's list method signatures. GcssCompany wraps a single simple
 * definition for company_id. GcssCompanyIterator walks any implementation of the interface by
 * index, delegating every read and removal back to that request.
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

abstract public interface IGcssCompanyDeleteExtendedRequest
	extends Request, IValidable
{

	abstract public int getGcssCompanyCount()
		throws InvalidRequest;

	abstract public GcssCompany getGcssCompany(int position)
		throws InvalidRequest;

	abstract public void addGcssCompany(GcssCompany item)
		throws InvalidResult;

	abstract public void removeGcssCompany(int position)
		throws InvalidResult;

	abstract public Result toResult()
		throws InvalidResult;

	abstract public Iterator getGcss_companyIterator();
	
	abstract public Iterator getGcssCompanyIterator();

	/**
	 * Index-based cursor over the request's list; the count is re-read on each call, so an empty
	 * request makes hasNext false immediately.
	 */
	static class GcssCompanyIterator
		implements java.util.Iterator
	{

		private int nActualPos = 0;
		private boolean bRemoved = false;
		/**
		 * The iterator holds the request itself rather than a snapshot, so counts, reads and
		 * removals all go back through it.
		 */
		private IGcssCompanyDeleteExtendedRequest oContainer;

		protected GcssCompanyIterator(IGcssCompanyDeleteExtendedRequest container)
		{
			oContainer = container;
		}

		public boolean hasNext()
		{
			try
			{
				return ((nActualPos < oContainer.getGcssCompanyCount()) && (nActualPos >= 0));
			}
			catch (InvalidRequest e)
			{
				// Converts the checked InvalidRequest into an unchecked exception because Iterator
				// methods cannot declare it; only the message is kept.
				throw new IllegalStateException(e.getMessage());
			}
		}

		public Object next()
		{
			try
			{
				if ((nActualPos < oContainer.getGcssCompanyCount()) && (nActualPos >= 0))
				{
					bRemoved = false;
					// Post-increment returns the item at the current index and moves the cursor
					// past it, so a cursor at 0 returns item 0 and is left at 1.
					return oContainer.getGcssCompany(nActualPos++);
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
				// Removal is refused before the first next (position 0) and again after a remove
				// until next is called.
				if (nActualPos <= 0)
					throw new java.util.NoSuchElementException();
				else
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");
				bRemoved = true;
				// Pre-decrement makes the removed index the one last returned by next and leaves
				// the cursor on that index. Example: cursor 3 removes item 2 and becomes 2.
				oContainer.removeGcssCompany(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	static class __GcssCompanyDelete__
		extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __GcssCompanyDelete__(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			// The superclass expects the instance flag before the position flag, hence the swapped
			// argument order.
			super(sName, bIsInstance, bHasPosition);

			// The base index returned here is combined with offset 0 by each list accessor and
			// also indexes complexDefinitions.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {new GcssCompany()});
		}

		public __GcssCompanyDelete__()
		{
			this("gcss_companyDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssCompanyCount()
			throws InvalidRequest
		{
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssCompany getGcssCompany(int position)
			throws InvalidRequest
		{
			return (GcssCompany)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(position);
		}

		public void addGcssCompany(GcssCompany item)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(item);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssCompany(int position)
			throws InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(position);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

	static class GcssCompany
		extends ExchangeStructure
	{

		private int nInitialSimpleDefinition;

		protected GcssCompany(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			super(sName, bIsInstance, bHasPosition);

			// With one simple definition, +0 is the only offset the accessors use.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {new ExchangeVariable_Long("company_id", "COMPANY_ID", true)});
		}

		public GcssCompany()
		{
			// The item template is built as an instance before its arranger is attached.
			this("gcss_company", false, true);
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
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}

}

;
