/*
 * Declares a servlet that adds nothing to BaseServlet's inherited behaviour.
 */
package isf.servlets.gcss;

import isf.servlets.BaseServlet;

public class SecurityAccessServlet extends BaseServlet {

}
