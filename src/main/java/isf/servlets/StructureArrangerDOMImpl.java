package isf.servlets;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Binds a structure to a DOM element: a simple definition is a child element holding the value
 * as text, a field is an attribute, the inner field is the element's own text, and each instance
 * of a complex definition is a child element named after it. The structure in memory stays the
 * source of truth; with bWrite every change is written through to the element.
 */
public class StructureArrangerDOMImpl extends StructureArranger {

	private ExchangeStructure structure;
	private boolean bWrite;
	private Element node;

	/**
	 * @param bRead the structure is filled from its node (fillFromNode does that; not kept)
	 * @param bWrite changes are written through to the node
	 */
	public StructureArrangerDOMImpl(ExchangeStructure root, boolean bRead, boolean bWrite) {
		structure = root;
		this.bWrite = bWrite;
	}

	/**
	 * Binds to the node without reading it.
	 */
	public void setSourceNode(Node n) {
		node = (Element) n;
	}

	/**
	 * Binds to the node and fills the structure from it: values, attributes, inner text and all
	 * instances at any depth, each instance bound to its own element.
	 */
	public void fillFromNode(Node n) throws InvalidValueFormatException {
		setSourceNode(n);
		ExchangeVariable[] simple = structure.simpleDefinitions;
		for (int i = 0; i < simple.length; i++) {
			Element child = firstChild(simple[i].name);
			simple[i].value = child == null ? null : simple[i].parse(child.getTextContent());
		}
		ExchangeVariable[] fields = structure.fields;
		for (int i = 0; i < fields.length; i++) {
			fields[i].value = node.hasAttribute(fields[i].name)
					? fields[i].parse(node.getAttribute(fields[i].name)) : null;
		}
		if (structure.innerField != null) {
			structure.innerField.value = structure.innerField.parse(node.getTextContent());
		}
		ExchangeStructure[] complex = structure.complexDefinitions;
		for (int i = 0; i < complex.length; i++) {
			for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
				if (isNamed(c, complex[i].name)) {
					ExchangeStructure instance = complex[i].newInstance();
					bind(instance).fillFromNode(c);
					complex[i].instances.add(instance);
					if (!complex[i].repeated) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Checks the whole tree: every instance at any depth, an absent single block as an instance
	 * whose values are null.
	 * @throws MissingMandatoryFieldException naming the first mandatory value that is null.
	 */
	public void validateTopMostStruct() throws MissingMandatoryFieldException, InvalidValueFormatException {
		validate(structure);
	}

	private static void validate(ExchangeStructure s) throws MissingMandatoryFieldException {
		check(s.fields);
		check(s.simpleDefinitions);
		if (s.innerField != null) {
			check(new ExchangeVariable[] {s.innerField});
		}
		for (int i = 0; i < s.complexDefinitions.length; i++) {
			Vector instances = s.complexDefinitions[i].readInstances();
			for (int j = 0; j < instances.size(); j++) {
				validate((ExchangeStructure) instances.get(j));
			}
		}
	}

	private static void check(ExchangeVariable[] v) throws MissingMandatoryFieldException {
		for (int i = 0; i < v.length; i++) {
			if (v[i].mandatory && v[i].value == null) {
				throw new MissingMandatoryFieldException("The mandatory field '" + v[i].name
						+ "' is missing.");
			}
		}
	}

	void updateSimpleStructure(ExchangeVariable v) {
		if (!bWrite) {
			return;
		}
		Element child = firstChild(v.name);
		if (v.value == null) {
			if (child != null) {
				node.removeChild(child);
			}
			return;
		}
		if (child == null) {
			child = (Element) node.appendChild(node.getOwnerDocument().createElement(v.name));
		}
		child.setTextContent(v.format());
	}

	void updateField(ExchangeVariable v) {
		if (!bWrite) {
			return;
		}
		if (v == structure.innerField) {
			for (Node c = node.getFirstChild(); c != null; ) {
				Node next = c.getNextSibling();
				if (c.getNodeType() == Node.TEXT_NODE || c.getNodeType() == Node.CDATA_SECTION_NODE) {
					node.removeChild(c);
				}
				c = next;
			}
			if (v.value != null) {
				node.appendChild(node.getOwnerDocument().createTextNode(v.format()));
			}
		} else if (v.value == null) {
			node.removeAttribute(v.name);
		} else {
			node.setAttribute(v.name, v.format());
		}
	}

	/**
	 * Replaces the elements of the definition, where the last of them stood, by one element per
	 * current instance holding its whole state.
	 */
	void updateComplexStructure(ExchangeStructure definition) {
		if (!bWrite) {
			return;
		}
		Node before = null;
		for (Node c = node.getFirstChild(); c != null; ) {
			Node next = c.getNextSibling();
			if (isNamed(c, definition.name)) {
				node.removeChild(c);
				before = next;
			}
			c = next;
		}
		for (int i = 0; i < definition.instances.size(); i++) {
			ExchangeStructure instance = (ExchangeStructure) definition.instances.get(i);
			StructureArrangerDOMImpl a = bind(instance);
			a.setSourceNode(node.insertBefore(node.getOwnerDocument().createElement(definition.name), before));
			a.writeAll();
		}
	}

	/**
	 * Writes the structure's whole state into its node, which is new and empty.
	 */
	private void writeAll() {
		for (int i = 0; i < structure.fields.length; i++) {
			updateField(structure.fields[i]);
		}
		for (int i = 0; i < structure.simpleDefinitions.length; i++) {
			updateSimpleStructure(structure.simpleDefinitions[i]);
		}
		if (structure.innerField != null) {
			updateField(structure.innerField);
		}
		for (int i = 0; i < structure.complexDefinitions.length; i++) {
			updateComplexStructure(structure.complexDefinitions[i]);
		}
	}

	/**
	 * Gives an instance an arranger like this one; the caller binds it to the instance's element.
	 */
	private StructureArrangerDOMImpl bind(ExchangeStructure instance) {
		StructureArrangerDOMImpl a = new StructureArrangerDOMImpl(instance, true, bWrite);
		instance.writeArranger(a);
		return a;
	}

	private Element firstChild(String name) {
		for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (isNamed(c, name)) {
				return (Element) c;
			}
		}
		return null;
	}

	private static boolean isNamed(Node c, String name) {
		return c instanceof Element && c.getNodeName().equals(name);
	}
}
