package isf.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads values out of DOM nodes.
 */
public class DOMHelper {

	/**
	 * @return the attribute's value, or null when the node is null, not an element or lacks it.
	 */
	public static String getAttributeValue(Node node, String attribute) {
		if (!(node instanceof Element) || !((Element) node).hasAttribute(attribute)) {
			return null;
		}
		return ((Element) node).getAttribute(attribute);
	}
}
