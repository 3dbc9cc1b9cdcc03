/*
 * Describes a request that carries a list of user entries, each holding one long user_id field,
 * and exposes them for reading only, since neither type here has a setter or a list mutator.
 * __GcssUserDelete__ registers one GcssUser template as its only complex definition, and its count
 * and index getters reach that list through the base index the registration returned. GcssUser
 * registers its single simple field the same way and reads it back at that base index plus 0.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssUserDeleteRequest extends Request, IValidable
{
	public int getGcssUserCount()
		throws InvalidRequest;
	
	public GcssUser getGcssUser(int nIndex)
		throws InvalidRequest;

	public static class __GcssUserDelete__
		extends ExchangeStructure
	{
		/* Structure gcss_userDelete */
		private int nInitialComplexDefinition =
			super.appendComplexDefinitions(
				new ExchangeStructure[]
				{
					new GcssUser()
				}
			);
			
		protected __GcssUserDelete__(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public __GcssUserDelete__()
		{
			this("gcss_userDelete", false, false);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public int getGcssUserCount()
			throws InvalidRequest
		{
			return super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
		}
		
		public GcssUser getGcssUser(int nIndex)
			throws InvalidRequest
		{
			return (GcssUser)super.readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
		}
		
	}

	public static class GcssUser
		extends ExchangeStructure
	{
		/* Structure GcssUser */
		private int nInitialSimpleDefinition =
			super.appendSimpleDefinitions(
				new ExchangeVariable[]
				{
					new ExchangeVariable_Long("user_id", "USER_ID", true),
				}
			);
			
		/**
		 * Parameters arrive as (name, bXMLAndArray, bSingleInstanced) but reach super in the
		 * opposite order, so the public constructor's this("gcss_user", false, true) ends up as
		 * super("gcss_user", true, false); callers must follow this constructor's order.
		 */
		protected GcssUser(String sStructureName, boolean bXMLAndArray, boolean bSingleInstanced)
		{
			super(sStructureName, bSingleInstanced, bXMLAndArray);
		}

		public GcssUser()
		{
			this("gcss_user", false, true);
			
			// Lets the fields be written
			super.writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public Long getUserId()
			throws InvalidRequest
		{
			return (Long)super.readFieldValue(super.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
		}
		
	}

}
