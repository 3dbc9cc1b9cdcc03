/*
 * Builds a write-only result listing company customizations. The wrapper keeps one complex
 * definition of GcssCompanyCustomization rows, and add and remove change it, then refresh that
 * definition. Each row exposes only a setter for its company id, and no method here reads a value
 * back.
 */
package isf.servlets.gcss;

public interface IGcssCompanyCustomizationResult extends isf.servlets.Result,isf.servlets.IValidable {

		void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationResult.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult;
		void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult;
	public static class __GcssCompanyCustomization__ extends isf.servlets.ExchangeStructure {
		/**
		 * One prototype row is the only complex definition, so offset 0 from the stored base index
		 * names the row list.
		 */
		private int nInitialComplexDefinition =appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new isf.servlets.gcss.IGcssCompanyCustomizationResult.GcssCompanyCustomization()});
		protected __GcssCompanyCustomization__(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public __GcssCompanyCustomization__() {
			this("gcss_company_customization",false,false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
			public void addGcssCompanyCustomization(isf.servlets.gcss.IGcssCompanyCustomizationResult.GcssCompanyCustomization oValue) throws isf.servlets.InvalidResult {
				// Adds through the write view of the row list, then calls updateComplexStructure
				// on the same definition; remove uses the same two steps.
				readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(oValue);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
			public void removeGcssCompanyCustomization(int nPos) throws isf.servlets.InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(nPos);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
			}
	}
	public static class GcssCompanyCustomization extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition =appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{
			new isf.servlets.ExchangeVariable_Long("company_id","COMPANY_ID",true)
		});
		protected GcssCompanyCustomization(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public GcssCompanyCustomization() {
			// Rows pass bInput false and bOutput true, while the wrapper passes false for both.
			this("gcss_company_customization",false,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
		public void setCompanyId(java.lang.Long oValue) throws isf.servlets.InvalidResult {
				// Writes the id at offset 0 and then calls updateSimpleStructure on that same
				// definition.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],oValue);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
	}	// class GcssCompanyCustomization
}
