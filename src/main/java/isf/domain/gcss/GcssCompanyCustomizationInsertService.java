/*
 * Inserts one company customization row for each entry of an insert request and returns the
 * company ids it wrote. The three-argument execute stores a caller's connection and user id in
 * instance fields, then delegates to the one-argument execute. Without a caller's connection, the
 * one-argument execute borrows a pooled connection, turns off auto-commit, inserts every entry,
 * commits once and frees the connection. With a caller's connection it neither commits nor frees
 * it, so the transaction stays with the caller.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompanyCustomization;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssCompanyCustomizationResultDOMImpl;
import isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyCustomizationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Per-call state lives in instance fields that execute both sets and reads, so one instance can
 * serve only one request at a time.
 */
public class GcssCompanyCustomizationInsertService implements Service {
	
	//**********************************************************************************************************************************************//
	//																			 Static Attributes //
	private static final String DB_PROFILE = GcssProperties.getDBProfile();	
	//															  	    				End of Static Attributes //
	//**********************************************************************************************************************************************//
	










	//**********************************************************************************************************************************************//
	//																					   Attributes //
	//																		 		Transactional Attributes //
	boolean lb_external_connection = false;
	/**
	 * Set only by the three-argument execute. lb_external_connection is never reset, so any later
	 * one-argument call on the same instance also uses this connection.
	 */
	Connection conn = null;
	/**
	 * When non-null, this id is stored as the update user of every inserted row instead of the
	 * request user's id.
	 */
	String ls_request_user_id = null;
	//														  	    								End of Attributes //
	//**********************************************************************************************************************************************//







	
	
	
	
	
	



	//**********************************************************************************************************************************************//
	//																			   		Transactional Methods //
	
	public Result execute(Request request, Connection conn, String ls_request_user_id) 
						throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
								MissingMandatoryFieldException, InvalidValueFormatException {

		
		// The fields must be set before delegating, because the one-argument execute reads them to
		// decide whether to borrow, commit and free a connection and which user id to record.
		this.conn = conn;
		this.ls_request_user_id = ls_request_user_id;

		lb_external_connection = true;
			
		return execute(request);
	
	}

	//																				End Of Transactional Methods //
	//********************************************************************************************************************************************//	
	
	
	
	
	



	//********************************************************************************************************************************************//
	//																				   Business Methods //	


	public Result execute(Request request) 
						throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
								MissingMandatoryFieldException, InvalidValueFormatException {


		IGcssCompanyCustomizationResult result = new GcssCompanyCustomizationResultDOMImpl();
		// The cast throws ClassCastException for any other request type, before validation or any
		// database work.
		IGcssCompanyCustomizationInsertExtendedRequest req = (IGcssCompanyCustomizationInsertExtendedRequest)request;		
		
		//======================================================================================//
		//								  Request Mandatory Fields Validations 					//
		//======================================================================================//
		req.validateMandatoryFields();
		
		//======================================================================================//
		//								  Request Optionality Values Validations 					//
		//======================================================================================//
		
		String customization = null;
		Long companyId = null;

		//======================================================================================//
		//									  Establish the Connection 							//
		//======================================================================================//
		if (!lb_external_connection)
			conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
		
		
		try {
			// Auto-commit is turned off even on a caller's connection, so all inserts of this loop
			// join one transaction.
			conn.setAutoCommit(false);
						
			//======================================================================================//
			//								       Create new data Objects 								//
			//======================================================================================//
		    int i = 0;
		    // A count of zero skips the loop, so an empty request returns an empty result and
		    // commits nothing.
		    int ii = req.getGcssCompanyCustomizationCount();	    
		    for (i=0; i < ii; i++) {
		    	
		    	IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization gcssCompanyCustomizationReq = req.getGcssCompanyCustomization(i);
			
				//==============================================================================================//
				//								     Obtain The Attributes Of The Request 							//
				//==============================================================================================//
				customization = gcssCompanyCustomizationReq.getCustomization();
				companyId = gcssCompanyCustomizationReq.getCompanyId();																
				
				//==============================================================================================//
				//								     Initialize the Data Object 									//
				//==============================================================================================//
				GcssCompanyCustomization gcssCompanyCustomization = new GcssCompanyCustomization();
				gcssCompanyCustomization.setCompanyId(companyId);
				// The create and update dates both take the current time, so a fresh row starts
				// with matching dates.
				gcssCompanyCustomization.setCreateDate(new java.sql.Date (new java.util.Date().getTime ()));				
				gcssCompanyCustomization.setUpdateDate(new java.sql.Date (new java.util.Date().getTime ()));
				
				// Example: with no caller user id and a request user whose id is 42, the update
				// user becomes the string "42".
				if(ls_request_user_id == null)
					gcssCompanyCustomization.setUpdateUser("" + request.getUser().getId());
				else
					gcssCompanyCustomization.setUpdateUser(ls_request_user_id);
								
				// The update program is recorded as this class's fully qualified name.
				gcssCompanyCustomization.setUpdateProgram(this.getClass().getName());
				// A null customization goes through the explicit null setter rather than being
				// passed to setCustomization.
				if( null == customization )
					gcssCompanyCustomization.setNullCustomization();
				else
					gcssCompanyCustomization.setCustomization(customization);


				//==============================================================================================//
				//								     Execute the Business Rules 							 	//
				//==============================================================================================//
				gcssCompanyCustomization.insert(conn);

				//==============================================================================================//
				//								     Set the Result Object 											//
				//==============================================================================================//
				IGcssCompanyCustomizationResult.GcssCompanyCustomization gcssCompanyCustomizationRes = new IGcssCompanyCustomizationResult.GcssCompanyCustomization();
				// The result echoes the company id held by the data object after the insert.
				gcssCompanyCustomizationRes.setCompanyId(new Long(gcssCompanyCustomization.getCompanyId()));				
				result.addGcssCompanyCustomization(gcssCompanyCustomizationRes);
					
		    }
		    
			// Only a pooled connection is committed here; on a caller's connection the inserts
			// stay pending until the caller commits.
			if (!lb_external_connection)
				conn.commit();

		} catch (SQLException se) {
			
			// An SQL failure is logged, rolled back and rethrown unchanged. The rollback also runs
			// on a caller's connection, undoing whatever was pending on it.
			Log.getInstance().error(se.toString());
			conn.rollback();
			throw se;
		
		} finally {        	

			// This block runs after a successful commit too, where the rollback has nothing left
			// to undo. After a non-SQL exception it discards the uncommitted inserts, and the
			// nested finally frees the pooled connection even if the rollback throws.
			if (!lb_external_connection) {
				try {
					conn.rollback();			
				} finally {
					Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
				}
			}
									
		}
		
	    // Result entries follow the request's entry order.
	    return result;		
	}


	//    																			End Of Business Methods //
	//********************************************************************************************************************************************//	

}
