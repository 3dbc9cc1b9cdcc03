package isf.servlets;

/**
 * Keeps a structure in memory only, so it can be built and filled without a document.
 */
public class StructureArrangerNudeImpl extends StructureArranger {

	public StructureArrangerNudeImpl(ExchangeStructure owner) {
	}

	void updateSimpleStructure(ExchangeVariable v) {
	}

	void updateField(ExchangeVariable v) {
	}

	void updateComplexStructure(ExchangeStructure definition) {
	}
}
