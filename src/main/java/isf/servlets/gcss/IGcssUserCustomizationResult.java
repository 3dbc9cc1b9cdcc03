/*
 * Describes a reply structure listing user customizations, and it is write-only. Each
 * GcssUserCustomization entry holds a Long user id, filled through setUserId and then added to, or
 * removed from, the root list by index. Every change is followed by an update call on the same
 * definition, and the root and entry constructors each install a StructureArrangerNudeImpl after
 * appending their definitions.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserCustomizationResult extends Result, IValidable
{
	void addGcssUserCustomization(GcssUserCustomization GcssUserCustomizationObj) throws InvalidResult;
	void removeGcssUserCustomization(int index) throws InvalidResult;

	class __GcssUserCustomization__ extends ExchangeStructure
	{
		/**
		 * Offset base for the child list appended in the constructor; the list itself is at offset
		 * 0.
		 */
		private int nInitialComplexDefinition;

		protected __GcssUserCustomization__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			// The constructor parameters are (name, array, fixed name), but super takes the last
			// two in swapped order, so the arguments are passed crossed.
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssUserCustomization()});
		}

		public __GcssUserCustomization__()
		{
			this("gcss_user_customization", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addGcssUserCustomization(GcssUserCustomization GcssUserCustomizationObj) throws InvalidResult
		{
			// The instance is placed through the write view, and updateComplexStructure then
			// refreshes the same definition; both calls must use the same offset.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(GcssUserCustomizationObj);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssUserCustomization(int index) throws InvalidResult
		{
			// No bounds check is made here; an out-of-range index is left to removeInstance and
			// the update that follows.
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
			// This entry has only the user id, at offset 0; unlike the insert and update requests,
			// it has no customization field.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
				new ExchangeVariable_Long("user_id", "USER_ID", true),
			});
		}

		public GcssUserCustomization()
		{
			this("gcss_user_customization", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setUserId(Long user_id) throws InvalidResult
		{
			// Write first, then updateSimpleStructure on the same definition so the stored value
			// is applied to the structure.
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], user_id);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
