/*
 * Deletes the companies listed in a delete request, together with each company's customization,
 * menu and access configuration, and returns the ids of the deleted companies. For each entry it
 * reads the company and stops with a localized BusinessRuleException if the company is missing
 * (code 11) or still has functional groups (code 12). It then runs the customization, menu and
 * access-configuration delete services on the same connection before deleting the company row. The
 * three-argument execute stores a caller's connection in instance fields and delegates. Otherwise
 * a pooled connection is borrowed, committed once after all entries and freed; with a caller's
 * connection, committing and freeing are left to the caller.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompany;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssAccessConfigurationDeleteExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyCustomizationDeleteExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyMenuDeleteExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyResultDOMImpl;
import isf.servlets.gcss.IGcssAccessConfigurationDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyCustomizationDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyMenuDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyResult;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Per-call state lives in instance fields that execute both sets and reads, so one instance can
 * serve only one request at a time.
 */
public class GcssCompanyDeleteService implements Service {
	
	//**********************************************************************************************************************************************//
	//																			 Static Attributes //
	private static final String DB_PROFILE = GcssProperties.getDBProfile();	
	/**
	 * Base name for the ResourceBundle lookup; the _en and _es classes supply its messages.
	 */
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyDeleteServiceBundle";
	/**
	 * Passed through Integer.toString as the bundle key, so it must match the "11" entry in each
	 * bundle.
	 */
	protected static final int ERR_CANT_FIND_ENTITY = 11;
	/**
	 * Bundle key "12": raised when functional groups still reference the company.
	 */
	protected static final int ERR_COMPANY_WITH_ASSOCIATED_PROFILES = 12;
	//															  	    				End of Static Attributes //
	//**********************************************************************************************************************************************//
	




	
	
	//**********************************************************************************************************************************************//
	//																					   Attributes //
	//																		 		Transactional Attributes //
	boolean lb_external_connection = false;
	/**
	 * Set only by the three-argument execute. lb_external_connection is never reset, so later
	 * one-argument calls on this instance keep using it.
	 */
	Connection conn = null;
        String ls_request_user_id = null;
	//														  	    								End of Attributes //
	//**********************************************************************************************************************************************//
	
	
	
	
		



	//**********************************************************************************************************************************************//
	//																			   		Transactional Methods //
	
        public Result execute(Request request, Connection conn, String ls_request_user_id)
                throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
                                MissingMandatoryFieldException, InvalidValueFormatException {


                // The fields are set before delegating because the one-argument execute reads the
                // flag and the connection to decide whether to borrow, commit and free.
                this.conn = conn;
                lb_external_connection = true;
                this.ls_request_user_id = ls_request_user_id;

                return execute(request);

        }

	//																				End Of Transactional Methods //
	//********************************************************************************************************************************************//	




	//********************************************************************************************************************************************//
	//																				   Business Methods //	

	public Result execute(Request request) 
						throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
								MissingMandatoryFieldException, InvalidValueFormatException {


		IGcssCompanyResult result = new GcssCompanyResultDOMImpl();
		// The cast throws ClassCastException for any other request type, before validation or any
		// database work.
		IGcssCompanyDeleteExtendedRequest req = (IGcssCompanyDeleteExtendedRequest)request;
		
		//======================================================================================//
		//								  Request Mandatory Fields Validations 					//
		//======================================================================================//
		req.validateMandatoryFields();
		
		//======================================================================================//
		//								  Request Optionality Values Validations 					//
		//======================================================================================//
		
		Long companyId = null;

		// The locale comes from the request's language and country codes and selects the _en or
		// _es messages; the lookup happens before any connection is taken.
		ResourceBundle bundle = ResourceBundle.getBundle(strBundleClassName,new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode())); 	       			
		
		GcssCompany gcssCompany = null;
		
