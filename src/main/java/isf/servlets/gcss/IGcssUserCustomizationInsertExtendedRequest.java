/*
 * Describes a request for inserting user customizations that can be read and also modified in
 * place. Each entry carries a Long user id and a customization string. The root keeps a repeated
 * list of entries with indexed reads, add and remove, and the interface declares toResult
 * returning a Result. GcssUserCustomizationIterator traverses the list through those interface
 * methods alone. It keeps a cursor that tracks removals, so removing during iteration does not
 * skip the entry that moves into the freed slot.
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
import java.util.NoSuchElementException;

public interface IGcssUserCustomizationInsertExtendedRequest extends Request, IValidable
{
	int getGcssUserCustomizationCount() throws InvalidRequest;
	GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest;

	void addGcssUserCustomization(GcssUserCustomization GcssUserCustomizationObj) throws InvalidResult;
	void removeGcssUserCustomization(int index) throws InvalidResult;

	Result toResult() throws InvalidResult;

	class __GcssUserCustomizationInsert__ extends ExchangeStructure
	{
		/**
		 * Base index of the appended child list; every list operation below uses offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected __GcssUserCustomizationInsert__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			// Flags reach super in the order (fixed name, array), the reverse of the parameter
			// list.
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssUserCustomization()});
		}

		public __GcssUserCustomizationInsert__()
		{
			this("gcss_user_customizationInsert", false, false);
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
			// Each change to the list is followed by updateComplexStructure on the same
			// definition; dropping that second call or changing its offset would leave it out of
			// step with the list.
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
			// The order fixes the offsets: user_id is at base plus 0 and customization at base
			// plus 1. The customization variable is built without the third true argument that
			// user_id gets.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
				new ExchangeVariable_Long("user_id", "USER_ID", true),
				new ExchangeVariable_String("customization", "CUSTOMIZATION"),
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
			// Each setter writes the value and then updates the same simple definition, so getter
			// and setter for a field must share one offset.
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public String getCustomization() throws InvalidRequest
		{
			return(String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		public void setCustomization(String customization) throws InvalidResult
		{
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 1], customization);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

	}

	class GcssUserCustomizationIterator implements Iterator
	{
		/**
		 * Cursor pointing at the entry next will return; it only moves back through remove.
		 */
		private int nActualPos = 0;
		/**
		 * Guards against removing the same position twice between calls to next.
		 */
		private boolean bRemoved = false;
		private IGcssUserCustomizationInsertExtendedRequest oContainer;

		protected GcssUserCustomizationIterator(IGcssUserCustomizationInsertExtendedRequest oContainerObj)
		{
			this.oContainer = oContainerObj;
		}

		public boolean hasNext()
		{
			try
			{
				// Any InvalidRequest from the count is turned into IllegalStateException, since
				// hasNext cannot throw checked exceptions.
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
				   // Returns the entry at the cursor and then advances it; once the cursor reaches
				   // the count, the else branch throws NoSuchElementException.
				   return oContainer.getGcssUserCustomization(nActualPos++);
				}
				else
				   throw new NoSuchElementException();
			}
			catch (InvalidRequest e)
			{
				// A read failure here is reported as NoSuchElementException with the original
				// message.
				throw new NoSuchElementException(e.getMessage());
			}
		}

		public void remove()
		{
			try
			{
				// Calling remove before any next leaves the cursor at 0, so this throws instead of
				// removing index minus 1.
				if (nActualPos <= 0)
					throw new NoSuchElementException();
				if (bRemoved)
					throw new IllegalStateException("Current element already removed");

				bRemoved = true;
				// The cursor steps back before removing, so it points at the slot the following
				// entry shifts into. For example, with entries A and B, after one next the cursor
				// is 1; remove deletes index 0, the cursor becomes 0, and next returns B.
				oContainer.removeGcssUserCustomization(--nActualPos);
			}
			catch (InvalidResult e)
			{
				throw new IllegalStateException(e.getMessage());
			}
		}
	}

	/**
	 * Both accessors return a raw Iterator whose next yields Object, so callers must cast to
	 * GcssUserCustomization.
	 */
	Iterator getGcss_user_customizationIterator();
	Iterator getGcssUserCustomizationIterator();
}
