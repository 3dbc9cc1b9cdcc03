/*
 * Deletes the servers listed in a delete request inside one database transaction, refusing any
 * server that does not exist or still has session authorities. execute validates the request and
 * loads localized error texts from GcssServerDeleteServiceBundle. For each server it then reads
 * the record, checks for child session authorities, deletes it and records its id in the result.
 * The work is committed only after the whole list succeeds.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssServer;
import isf.persistence.gcss.GcssSessionAuthority;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssServerResultDOMImpl;
import isf.servlets.gcss.IGcssServerDeleteRequest;
import isf.servlets.gcss.IGcssServerResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssServerDeleteService implements Service {
	private final static String DB_PROFILE = GcssProperties.getDBProfile();
	/**
	 * Base name for the ResourceBundle lookup; the locale picks the _en or _es variant, whose keys
	 * are these error codes as strings.
	 */
	protected final static String strBundleClassName = "isf.domain.gcss.GcssServerDeleteServiceBundle";
	/**
	 * These codes serve both as BusinessRuleException codes and, through String.valueOf, as bundle
	 * keys; code 11 looks up key "11".
	 */
	protected final static int ERR_CANT_FIND_ENTITY = 11;
	protected final static int ERR_SERVER_WITH_SESSION_AUTHORITY = 12;
	public GcssServerDeleteService() {
	}
/**
 * @exception	isf.servlets.BusinessRuleException	A business rule is violated (code > 0).
 * @exception	isf.servlets.InvalidRequest	The GCSS fails to construct the request.
 * @exception	isf.servlets.InvalidResult	An invalid result is obtained.
 * @exception	isf.servlets.InvalidValueFormatException	An invalid format is detected.
 * @exception	isf.servlets.MissingMandatoryFieldException	Some mandatory field are missing.
 * @exception	java.sql.SQLException	A SQL error is detected.
 */
public Result execute(Request request) throws  BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException 
{
	// Init input and output objects.
	//
	IGcssServerDeleteRequest requestDOM = null;
	IGcssServerResult resultDOM = null;
	GcssServer poDeletable = null;
	java.util.Collection sessionAuthorityCol = null;
	
	resultDOM   = new GcssServerResultDOMImpl();
	requestDOM  = (IGcssServerDeleteRequest)   request;
	// Check Mandatory fields.
	//
	requestDOM.validateMandatoryFields();
	// The request's language and country codes build the locale, so es with ES falls back to the
	// Spanish bundle; a missing key makes getString throw MissingResourceException.
	ResourceBundle msgResource = ResourceBundle.getBundle(strBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));

	// Init BD access objects.
	//
	Connection msgConnection = null;
	msgConnection = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
	try
	{
		// Auto-commit is off so that every delete in the loop belongs to one transaction.
		msgConnection.setAutoCommit(false);
		//process Request
		//
		int gcssServerCount = requestDOM.getGcssServerCount();
		// A count of zero skips the loop, commits nothing and returns an empty result.
		for (int i=0; i<gcssServerCount; i++)
		{
			Long serverId = requestDOM.getGcssServer(i).getServerId();
			poDeletable = GcssServer.read(msgConnection,serverId);
			if (null == poDeletable){
				// Throwing here leaves earlier deletes uncommitted and the finally block rolls
				// them back, so a missing third server also undoes the first two.
				throw new BusinessRuleException(
					msgResource.getString(String.valueOf(ERR_CANT_FIND_ENTITY)), ERR_CANT_FIND_ENTITY);
			}
			//comprobamos si tiene hijos
			String sessionAuthCondition =new StringBuffer().append("SERVER_ID = ").append(serverId).toString();
			sessionAuthorityCol = GcssSessionAuthority.search(msgConnection, sessionAuthCondition, null);
			
			// Any session authority still linked to the server blocks its deletion.
			if (0 != sessionAuthorityCol.size()){
				throw new BusinessRuleException(
					msgResource.getString(String.valueOf(ERR_SERVER_WITH_SESSION_AUTHORITY)), ERR_SERVER_WITH_SESSION_AUTHORITY);			
			}
			poDeletable.delete(msgConnection);
			IGcssServerResult.GcssServer gcssServerStruc  = new IGcssServerResult.GcssServer();
			// The result lists the ids of the deleted servers in request order.
			gcssServerStruc.setServerId(new Long(poDeletable.getServerId()));
			resultDOM.addGcssServer(gcssServerStruc);
		}
  		// The commit is reached only after every server in the list has passed both checks and
  		// been deleted.
  		msgConnection.commit();
		return resultDOM ;
	}
	catch(java.sql.SQLException sqlErr)
	{
		Log.getInstance().error(sqlErr.toString());
		// SQL errors are logged and rolled back, then rethrown unchanged.
		msgConnection.rollback();
		throw sqlErr;
	}
	finally
	{
		try
		{
			// This runs on every exit, so any other exception type also leaves no uncommitted
			// change behind.
			msgConnection.rollback();
		}
		finally
		{
			// The nested finally returns the connection to the pool even if the rollback itself
			// throws.
			Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), msgConnection);
		}
	}
}
}
