package isf.servlets.gcqs;

import isf.servlets.Country;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The rows of a named query, written as the session authority list is:
 * content / QUERY_NAME (MAX_NUM_RETURNED_ROWS, NUM_RETURNED_ROWS) / Row, one attribute a column.
 */
public class ResultQuerySystemDOMImp extends ResultDOMImpl {

	/**
	 * @param rows one Map a row, column name to text, null values left out.
	 * @param maxNumberOfRecords the query's record limit as its first element.
	 */
	public ResultQuerySystemDOMImp(Country country, Language language, Method method, User user,
			String sessionId, String sessionAuthorityId, Vector rows, Vector maxNumberOfRecords)
			throws InvalidResult {
		super();
		Document doc = getDocument();
		Element query = doc.createElement(method.getName());
		query.setAttribute("MAX_NUM_RETURNED_ROWS", String.valueOf(maxNumberOfRecords.firstElement()));
		query.setAttribute("NUM_RETURNED_ROWS", String.valueOf(rows.size()));
		doc.getDocumentElement().appendChild(query);
		for (int i = 0; i < rows.size(); i++) {
			Element row = doc.createElement("Row");
			Iterator columns = ((Map) rows.elementAt(i)).entrySet().iterator();
			while (columns.hasNext()) {
				Map.Entry column = (Map.Entry) columns.next();
				if (column.getValue() != null) {
					row.setAttribute((String) column.getKey(), (String) column.getValue());
				}
			}
			query.appendChild(row);
		}
	}
}
