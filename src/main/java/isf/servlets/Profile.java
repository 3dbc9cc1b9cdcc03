package isf.servlets;

/**
 * The profile (functional group) the calling user works under.
 */
public class Profile {

	private long id;

	public Profile(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}
}
