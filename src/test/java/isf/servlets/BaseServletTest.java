/*
 * Checks the answers the servlet gives on its own and how GcssHelper reads them: an unknown
 * service answers -6, a malformed body -5, and a query posted with language=en but no user answers
 * 10.
 */
package isf.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import isf.domain.gcss.GcssHelper;
import isf.xml.XMLHelper;

import org.junit.Test;

/**
 * The servlet's own answers, as a client and GcssHelper read them.
 */
public class BaseServletTest extends ServletTestCase {

	@Test
	public void unknownServiceAnswersItsCodeAsGcssHelperReadsIt() throws Exception {
		String answer = post("isf.domain.gcss.NoSuchService", "<content/>");
		assertEquals("-6", new GcssHelper().getErrorCode(XMLHelper.stringToDOM(answer)));
	}

	@Test
	public void resultAnswerHasNoCodeForGcssHelper() throws Exception {
		String answer = post("isf.domain.gcss.GcssGetServerListQueryService", "<content/>");
		try {
			new GcssHelper().getErrorCode(XMLHelper.stringToDOM(answer));
			fail(answer);
		} catch (AttributeNotFoundException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("'content'") >= 0 && e.getMessage().indexOf("'iderror'") >= 0);
		}
	}

	@Test
	public void malformedBodyAnswersItsCode() throws Exception {
		assertEquals("-5", errorCode(post("isf.domain.gcss.GcssServerInsertService", "<content><gcss_server>")));
	}

	@Test
	public void queryWithoutUserIsRefused() throws Exception {
		String answer = post("isf.domain.gcss.GcssGetServerListQueryService", "language=en", "<content/>");
		assertEquals(answer, "10", errorCode(answer));
	}
}
