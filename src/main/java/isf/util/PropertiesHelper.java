package isf.util;

import java.net.URL;

/**
 * Finds properties resources beside a class.
 */
public class PropertiesHelper {

	/**
	 * @return the URL of name.properties in the package of anchor, or null when there is none.
	 */
	public static URL getPropertiesURL(Class anchor, String name) {
		return anchor.getResource(name + ".properties");
	}
}
