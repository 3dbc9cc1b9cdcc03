/*
 * Describes a request whose whole body is one string value, named like the structure, instead of a
 * list of fields or entries. The constructor appends no definitions and stores a single
 * ExchangeVariable_String in innerField, which get reads back through readFieldValue.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface IGcssSessionAuthorityRequest extends Request, IValidable
{
	String get() throws InvalidRequest;

	class __GcssSessionAuthority__ extends ExchangeStructure
	{
		protected __GcssSessionAuthority__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			// With no simple or complex definitions appended, innerField is the only value this
			// structure carries, and get depends on it being set here.
			super.innerField = new ExchangeVariable_String("gcss_session_authority", "");
		}

		public __GcssSessionAuthority__()
		{
			this("gcss_session_authority", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public String get() throws InvalidRequest
		{
			return(String)readFieldValue(super.innerField, false);
		}

	}
}
