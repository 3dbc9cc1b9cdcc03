/*
 * Describes a read-only request that carries a list of company resource updates. The wrapper
 * structure holds one repeating complex definition of GcssCompanyResourceUpdate rows, and the
 * interface exposes the row count and a lookup by row position over it. Each row holds a company
 * id, an option value, two text values and a nested MenuInfo structure whose text sits in its
 * inner field. Every value is read through readFieldValue against a definition found by a stored
 * base index plus a fixed offset, and nothing here writes values.
 */
package isf.servlets.gcss;

public interface IGcssCompanyAuxiliaryUpdateRequest extends isf.servlets.Request,isf.servlets.IValidable {

		/**
		 * Row count read from the wrapper's single complex definition; it is the bound for the
		 * nRow passed to getGcssCompanyResourceUpdate.
		 */
		int getGcssCompanyResourceUpdateCount() throws isf.servlets.InvalidRequest;
		isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate getGcssCompanyResourceUpdate(int nRow) throws isf.servlets.InvalidRequest;
	public static class __GcssCompanyAuxiliaryUpdate__ extends isf.servlets.ExchangeStructure {
		/**
		 * Registers one prototype row as the only complex definition and keeps the base index that
		 * appendComplexDefinitions returns, so offset 0 in the accessors below names that row
		 * list.
		 */
		private int nInitialComplexDefinition =appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate()});
		protected __GcssCompanyAuxiliaryUpdate__(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public __GcssCompanyAuxiliaryUpdate__() {
			this("gcss_companyAuxiliaryUpdate",false,false);
			// Field initializers run right after the superclass constructor returns, so the
			// complex definition is already appended when writeArranger is called here.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
			public int getGcssCompanyResourceUpdateCount() throws isf.servlets.InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
			}
			public isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate getGcssCompanyResourceUpdate(int nRow) throws isf.servlets.InvalidRequest {
				// Casts the stored instance back to the row type; nRow is a position within the
				// count given by getGcssCompanyResourceUpdateCount.
				return (isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nRow);
			}
	}
	public static class GcssCompanyResourceUpdate extends isf.servlets.ExchangeStructure {
		/**
		 * The getters index this array by position: 0 company id, 1 option, 2 customization info,
		 * 3 redirection info. Inserting or reordering an entry shifts the offset of every getter
		 * after it. Only company id is built with the extra true argument.
		 */
		private int nInitialSimpleDefinition =appendSimpleDefinitions(new isf.servlets.ExchangeVariable[]{
			new isf.servlets.ExchangeVariable_Long("company_id","COMPANY_ID",true)
			,new isf.servlets.ExchangeVariable_Long("customization_option_update","OPTION")
			,new isf.servlets.ExchangeVariable_String("customization_info","CUSTOMIZATION_INFO")
			,new isf.servlets.ExchangeVariable_String("redirection_info","REDIRECTION_INFO")
		});
		private int nInitialComplexDefinition =appendComplexDefinitions(new isf.servlets.ExchangeStructure[]{new isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate.MenuInfo()});
		protected GcssCompanyResourceUpdate(String sName,boolean bInput,boolean bOutput) {
			super(sName,bOutput,bInput);
		}
		public GcssCompanyResourceUpdate() {
			// Rows are built with bInput false and bOutput true, while the wrapper passes false
			// for both.
			this("gcss_companyResourceUpdate",false,true);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}
			public java.lang.String getMenuInfo() throws isf.servlets.InvalidRequest {
				// Reads only instance 0 of the nested MenuInfo definition, so a single menu value
				// is returned, unwrapped through MenuInfo.get.
				return ((MenuInfo)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0)).get();
			}
		public java.lang.Long getCompanyId() throws isf.servlets.InvalidRequest {
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
		}
		public java.lang.Long getCustomizationOptionUpdate() throws isf.servlets.InvalidRequest {
				return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
		}
		public java.lang.String getCustomizationInfo() throws isf.servlets.InvalidRequest {
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
		}
		public java.lang.String getRedirectionInfo() throws isf.servlets.InvalidRequest {
				return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
		}
		/**
		 * Keeps its one text value in innerField instead of the appended fields; the field named
		 * dummy is appended separately and read only by getDummy.
		 */
		public static class MenuInfo extends isf.servlets.ExchangeStructure {
			private int nInitialField;
			protected MenuInfo(String sName,boolean bInput,boolean bOutput) {
				super(sName,bOutput,bInput);
				innerField=new isf.servlets.ExchangeVariable_String("menu_info","MENU_INFO");
				nInitialField=appendFields(new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_String("dummy","")});
			}
			public MenuInfo() {
				this("menu_info",false,false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
				public java.lang.String get() throws isf.servlets.InvalidRequest {
					// Reads innerField directly, not through the fields array, so the value does
					// not depend on nInitialField.
					return (java.lang.String)readFieldValue(innerField,false);
				}
				public java.lang.String getDummy() throws isf.servlets.InvalidRequest {
					return (java.lang.String)readFieldValue(fields[nInitialField+0],false);
				}
		}	// class MenuInfo
	}	// class GcssCompanyResourceUpdate
}
