/*
 * Describes the reply built for a session-authority delete: a root with a repeated list of
 * GcssSessionAuthority entries that carry only an authority identifier. This side writes instead
 * of reads. Entries are filled through setters and added to, or removed from, the root by index.
 * Each write is followed by an update call on the same definition. The result entry has one field,
 * unlike the request entry, which also carries an option.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssSessionAuthorityDeleteResult extends Result, IValidable
{
	void addGcssSessionAuthority(GcssSessionAuthority GcssSessionAuthorityObj) throws InvalidResult;
	void removeGcssSessionAuthority(int index) throws InvalidResult;

	class __GcssSessionAuthorityDelete__ extends ExchangeStructure
	{
		/**
		 * Base index from appendComplexDefinitions; the single child list sits at offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __GcssSessionAuthorityDelete__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			// Flags are passed to super as (fixed name, array), the reverse of this constructor's
			// parameter order.
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssSessionAuthority()});
		}

		public __GcssSessionAuthorityDelete__()
		{
			this("gcss_session_authority_delete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void addGcssSessionAuthority(GcssSessionAuthority GcssSessionAuthorityObj) throws InvalidResult
		{
			// The instance is added through the write view, and then updateComplexStructure is
			// called with the definition at the same index; both steps must use the same offset or
			// the update would refresh a different child.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(GcssSessionAuthorityObj);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeGcssSessionAuthority(int index) throws InvalidResult
		{
			// Removal follows the same two-step pattern as add; any index validation happens in
			// removeInstance, since none is done here.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			updateComplexStructure(super.complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	class GcssSessionAuthority extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected GcssSessionAuthority(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			// Only one simple field is appended, so nInitialSimpleDefinition plus 0 is the
			// authority id and no other offset is valid in this class.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
				new ExchangeVariable_String("authority_id", "AUTHORITY_ID", true),
			});
		}

		public GcssSessionAuthority()
		{
			this("gcss_session_authority", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setAuthorityId(String authority_id) throws InvalidResult
		{
			// The value is written first, and updateSimpleStructure is then called on the same
			// definition so the structure reflects the new value.
			writeFieldValueObj(super.simpleDefinitions[nInitialSimpleDefinition + 0], authority_id);
			updateSimpleStructure(super.simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

	}
}
