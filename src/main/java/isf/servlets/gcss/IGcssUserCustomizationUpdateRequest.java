/*
 * Describes a request for updating user customizations that is read-only. The root holds a
 * repeated list of entries, and each entry carries a Long user id and a customization string.
 * Callers read the count and then fetch each entry by index, reading its fields through getters.
 * Each nested class appends its definitions in the constructor and keeps the returned base index,
 * and every accessor reads at a fixed offset from that base.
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

public interface IGcssUserCustomizationUpdateRequest extends Request, IValidable
{
	int getGcssUserCustomizationCount() throws InvalidRequest;
	GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest;

	class __GcssUserCustomizationUpdate__ extends ExchangeStructure
	{
		/**
		 * Base index for the single child list; reads use offset 0.
		 */
		private int nInitialComplexDefinition;

		protected __GcssUserCustomizationUpdate__(String sFixedName, boolean bArray, boolean bFixedName)
		{
			// The super call takes the flags as (fixed name, array), while this constructor takes
			// them as (array, fixed name).
			super(sFixedName, bFixedName, bArray);
			nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{new GcssUserCustomization()});
		}

		public __GcssUserCustomizationUpdate__()
		{
			this("gcss_user_customizationUpdate", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGcssUserCustomizationCount() throws InvalidRequest
		{
			// The count and indexed reads share the read view of one child definition, so valid
			// indices run from 0 to this count minus 1.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

		public GcssUserCustomization getGcssUserCustomization(int index) throws InvalidRequest
		{
			return (GcssUserCustomization)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
		}

	}

	class GcssUserCustomization extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected GcssUserCustomization(String sFixedName, boolean bArray, boolean bFixedName)
		{
			super(sFixedName, bFixedName, bArray);
			// The array order sets the offsets: user_id is at base plus 0 and customization at
			// base plus 1, as the two getters assume.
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

		public String getCustomization() throws InvalidRequest
		{
			// Reads offset 1 with the same false flag as getUserId; reordering the definitions
			// above would make this return the wrong field or fail the String cast.
			return(String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

	}
}
