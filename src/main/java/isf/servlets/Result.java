package isf.servlets;

/**
 * The answer of a service; toString() gives it as XML text.
 */
public interface Result {
}
