/*
 * Holds a list of user/functional-group pairs, each a long user_id and a long functional_group_id,
 * that can be read, added to, removed from and walked. __GcssUserFunctionalGroupDelete__ owns the
 * list as its single complex definition: reads go through readFinalStructureForRead, and writes go
 * through readFinalStructureForWrite followed by updateComplexStructure.
 * GcssUserFunctionalGroupIterator walks an implementing container only through its count, get and
 * remove methods, so it sees changes made between its calls. toResult is the declared way to turn
 * the container into a Result.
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

public interface IGcssUserFunctionalGroupDeleteExtendedRequest extends Request, IValidable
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
	public static class __GcssUserFunctionalGroupDelete__
		extends ExchangeStructure
	{
		/* Structure gcss_user_functional_groupDelete */
		private int nInitialComplexDefinition =
			super.appendComplexDefinitions(
				new ExchangeStructure[]
				{
					new GcssUserFunctionalGroup()
				}
			);
			
		/**
		 * The list definition is registered by a field initialiser, which Java runs right after
		 * this super(...) call and before any constructor body, so it exists when the public
		 * constructor installs the arranger. Note that the two flags reach super in the reverse of
		 * this constructor's parameter order.
		 */
		protected __GcssUserFunctionalGroupDelete__(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public __GcssUserFunctionalGroupDelete__()
		{
			this("gcss_user_functional_groupDelete", false, false);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public int getGcssUserFunctionalGroupCount()
			throws InvalidRequest
		{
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
			// Each mutator pairs the write-side change with updateComplexStructure on the same
			// slot; a new mutator should keep both calls in this order.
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
				}
			);
			
		protected GcssUserFunctionalGroup(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public GcssUserFunctionalGroup()
		{
			this("gcss_user_functional_group", false, true);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Offsets follow the registration array: user_id is at base+0 and functional_group_id at
		 * base+1, so reordering that array changes what each accessor reads.
		 */
		public Long getUserId()
			throws InvalidRequest
		{
			return (Long)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		
		public void setUserId(Long value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
			// Setters write the value and then call updateSimpleStructure for the same definition,
			// mirroring the list mutators.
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
		
	}

	public static class GcssUserFunctionalGroupIterator
		implements Iterator
	{
		/**
		 * nActualPos is the index the next call to next() returns; bRemoved blocks a second
		 * remove() until next() is called again.
		 */
		private int nActualPos = 0;
		private boolean bRemoved = false;
		private IGcssUserFunctionalGroupDeleteExtendedRequest oContainer = null;
		protected GcssUserFunctionalGroupIterator(IGcssUserFunctionalGroupDeleteExtendedRequest oContainer)
		{
			this.oContainer = oContainer;
		}

		public boolean hasNext() 
		{
			try
			{
				// The count is read on every call, so removals made through the container shrink
				// the range at once.
				if( (this.nActualPos < this.oContainer.getGcssUserFunctionalGroupCount()) && (this.nActualPos >= 0) )
					return true;
				else
					return false;
			}
			catch( InvalidRequest ie )
			{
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
				
				// Post-increment returns the item at the old position and leaves nActualPos one
				// past it.
				return this.oContainer.getGcssUserFunctionalGroup(this.nActualPos++);
			}
			catch( InvalidRequest ie )
			{
				throw new java.util.NoSuchElementException(ie.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				// Zero means next() has returned nothing yet, so there is no current item to
				// remove.
				if( this.nActualPos <= 0 )
					throw new java.util.NoSuchElementException();
				
				if( this.bRemoved )
					throw new IllegalStateException("Current element already removed");
				
				this.bRemoved = true;
				// Pre-decrement removes the item just returned and steps back onto its slot, which
				// the following item now fills. With three items, next() returns index 0, remove()
				// deletes it and sets the position back to 0, and the next next() returns the item
				// that was at index 1.
				this.oContainer.removeGcssUserFunctionalGroup((-- this.nActualPos));
			}
			catch( InvalidResult ir )
			{
				throw new IllegalStateException(ir.getMessage());
			}
		}
		
	}

	/**
	 * Both accessors return the raw Iterator type, so elements come back as Object and callers
	 * must cast them.
	 */
	public Iterator getGcss_user_functional_groupIterator();
	public Iterator getGcssUserFunctionalGroupIterator();
}
