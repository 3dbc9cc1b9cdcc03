package isf.servlets;

/**
 * A named method (query) that a session asks to run.
 */
public class Method {

	private String name;

	public Method(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
