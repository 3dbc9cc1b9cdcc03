/*
 * Reads a properties resource from a URL into a new Properties object through one shared loader
 * instance, turning a null URL or any read failure into ResourceFileNotFound.
 */
package isf.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * Loads properties resources.
 */
public class PropertiesLoader {

	private static PropertiesLoader instance = new PropertiesLoader();

	public static PropertiesLoader getInstance() {
		return instance;
	}

	public Properties getProperties(URL url) throws ResourceFileNotFound {
		// A null URL is what PropertiesHelper answers for a missing file, so that case fails here
		// before any stream is opened.
		if (url == null) {
			throw new ResourceFileNotFound("No properties resource.");
		}
		Properties properties = new Properties();
		try {
			InputStream in = url.openStream();
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// The message joins the URL to the cause.
			throw new ResourceFileNotFound(url + ": " + e.getMessage());
		}
		return properties;
	}
}
