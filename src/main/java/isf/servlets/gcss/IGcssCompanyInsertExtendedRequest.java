/*
 * Defines the request contract for inserting a list of companies, each described by a parent
 * company id, a name and an access configuration id. __GcssCompanyInsert__ owns the list: it
 * registers a single GcssCompany template as a complex definition and provides count, positional
 * read, add and remove with the same signatures as the interface's list methods. GcssCompany
 * stores its three fields as simple definitions, addressed by offsets from the base index returned
 * when they are appended. GcssCompanyIterator walks any implementation of the interface by
 * position and sends every read and removal back to that request.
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

abstract public interface IGcssCompanyInsertExtendedRequest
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
	 * Walks the request by index without copying it; each step re-reads the count from the
	 * request.
	 */
	static class GcssCompanyIterator
		implements java.util.Iterator
	{

		private int nActualPos = 0;
		private boolean bRemoved = false;
		private IGcssCompanyInsertExtendedRequest oContainer;

		protected GcssCompanyIterator(IGcssCompanyInsertExtendedRequest container)
		{
			oContainer = container;
		}

		public boolean hasNext()
		{
			try
			{
				// With a count of 0 this is false on the first call, so an empty request yields no
				// items.
				return ((nActualPos < oContainer.getGcssCompanyCount()) && (nActualPos >= 0));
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
				if ((nActualPos < oContainer.getGcssCompanyCount()) && (nActualPos >= 0))
				{
					bRemoved = false;
					// Returns the item at the cursor and then advances it; starting at 0, three
					// next calls return items 0, 1 and 2 and leave the cursor at 3.
					return oContainer.getGcssCompany(nActualPos++);
				}
				throw new java.util.NoSuchElementException();
			}
			catch (InvalidRequest e)
			{
				// A read failure is reported as NoSuchElementException, the same type used for
				// running past the end, so callers cannot tell the two apart by exception type.
				throw new java.util.NoSuchElementException(e.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				// Nothing can be removed before the first next, and only one remove is allowed per
				// next.
				if (nActualPos <= 0)
					throw new java.util.NoSuchElementException();
				else
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");
				bRemoved = true;
				// The removed index is the one last returned, and the cursor stays there; for
				// example, cursor 2 removes item 1 and becomes 1. The flag and the cursor change
				// before the call, so they stay changed even if the removal throws InvalidResult.
				oContainer.removeGcssCompany(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	static class __GcssCompanyInsert__
		extends ExchangeStructure
	{

		private int nInitialComplexDefinition;

		protected __GcssCompanyInsert__(String sName, boolean bHasPosition, boolean bIsInstance)
		{
			// The superclass takes the instance flag first, so the booleans are passed in the
			// reverse order of this constructor's parameters.
			super(sName, bIsInstance, bHasPosition);

			// Saves the base index for the single company template; every list accessor uses it
			// with offset 0.
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {new GcssCompany()});
		}

		public __GcssCompanyInsert__()
		{
			this("gcss_companyInsert", false, false);
			// The arranger is attached only after the delegated constructor has appended the
			// definitions.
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
			// Adding and removing both modify the structure obtained for writing and then hand the
			// same complex definition to updateComplexStructure.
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

			// Offsets follow this array: parent_company_id at +0, name at +1,
			// id_access_configuration at +2. Only name is built with the extra true argument.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {new ExchangeVariable_Long("parent_company_id", "PARENT_COMPANY_ID"), new ExchangeVariable_String("name", "NAME", true), new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION")});
		}

		public GcssCompany()
		{
			this("gcss_company", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Long getParentCompanyId()
			throws InvalidRequest
		{
			// Each getter casts to the Java type of its definition, Long here and String for name,
			// so changing a definition's type means changing the cast as well.
			return (Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public void setParentCompanyId(Long value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], value);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public String getName()
			throws InvalidRequest
		{
			return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public void setName(String value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], value);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public Long getIdAccessConfiguration()
			throws InvalidRequest
		{
			return (Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

		public void setIdAccessConfiguration(Long value)
			throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 2], value);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}

}

;
