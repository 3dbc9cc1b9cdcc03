package isf.servlets;

/**
 * Carries the changes of an ExchangeStructure to where the structure is kept; the structure's
 * update methods call it after a value or the instances of a definition changed.
 */
public abstract class StructureArranger {

	abstract void updateSimpleStructure(ExchangeVariable v);

	/**
	 * @param v a field or the inner field
	 */
	abstract void updateField(ExchangeVariable v);

	abstract void updateComplexStructure(ExchangeStructure definition);
}
