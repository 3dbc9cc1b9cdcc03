package isf.servlets;

import java.util.Vector;

/**
 * A node of a request or result: its value slots (simple definitions, fields, inner field) and
 * its complex definitions. A complex definition is a prototype of the child structure that also
 * holds the child's instances. Values live in memory; the arranger carries changes elsewhere.
 */
public abstract class ExchangeStructure {

	protected ExchangeVariable[] simpleDefinitions = new ExchangeVariable[0];
	protected ExchangeVariable[] fields = new ExchangeVariable[0];
	protected ExchangeVariable innerField;
	protected ExchangeStructure[] complexDefinitions = new ExchangeStructure[0];

	/** The element name. */
	String name;
	/** A list item (zero or more instances); otherwise a single block. */
	boolean repeated;
	/** The instances, when this structure is a complex definition of another. */
	Vector instances = new Vector();
	private StructureArranger arranger;

	/**
	 * @param required not used: an inner field is known by innerField alone
	 */
	protected ExchangeStructure(String name, boolean repeated, boolean required) {
		this.name = name;
		this.repeated = repeated;
	}

	/**
	 * @return the index where the appended definitions start.
	 */
	protected int appendSimpleDefinitions(ExchangeVariable[] v) {
		int start = simpleDefinitions.length;
		simpleDefinitions = append(simpleDefinitions, v);
		return start;
	}

	/**
	 * @return the index where the appended fields start.
	 */
	protected int appendFields(ExchangeVariable[] v) {
		int start = fields.length;
		fields = append(fields, v);
		return start;
	}

	/**
	 * @return the index where the appended definitions start.
	 */
	protected int appendComplexDefinitions(ExchangeStructure[] v) {
		int start = complexDefinitions.length;
		ExchangeStructure[] all = new ExchangeStructure[start + v.length];
		System.arraycopy(complexDefinitions, 0, all, 0, start);
		System.arraycopy(v, 0, all, start, v.length);
		complexDefinitions = all;
		return start;
	}

	private static ExchangeVariable[] append(ExchangeVariable[] old, ExchangeVariable[] v) {
		ExchangeVariable[] all = new ExchangeVariable[old.length + v.length];
		System.arraycopy(old, 0, all, 0, old.length);
		System.arraycopy(v, 0, all, old.length, v.length);
		return all;
	}

	/**
	 * @param b not used
	 * @return the value (Long, String or java.util.Date), or null.
	 */
	protected Object readFieldValue(ExchangeVariable v, boolean b) throws InvalidRequest {
		return v.value;
	}

	/**
	 * Sets the value in memory; the update methods write it on.
	 */
	protected void writeFieldValueObj(ExchangeVariable v, Object o) throws InvalidResult {
		v.value = o;
	}

	protected void updateSimpleStructure(ExchangeVariable v) throws InvalidResult {
		arranger.updateSimpleStructure(v);
	}

	/**
	 * Writes on a field or the inner field.
	 */
	protected void updateField(ExchangeVariable v) throws InvalidResult {
		arranger.updateField(v);
	}

	/**
	 * Writes on the instances of a complex definition.
	 */
	protected void updateComplexStructure(ExchangeStructure definition) throws InvalidResult {
		arranger.updateComplexStructure(definition);
	}

	/**
	 * @return the complex definition, which holds the instances.
	 */
	protected ExchangeStructure readFinalStructureForRead(int i) throws InvalidRequest {
		return complexDefinitions[i];
	}

	protected ExchangeStructure readFinalStructureForWrite(int i) throws InvalidResult {
		return complexDefinitions[i];
	}

	/**
	 * @return the instances; a single block that is absent reads as one new instance whose
	 * values are null and which is not kept.
	 */
	Vector readInstances() {
		if (repeated || !instances.isEmpty()) {
			return instances;
		}
		Vector blank = new Vector();
		blank.add(newInstance());
		return blank;
	}

	/**
	 * @return a new structure of this class, built by its public no-argument constructor.
	 */
	ExchangeStructure newInstance() {
		try {
			return getClass().getConstructor(new Class[0]).newInstance(new Object[0]);
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	public int readInstanceCount() throws InvalidRequest {
		return readInstances().size();
	}

	public ExchangeStructure readInstance(int i) throws InvalidRequest {
		return (ExchangeStructure) readInstances().get(i);
	}

	/**
	 * Appends an instance; the caller then calls updateComplexStructure on its parent.
	 */
	public void addInstance(ExchangeStructure s) throws InvalidResult {
		instances.add(s);
	}

	/**
	 * Removes an instance; later ones shift down.
	 */
	public void removeInstance(int i) throws InvalidResult {
		instances.remove(i);
	}

	/**
	 * Makes s the only instance.
	 */
	public void writeOnlyInstance(ExchangeStructure s) throws InvalidResult {
		instances.clear();
		instances.add(s);
	}

	public void writeArranger(StructureArranger a) {
		arranger = a;
	}

	public StructureArranger readArranger() {
		return arranger;
	}
}
