package isf.domain.gcss;

/**
 * Settings of the GCSS services.
 */
public class GcssProperties {

	/**
	 * @return the isf.db.Pool profile of the GCSS database.
	 */
	public static String getDBProfile() {
		return "gcss";
	}
}