		//======================================================================================//
		//									  Establish the Connection 							//
		//======================================================================================//
                if(!lb_external_connection)
                    conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
		
		
		try {
                        // Auto-commit is turned off even on a caller's connection, so the
                        // statements this method issues join one transaction.
                        conn.setAutoCommit(false);
						
			//======================================================================================//
			//								       Delete data Objects 								//
			//======================================================================================//
		    int i = 0;
		    // A count of zero skips the loop, so the result is empty and nothing is deleted.
		    int ii = req.getGcssCompanyCount();	    
		    for (i=0; i < ii; i++) {

		    	
			IGcssCompanyDeleteExtendedRequest.GcssCompany gcssCompanyReq = req.getGcssCompany(i);
			
				//==============================================================================================//
				//								     Obtain The Attributes Of The Request 							//
				//==============================================================================================//
				companyId = gcssCompanyReq.getCompanyId();
				
				//==============================================================================================//
				//								    Read the Data Object to Delete 									//
				//==============================================================================================//

                                gcssCompany = GcssCompany.read(conn, companyId);
                                // Example: with three entries and the second company missing, the
                                // exception ends the loop. On a pooled connection, the finally
                                // rollback then undoes the deletes already made for the first
                                // company.
                                if( null == gcssCompany )
                                    throw new BusinessRuleException(bundle.getString(Integer.toString(ERR_CANT_FIND_ENTITY)),ERR_CANT_FIND_ENTITY);					
                                // Any functional group still tied to the company blocks the
                                // delete. Both checks come before any dependent row of this entry
                                // is removed.
                                Vector vGcssFunctionalGroups = GcssFunctionalGroup.search(conn,
                                                                "COMPANY_ID = " + gcssCompanyReq.getCompanyId(), null);

                                if(vGcssFunctionalGroups.size() != 0)
                                    throw new BusinessRuleException(bundle.getString(Integer.toString(ERR_COMPANY_WITH_ASSOCIATED_PROFILES)),ERR_COMPANY_WITH_ASSOCIATED_PROFILES);

				//==============================================================================================//
				//								     Set the Data Object 											//
				//==============================================================================================//
                        //Borra la customización
                        GcssCompanyCustomizationDeleteExtendedRequestDOMImpl deleteCustomizationRequest = new GcssCompanyCustomizationDeleteExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));
                        // Each dependent delete runs through its own service, using a one-entry
                        // request built on an empty content document. The service shares this
                        // connection and receives the request user's id, language and country. The
                        // company row itself is deleted last, so a failure in any of these calls
                        // throws before the company row is touched.
                        IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization gcssCompanyCustomization = new IGcssCompanyCustomizationDeleteExtendedRequest.GcssCompanyCustomization();
                            gcssCompanyCustomization.setCompanyId(companyId);
                            deleteCustomizationRequest.addGcssCompanyCustomization(gcssCompanyCustomization);
                            (new GcssCompanyCustomizationDeleteService()).execute(deleteCustomizationRequest, conn, "" + request.getUser().getId(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode());
                        
                        //Borra el menu
                        GcssCompanyMenuDeleteExtendedRequestDOMImpl deleteMenuRequest = new GcssCompanyMenuDeleteExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));
                        // Same pattern for the company's menu entry.
                        IGcssCompanyMenuDeleteExtendedRequest.GcssCompanyMenu gcssCompanyMenu = new IGcssCompanyMenuDeleteExtendedRequest.GcssCompanyMenu();
                            gcssCompanyMenu.setCompanyId(companyId);
                            deleteMenuRequest.addGcssCompanyMenu(gcssCompanyMenu);
                            (new GcssCompanyMenuDeleteService()).execute(deleteMenuRequest, conn, "" + request.getUser().getId(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode());


                        //Borra la Configuración de Acceso
                        GcssAccessConfigurationDeleteExtendedRequestDOMImpl deleteAccessConfigurationRequest = new GcssAccessConfigurationDeleteExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));
                        IGcssAccessConfigurationDeleteExtendedRequest.GcssAccessConfiguration gcssAccessConfiguration = new IGcssAccessConfigurationDeleteExtendedRequest.GcssAccessConfiguration();
                            // The access configuration is addressed by the company id, set as its
                            // access-configuration id.
                            gcssAccessConfiguration.setIdAccessConfiguration(companyId);
                            deleteAccessConfigurationRequest.addGcssAccessConfiguration(gcssAccessConfiguration);
                            (new GcssAccessConfigurationDeleteService()).execute(deleteAccessConfigurationRequest, conn, "" + request.getUser().getId(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode());

				//==============================================================================================//
				//							     Execute the Business Rules 										//
				//==============================================================================================//

                                gcssCompany.delete(conn);

				//==============================================================================================//
				//								     Set the Result Object 											//
				//==============================================================================================//
				IGcssCompanyResult.GcssCompany gcssCompanyRes = new IGcssCompanyResult.GcssCompany();
				// The id is taken from the company object read before the delete, which still
				// holds it after its row is gone.
				gcssCompanyRes.setCompanyId(new Long(gcssCompany.getCompanyId()));				
				result.addGcssCompany(gcssCompanyRes);
				
				
		    }
		    
                    // Only a pooled connection is committed here; on a caller's connection the
                    // deletes stay pending until the caller commits.
                    if(!lb_external_connection)
                        conn.commit();

		} catch (SQLException se) {
			
			// An SQL failure is logged, rolled back and rethrown. The rollback also runs on a
			// caller's connection, undoing whatever was pending on it.
			Log.getInstance().error(se.toString());
                        conn.rollback();
			throw se;
		
		} finally {        	

                        // After a commit this rollback has nothing left to undo. After a
                        // BusinessRuleException it discards the deletes of earlier entries, and
                        // the nested finally frees the pooled connection even if the rollback
                        // throws.
                        if(!lb_external_connection) {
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
