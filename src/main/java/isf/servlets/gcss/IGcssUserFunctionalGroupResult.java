/*
 * Builds a result made of user/functional-group pairs, each a long user_id and a long
 * functional_group_id. The types here only write: __GcssUserFunctionalGroup__ offers add and
 * remove on its single list, and GcssUserFunctionalGroup offers setters with no getters, so these
 * classes fill a result but never read it back. The outer list and each item both use the
 * structure name gcss_user_functional_group and differ in the bSingleInstanced value they pass.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserFunctionalGroupResult extends Result, IValidable
{
	public static class __GcssUserFunctionalGroup__
		extends ExchangeStructure
	{
		/* Structure gcss_user_functional_group */
		private int nInitialComplexDefinition =
			super.appendComplexDefinitions(
				new ExchangeStructure[]
				{
					new GcssUserFunctionalGroup()
				}
			);
			
		/**
		 * The list template is registered by a field initialiser that runs after this super(...)
		 * and before the public constructor installs the arranger; add and remove both address
		 * base+0.
		 */
		protected __GcssUserFunctionalGroup__(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public __GcssUserFunctionalGroup__()
		{
			// Passes false for bSingleInstanced, whereas each GcssUserFunctionalGroup passes true;
			// apart from that flag, the two constructors use the same name and values.
			this("gcss_user_functional_group", false, false);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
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
	 * user_id sits at base+0 and functional_group_id at base+1, which are the offsets the two
	 * setters use.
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
		
		public void setUserId(Long value)
	        throws InvalidResult
    	{
			// Each setter writes the value and then calls updateSimpleStructure on the same
			// definition, in this order.
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
    	}
		
		public void setFunctionalGroupId(Long value)
	        throws InvalidResult
    	{
			super.writeFieldValueObj(super.simpleDefinitions[this.nInitialSimpleDefinition + 1], value);
			super.updateSimpleStructure(super.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
    	}
		
	}

	public void addGcssUserFunctionalGroup(GcssUserFunctionalGroup ai)
		throws InvalidResult;
	
	public void removeGcssUserFunctionalGroup(int index)
		throws InvalidResult;
}
