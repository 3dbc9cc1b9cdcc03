package isf.servlets;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseServletTest extends ServletTestCase {

	@Test
	public void unknownServiceAnswersItsCode() throws Exception {
		String answer = post("isf.domain.gcss.NoSuchService", "<content/>");
		assertTrue(answer, answer.startsWith("<content iderror=\"-6\">"));
	}
}
