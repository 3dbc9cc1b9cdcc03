/*
 * Holds a service answer as a DOM document, by default a bare content root, and renders it as XML
 * text through XMLHelper.
 */
package isf.servlets;

import isf.xml.XMLHelper;

import org.w3c.dom.Document;

/**
 * A result held as a DOM document whose root element is content.
 */
public class ResultDOMImpl implements Result {

	private Document document;

	public ResultDOMImpl() throws InvalidResult {
		document = XMLHelper.stringToDOM("<content/>");
		// stringToDOM answers null on failure, as BaseServlet also checks.
		if (document == null) {
			throw new InvalidResult("No result document can be created.");
		}
	}

	public ResultDOMImpl(Document d) throws InvalidResult {
		document = d;
	}

	public void setDocument(Document d) {
		document = d;
	}

	public Document getDocument() {
		return document;
	}

	public String toString() {
		return XMLHelper.domToString(document);
	}
}
