/*
 * Sends error messages, at SEVERE level, to the java.util.logging logger named isf through one
 * shared instance.
 */
package isf.util.log;

import java.util.logging.Logger;

/**
 * The services' log, on java.util.logging.
 */
public class Log {

	private static Log instance = new Log();

	private Logger logger = Logger.getLogger("isf");

	public static Log getInstance() {
		return instance;
	}

	public void error(String message) {
		logger.severe(message);
	}
}
