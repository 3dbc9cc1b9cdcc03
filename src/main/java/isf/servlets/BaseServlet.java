package isf.servlets;

import javax.servlet.http.HttpServlet;

public class BaseServlet extends HttpServlet {
}
