/*
 * Holds a list of user/functional-group assignments for insertion, each carrying user_id and
 * functional_group_id as longs and assignment_date and last_assignment_date as java.util.Date
 * values. __GcssUserFunctionalGroupInsert__ keeps the list as its only complex definition, read
 * through readFinalStructureForRead and changed through readFinalStructureForWrite plus
 * updateComplexStructure. GcssUserFunctionalGroup reads and writes its four fields by offset from
 * the base index its registration returned. GcssUserFunctionalGroupIterator moves over a container
 * using only its count, get and remove methods.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;
import java.util.Iterator;

public interface IGcssUserFunctionalGroupInsertExtendedRequest extends Request, IValidable
{
	public int getGcssUserFunctionalGroupCount()
		throws InvalidRequest;
	
	public GcssUserFunctionalGroup getGcssUserFunctionalGroup(int nIndex)
		throws InvalidRequest;
	
	public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup ai)
		throws InvalidResult;
	
	public void removeGcssUserFunctionalGroup(int nIndex)
		throws InvalidResult;
	
	// Turns the container into a Result
	public Result toResult( )
		throws InvalidResult;
	public static class __GcssUserFunctionalGroupInsert__
		extends ExchangeStructure
	{
		/* Structure gcss_user_functional_groupInsert */
		private int nInitialComplexDefinition =
			super.appendComplexDefinitions(
				new ExchangeStructure[]
				{
					new GcssUserFunctionalGroup()
				}
			);
			
		/**
		 * The template registered by the field initialiser is what the list holds, and its
		 * returned index plus 0 addresses that list in all four list methods. The flags go to
		 * super in the opposite order to these parameters; the public constructor passes (false,
		 * false), so order does not matter there, but a subclass passing different values must
		 * follow this signature.
		 */
		protected __GcssUserFunctionalGroupInsert__(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public __GcssUserFunctionalGroupInsert__()
		{
			this("gcss_user_functional_groupInsert", false, false);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public int getGcssUserFunctionalGroupCount()
			throws InvalidRequest
		{
			// Count and get throw InvalidRequest, while add and remove throw InvalidResult,
			// matching the read-side and write-side accessors they call.
			return super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public GcssUserFunctionalGroup getGcssUserFunctionalGroup(int nIndex)
			throws InvalidRequest
		{
			return (GcssUserFunctionalGroup)super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
		}
		
		public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup ai)
			throws InvalidResult
		{
			super.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(ai);
			super.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		public void removeGcssUserFunctionalGroup(int nIndex)
			throws InvalidResult
		{
			super.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(nIndex);
			super.updateComplexStructure(super.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	}

	/**
	 * Offsets follow the registration array: user_id is 0, functional_group_id 1, assignment_date
	 * 2 and last_assignment_date 3. last_assignment_date is the only field built without the third
	 * true argument.
	 */
	public static class GcssUserFunctionalGroup
		extends ExchangeStructure
	{
		/* Structure GcssUserFunctionalGroup */
		private int nInitialSimpleDefinition =
			super.appendSimpleDefinitions(
				new ExchangeVariable[]
				{
					new ExchangeVariable_Long("user_id", "USER_ID", true),
					new ExchangeVariable_Long("functional_group_id", "FUNCTIONAL_GROUP_ID", true),
					new ExchangeVariable_Date("assignment_date", "ASSIGNMENT_DATE", true),
					new ExchangeVariable_Date("last_assignment_date", "LAST_ASSIGNMENT_DATE"),
				}
			);
			
		protected GcssUserFunctionalGroup(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public GcssUserFunctionalGroup()
		{
			// The (false, true) flags reach super as (true, false) because the protected
			// constructor passes them in swapped order.
			this("gcss_user_functional_group", false, true);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public Long getUserId()
			throws InvalidRequest
		{
			return (Long)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		
		public void setUserId(Long value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
    	}
		
		public Long getFunctionalGroupId()
			throws InvalidRequest
		{
			return (Long)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
		}
		
		public void setFunctionalGroupId(Long value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
    	}
		
		public Date getAssignmentDate()
			throws InvalidRequest
		{
			return (Date)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 2], false);
		}
		
		public void setAssignmentDate(Date value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 2], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
    	}
		
		public Date getLastAssignmentDate()
			throws InvalidRequest
		{
			// The cast to Date matches the ExchangeVariable_Date at offset 3, so changing a
			// field's type in the array also means changing its cast and setter parameter.
			return (Date)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 3], false);
		}
		
		public void setLastAssignmentDate(Date value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 3], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
    	}
		
	}

	public static class GcssUserFunctionalGroupIterator
		implements Iterator
	{
		/**
		 * The position starts at 0, before the first item; each next() clears bRemoved and each
		 * remove() sets it.
		 */
		private int nActualPos = 0;
		private boolean bRemoved = false;
		private IGcssUserFunctionalGroupInsertExtendedRequest oContainer = null;
		protected GcssUserFunctionalGroupIterator(IGcssUserFunctionalGroupInsertExtendedRequest oContainer)
		{
			this.oContainer = oContainer;
		}

		public boolean hasNext() 
		{
			try
			{
				// A negative position also gives false, so hasNext and next agree on the valid
				// range 0 to count-1.
				if( (this.nActualPos < this.oContainer.getGcssUserFunctionalGroupCount()) && (this.nActualPos >= 0) )
					return true;
				else
					return false;
			}
			catch( InvalidRequest ie )
			{
				// InvalidRequest is a checked exception, but Iterator.hasNext declares none, so it
				// is rethrown unchecked with the same message.
				throw new IllegalStateException(ie.getMessage());
			}
		}

		public Object next()
		{
			try
			{
				if( (this.nActualPos >= this.oContainer.getGcssUserFunctionalGroupCount()) || (this.nActualPos < 0) )
					throw new java.util.NoSuchElementException();
				
				this.bRemoved = false;
				
				return this.oContainer.getGcssUserFunctionalGroup(this.nActualPos++);
			}
			catch( InvalidRequest ie )
			{
				// A read failure surfaces as NoSuchElementException, the exception callers of
				// Iterator.next expect.
				throw new java.util.NoSuchElementException(ie.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				if( this.nActualPos <= 0 )
					throw new java.util.NoSuchElementException();
				
				// This is checked before any change, so a second remove() without an intervening
				// next() leaves the list untouched.
				if( this.bRemoved )
					throw new IllegalStateException("Current element already removed");
				
				this.bRemoved = true;
				// Steps back to the index next() last returned and removes the item there. Later
				// items move down one slot, so the following next() lands on the item that came
				// after it.
				this.oContainer.removeGcssUserFunctionalGroup((-- this.nActualPos));
			}
			catch( InvalidResult ir )
			{
				throw new IllegalStateException(ir.getMessage());
			}
		}
		
	}

	/**
	 * Both methods return an untyped Iterator, so callers must cast each element.
	 */
	public Iterator getGcss_user_functional_groupIterator();
	public Iterator getGcssUserFunctionalGroupIterator();
}
