/*
 * Updates the existing servers named in an update request inside one transaction and returns their
 * ids. For each entry, execute reads the stored server by id and fails with localized error 11
 * from GcssServerUpdateServiceBundle if it is missing. Otherwise it overwrites ip address, name
 * and server id along with update date, user and program, then writes the record back. The
 * creation date is left as read, and the transaction is committed only after the whole list
 * succeeds.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssServer;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssServerResultDOMImpl;
import isf.servlets.gcss.IGcssServerResult;
import isf.servlets.gcss.IGcssServerUpdateRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssServerUpdateService implements Service {
	private final static String DB_PROFILE = GcssProperties.getDBProfile();
	/**
	 * Base name for the ResourceBundle lookup; the locale selects the _en or _es variant, keyed by
	 * the error code as a string.
	 */
	protected final static String strBundleClassName = "isf.domain.gcss.GcssServerUpdateServiceBundle";
	protected final static int ERR_CANT_FIND_ENTITY = 11;
	public GcssServerUpdateService() {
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
	IGcssServerUpdateRequest requestDOM = null;
	IGcssServerResult resultDOM = null;
	GcssServer existente = null;
	
	resultDOM   = new GcssServerResultDOMImpl();
	requestDOM  = (IGcssServerUpdateRequest)   request;
	// Check Mandatory fields.
	//
	requestDOM.validateMandatoryFields();
	// The locale comes from the request's language and country codes; getString throws
	// MissingResourceException if a key is absent.
	ResourceBundle msgResource = ResourceBundle.getBundle(strBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));

	// Init BD access objects.
	//
	Connection msgConnection = null;
	msgConnection = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
	try
	{
		// Auto-commit is off so all updates in the list form one transaction.
		msgConnection.setAutoCommit(false);
		//process Request
		//
		int gcssServerCount = requestDOM.getGcssServerCount();
		// A count of zero commits nothing and returns an empty result.
		for (int i=0; i<gcssServerCount; i++)
		{
			IGcssServerUpdateRequest.GcssServer _gcssServer = requestDOM.getGcssServer(i);
			String _ipAddress = _gcssServer.getIpAddress();
			String _name = _gcssServer.getName();
			Long _serverId = _gcssServer.getServerId();
			// The stored record is read first, so fields this service does not set, such as the
			// creation date, keep their values.
			existente = GcssServer.read(msgConnection,_serverId);
			if (null == existente){
				// Throwing here leaves earlier updates in the list uncommitted, and the finally
				// rollback discards them.
				throw new BusinessRuleException(
					msgResource.getString(String.valueOf(ERR_CANT_FIND_ENTITY)), ERR_CANT_FIND_ENTITY);
			}
			existente.setUpdateDate(new Date(new java.util.Date().getTime()));
			existente.setUpdateUser(""+request.getUser().getId());
			existente.setUpdateProgram(this.getClass().getName());
			// A null ip address or name in the request clears that column rather than keeping the
			// stored value.
			if(null==_ipAddress){
				existente.setNullIpAddress();
			}else{
				existente.setIpAddress(_ipAddress);
			}
			if(null==_name){
				existente.setNullName();
			}else{
				existente.setName(_name);
			}
			if(null==_serverId){
				existente.setNullServerId();
			}else{
				existente.setServerId(_serverId);
			}
			existente.update(msgConnection);
			IGcssServerResult.GcssServer gcssServerStruc  = new IGcssServerResult.GcssServer();
			gcssServerStruc.setServerId(new Long(existente.getServerId()));
			// The result lists the ids of the updated servers in request order.
			resultDOM.addGcssServer(gcssServerStruc);
		}
  		// The commit is reached only after every server in the list has been found and updated.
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
			// This runs on every exit, so a business rule error midway leaves no partial update
			// committed.
			msgConnection.rollback();
		}
		finally
		{
			// The nested finally returns the connection to the pool even if the rollback throws.
			Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), msgConnection);
		}
	}
}
}
