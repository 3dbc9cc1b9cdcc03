/*
 * Inserts each server of an insert request as a new row, all in one transaction, and returns the
 * new server ids. Each row gets a fresh id, creation and update dates set to now, the requesting
 * user's id and this class name as update program. A null ip address or name becomes an explicit
 * null column. Any exception before the commit leaves no row inserted.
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
import isf.servlets.gcss.IGcssServerInsertRequest;
import isf.servlets.gcss.IGcssServerResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

public class GcssServerInsertService implements Service {
	private final static String DB_PROFILE = GcssProperties.getDBProfile();
	public GcssServerInsertService() {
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
	IGcssServerInsertRequest requestDOM = null;
	IGcssServerResult resultDOM = null;
	
	resultDOM   = new GcssServerResultDOMImpl();
	requestDOM  = (IGcssServerInsertRequest)   request;
	// Check Mandatory fields.
	//
	requestDOM.validateMandatoryFields();
	
	// Init BD access objects.
	//
	Connection msgConnection = null;
	msgConnection = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
	try
	{
		// Auto-commit is off so the whole list is inserted or none of it is.
		msgConnection.setAutoCommit(false);
		//process Request
		//
		int gcssServerCount = requestDOM.getGcssServerCount();
		// A count of zero commits nothing and returns an empty result.
		for (int i=0; i<gcssServerCount; i++)
		{
			IGcssServerInsertRequest.GcssServer _gcssServer = requestDOM.getGcssServer(i);
			String _ipAddress = _gcssServer.getIpAddress();
			String _name = _gcssServer.getName();
			GcssServer pi = new GcssServer();
			// A new id is assigned before the insert, and that id is the one reported in the
			// result.
			pi.newId();
			// A new row takes the current time for both its create and update dates.
			pi.setCreateDate(new Date(new java.util.Date().getTime()));
			pi.setUpdateDate(new Date(new java.util.Date().getTime()));
			// Concatenating with an empty string turns the user id into text; for example, 17
			// becomes "17".
			pi.setUpdateUser(""+request.getUser().getId());
			pi.setUpdateProgram(this.getClass().getName());
			// Null inputs go through the setNull methods instead of passing null to the value
			// setters.
			if(null==_ipAddress){
				pi.setNullIpAddress();
			}else{
				pi.setIpAddress(_ipAddress);
			}
			if(null==_name){
				pi.setNullName();
			}else{
				pi.setName(_name);
			}
			pi.insert(msgConnection);
			IGcssServerResult.GcssServer gcssServerStruc  = new IGcssServerResult.GcssServer();
			gcssServerStruc.setServerId(new Long(pi.getServerId()));
			resultDOM.addGcssServer(gcssServerStruc);
		}
  		// The commit happens only after every server in the list has been inserted.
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
			// This runs on every exit, so a failure of any kind after some inserts leaves none of
			// them committed.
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
