package isf.servlets.gcqs;

import isf.servlets.RequestDOMImp;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The request of a named query: the text of each argument child of the root, in order.
 */
public class RequestQuerySystem extends RequestDOMImp {

	public RequestQuerySystem(Document d) {
		super(d);
	}

	public Vector getQuerysArguments() {
		Vector arguments = new Vector();
		for (Node n = getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if ("argument".equals(n.getNodeName())) {
				arguments.addElement(n.getTextContent());
			}
		}
		return arguments;
	}
}
