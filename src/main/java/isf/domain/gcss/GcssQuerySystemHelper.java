/*
 * Runs one of four named GCSS queries through GcqsQuerySystem for the requesting user and returns
 * the rows as a DOM result. Each public getter casts the request, stores the query name in the
 * instance fields and hands off to executeQuery. executeQuery builds a Session from the request,
 * asks SecurityAgentProxy to authorize the query name, then runs the query and packs its results
 * and record limit. Every call overwrites the shared instance fields, so values from one call stay
 * visible until the next call replaces them.
 */
package isf.domain.gcss;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.Profile;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.SecurityAgentProxy;
import isf.servlets.Session;
import isf.servlets.User;
import isf.servlets.gcqs.RequestQuerySystem;
import isf.servlets.gcqs.ResultQuerySystemDOMImp;
import isf.util.GcqsQuerySystemException;

import java.util.Vector;

public class GcssQuerySystemHelper{
	/**
	 * These query names go both to the authorization check and to GcqsQuerySystem, and the string
	 * value is what is sent, not the field name; for example, GCSS_GET_CONTEXT_LIST sends
	 * GCSS_GET_CONTEXTS_LIST.
	 */
	private static String GCSS_GET_SERVERS_LIST              = "GCSS_GET_SERVERS_LIST";
	private static String GCSS_GET_CONTEXT_LIST              = "GCSS_GET_CONTEXTS_LIST";
	private static String GCSS_GET_USER_COMPLETE_LIST              = "GCSS_GET_USER_COMPLETE_LIST";
	private static String GCSS_GET_FUNCTIONAL_GROUPS_LIST    = "GCSS_GET_FUNCTIONAL_GROUPS_LIST";

	/**
	 * Per-call working state that each public method and executeQuery reassign instead of passing
	 * it as arguments.
	 */
	RequestQuerySystem rq = null;
	ResultQuerySystemDOMImp result  = null;
	GcqsQuerySystem querySystem     = null;
	String str_method                = null;
	Method method                   = null;
	User user                       = null;
	Profile profile                 = null;
	Language language               = null;
	Country country                 = null;
	Vector argumentValues           = null;
	Vector resultsVector            = null;
	Vector maxNumberOfRecords		= null;
	String strSessionId             = null;
	String strSessionAuthorityId    = null;
	String strClientsIPAddress      = null;

public Result getServersList(Request request)throws BusinessRuleException, Exception
{
  // The cast throws ClassCastException if the caller passes any other Request type.
  rq = (RequestQuerySystem)request;
  method    = new Method(GCSS_GET_SERVERS_LIST);
  str_method = GCSS_GET_SERVERS_LIST;


  return executeQuery(rq, str_method, method);
}

public Result getContextList(Request request)throws BusinessRuleException, Exception
{
  rq = (RequestQuerySystem)request;
  method    = new Method(GCSS_GET_CONTEXT_LIST);
  str_method = GCSS_GET_CONTEXT_LIST;


  return executeQuery(rq, str_method, method);
}

public Result getUserCompleteList(Request request)throws BusinessRuleException, Exception
{
  rq = (RequestQuerySystem)request;
  method    = new Method(GCSS_GET_USER_COMPLETE_LIST);
  str_method = GCSS_GET_USER_COMPLETE_LIST;


  return executeQuery(rq, str_method, method);
}

public Result getFunctionalGroupList(Request request)throws BusinessRuleException, Exception
{
  rq = (RequestQuerySystem)request;
  method    = new Method(GCSS_GET_FUNCTIONAL_GROUPS_LIST);
  str_method = GCSS_GET_FUNCTIONAL_GROUPS_LIST;


  return executeQuery(rq, str_method, method);
}

/**
 * strMethod names the query for both the authorization check and the query system, while method is
 * carried into the Session and the returned result.
 */
private Result executeQuery(RequestQuerySystem requestQuerySystem, String strMethod, Method method) throws BusinessRuleException, Exception
{
	user          = requestQuerySystem.getUser();
	profile       = requestQuerySystem.getProfile();
	language      = requestQuerySystem.getLanguage();
	country       = requestQuerySystem.getCountry();
	argumentValues= requestQuerySystem.getQuerysArguments();

	strClientsIPAddress = requestQuerySystem.getIPAddress();
	strSessionId = requestQuerySystem.getSessionId();

	strSessionAuthorityId = requestQuerySystem.getSessionAuthorityId();
	
	Session session = new Session( user, country, language, profile, 
		method, strSessionId, 
		strSessionAuthorityId, strClientsIPAddress);

  {
		// The return value is ignored, so this call can stop the query only by throwing; if it
		// returns, the query runs.
		SecurityAgentProxy.getInstance().isUserAuthorizedForQueryMethod(session, strMethod);
  }
    
	try 
	{
		// User, profile, language and country must be non-null here, because their ids and codes
		// are read directly.
		querySystem = new GcqsQuerySystem(strMethod, argumentValues, user.getId(), user.getName(), 
					profile.getId(), language.getLanguageCode(), country.getCountryCode());

		querySystem.execute("");

		resultsVector   = querySystem.getResults();
		maxNumberOfRecords = querySystem.getMaxNumberOfRecords();

		result = new ResultQuerySystemDOMImp( country, language, method, user,  strSessionId, strSessionAuthorityId, resultsVector, maxNumberOfRecords);

		// Statements are closed only after the results and the record limit have been copied out.
		querySystem.closeStatements();
	} 
	catch (GcqsQuerySystemException e) 
	{
			// Query system failures reach the caller as business rule errors with the same
			// description and error code; other exceptions pass through unchanged.
			throw new BusinessRuleException(e.getDescription(), e.getErrorCode());
	}

	return result;
}
}
