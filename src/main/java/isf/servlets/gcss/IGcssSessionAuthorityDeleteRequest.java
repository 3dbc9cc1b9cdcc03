/*
 * Describes the layout of a request that deletes session authorities. The root holds a repeated
 * list of GcssSessionAuthority entries, and each entry carries an authority identifier string and
 * a Long option. The interface only reads: callers take the count first and then fetch entries by
 * index from zero to count minus one. Each nested class builds its layout in its constructor by
 * appending definitions to the ExchangeStructure base. It keeps the index that call returns and
 * reaches every field or child at a fixed offset from it.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssSessionAuthorityDeleteRequest extends Request, IValidable
{
	int getGcssSessionAuthorityCount() throws InvalidRequest;
	GcssSessionAuthority getGcssSessionAuthority(int index) throws InvalidRequest;

	class __GcssSessionAuthorityDelete__ extends ExchangeStructure
	{
		/**
		 * Index of the first complex definition this root appended; the one GcssSessionAuthority
		 * child is found at offset 0 from it.
		 */
		private int nInitialComplexDefinition;

		protected __GcssSessionAuthorityDelete__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			// The super constructor takes the two flags in the opposite order from this
			// constructor's parameters, so swapping the arguments here would exchange the array
			// and fixed-name settings.
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssSessionAuthority()});
		}

		public __GcssSessionAuthorityDelete__()
		{
			// The root passes false for both flags, and entries pass true for the fixed name; the
			// arranger is installed only after the delegated constructor has appended the child
			// definition.
			this("gcss_session_authority_delete", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssSessionAuthorityCount() throws InvalidRequest
		{
			// The count and indexed reads go through the read view of the same child definition,
			// so an index from getGcssSessionAuthority is valid only below this count.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssSessionAuthority getGcssSessionAuthority(int index) throws InvalidRequest
		{
			return (GcssSessionAuthority)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

	}

	class GcssSessionAuthority extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected GcssSessionAuthority(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			// The order of this array sets the offsets used below: authority_id is at base plus 0
			// and option at base plus 1, so inserting a field earlier would shift every getter.
			nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
				new ExchangeVariable_String("authority_id", "AUTHORITY_ID", true),
				new ExchangeVariable_Long("option", "OPTION", true),
			});
		}

		public GcssSessionAuthority()
		{
			this("gcss_session_authority", false, true);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String getAuthorityId() throws InvalidRequest
		{
			// Passes false to readFieldValue, as every reader in these structures does.
			return(String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		public Long getOption() throws InvalidRequest
		{
			return(Long)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}
}
