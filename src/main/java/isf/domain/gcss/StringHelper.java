package isf.domain.gcss;

/**
 * String utilities of the GCSS services.
 */
public class StringHelper {

	/**
	 * Replaces every occurrence of pattern in source, literally.
	 */
	public static String replaceString(String source, String pattern, String replacement) {
		StringBuffer result = new StringBuffer();
		int from = 0;
		for (int at = source.indexOf(pattern); at >= 0; at = source.indexOf(pattern, from)) {
			result.append(source.substring(from, at)).append(replacement);
			from = at + pattern.length();
		}
		return result.append(source.substring(from)).toString();
	}
}
