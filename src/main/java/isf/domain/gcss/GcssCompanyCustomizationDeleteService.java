/*
 * Deletes the company customization row for each company id in the request, all in one
 * transaction, and returns the ids it deleted. A caller can pass in a connection, user and locale
 * through the five-argument execute, which stores them in instance fields and delegates. Otherwise
 * execute(Request) takes the locale from the request and a connection from the pool. Items run in
 * request order, and the first company id with no customization row stops the batch with error
 * code 11, whose text comes from the language bundle. Commit and release happen here only for a
 * pooled connection.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompanyCustomization;
import isf.servlets.BusinessRuleException;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssCompanyCustomizationResultDOMImpl;
import isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyCustomizationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssCompanyCustomizationDeleteService implements Service 
{

	private static final String DB_PROFILE = GcssProperties.getDBProfile();

	/** The name of the bundle to use for looking up
	*  messages in the proper language and country.  The format
	*  is: <package name>.<bundle class name>. */
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyCustomizationDeleteServiceBundle";

	//The error codes used by this service
	protected static final int ERR_CANT_FIND_ENTITY = 11;
	/**
	 * These fields carry per-call state from the five-argument execute into execute(Request), so
	 * concurrent calls on one instance would overwrite each other's connection and locale.
	 */
	String ls_request_user_id = null;
	String ls_request_language_code = null;
	String ls_request_country_code = null;
	Connection conn = null;
	/**
	 * The five-argument execute sets this to true and nothing here resets it, so a later
	 * execute(Request) on the same instance reuses the stored connection and skips commit and
	 * release.
	 */
	boolean lb_external_connection = false;

	public GcssCompanyCustomizationDeleteService() {
		super();
	}


	public Result execute(Request request,Connection connection,String ls_user_id,String ls_language_code,String ls_country_code) 
	throws BusinessRuleException, SQLException, InvalidRequest, 
		   InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException
	{
		conn = connection;
		ls_request_user_id = ls_user_id;  
		ls_request_language_code = ls_language_code;
		ls_request_country_code = ls_country_code;
		lb_external_connection = true;
		return execute(request);
	}

	public Result execute(Request request) 
	throws BusinessRuleException, SQLException, InvalidRequest, 
		   InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException
	{
		Result result = null;
		IGcssCompanyCustomizationDeleteExtendedRequest typeRequest = null;
		IValidable  reqVal = null;
		ResourceBundle resBundle = null;
		GcssCompanyCustomization entGcssCompanyCustomization = null;
		Long lLongCompanyId = null;
		IGcssCompanyCustomizationResult typeResult = null;
		try {
			//initialize result containerto be returned
			result =  new GcssCompanyCustomizationResultDOMImpl();
			typeRequest = (IGcssCompanyCustomizationDeleteExtendedRequest)request;
			reqVal = typeRequest;
			reqVal.validateMandatoryFields();
			entGcssCompanyCustomization = null;
			// A locale passed in by the caller takes precedence; otherwise both parts come from
			// the request, for example language es with country ES resolves to the _es bundle.
			if (ls_request_language_code == null) {
				ls_request_language_code = request.getLanguage().getLanguageCode();
				ls_request_country_code = request.getCountry().getCountryCode();
			}
			resBundle = ResourceBundle.getBundle (strBundleClassName, new Locale (ls_request_language_code, ls_request_country_code));
			if(!lb_external_connection)
          	 conn = Pool.getInstance().getConnection(DB_PROFILE,getClass().getName()); 

			try {
            	 // Auto-commit is turned off even on a caller's connection, so the deletes of one
            	 // batch are kept or undone together.
            	 conn.setAutoCommit(false);

				// 1..* primaryInputParameters
				int liCountGcssCompanyCustomization = typeRequest.getGcssCompanyCustomizationCount();
				for (int index = 0; index < liCountGcssCompanyCustomization; index++) {
					// primary  input parameters
					IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization entityToDelete = typeRequest.getGcssCompanyCustomization(index);
					// assign the primary input parameters
					lLongCompanyId = entityToDelete.getCompanyId();
					// read the primary entity
					entGcssCompanyCustomization = GcssCompanyCustomization.read(conn, lLongCompanyId);
					// A missing row throws a BusinessRuleException, not an SQLException, so it
					// bypasses the catch below; with a pooled connection the finally block then
					// rolls back the deletes already done for earlier items.
					if(entGcssCompanyCustomization == null)
						throw new BusinessRuleException(resBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);
					// Delete entity instances
					entGcssCompanyCustomization.delete(conn);
                	//mapinig the return object
					IGcssCompanyCustomizationResult.GcssCompanyCustomization tempGcssCompanyCustomization = new IGcssCompanyCustomizationResult.GcssCompanyCustomization();
					//set return entity fields
					tempGcssCompanyCustomization.setCompanyId(new Long(entGcssCompanyCustomization.getCompanyId()));
            		//add to result collection
					typeResult = (IGcssCompanyCustomizationResult)result;
					typeResult.addGcssCompanyCustomization( tempGcssCompanyCustomization );

				}
				// Nothing is committed on a caller's connection, because the caller owns that
				// transaction.
				if(!lb_external_connection)
               		conn.commit();
                
			} catch (SQLException e) {
            	Log.getInstance().error(e.toString());
            	// This rollback also runs on a caller's connection, discarding the caller's
            	// uncommitted work before the exception is rethrown.
            	conn.rollback();
            	throw e;
			} finally{
            	
				if(!lb_external_connection){
					try {
						// After a successful commit this rollback finds nothing pending, so it
						// only undoes work when an exception left the transaction open; the nested
						// finally returns the connection to the pool even if the rollback fails.
						conn.rollback();
					} finally {
						Pool.getInstance().freeConnection(DB_PROFILE,getClass().getName(),conn);
					}
				}
			}

			return result;
		
		} finally {
		}
	}
}
