/*
 * Updates company customization rows for each entry of an update request. When a customization
 * text is given, it also pushes that text into the customization rows of the company's users
 * before saving the company row. Each company row is read by its id and must exist, otherwise a
 * localized BusinessRuleException with code 11 is thrown. The option field chooses between
 * replacing each user's text and merging six known keys into it, using the tab-and-newline parser
 * and writer below. All work runs on one pooled connection with auto-commit off and is committed
 * once after the last entry, so a failure on any entry undoes every entry.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompanyCustomization;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserCustomization;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssCompanyCustomizationResultDOMImpl;
import isf.servlets.gcss.IGcssCompanyCustomizationResult;
import isf.servlets.gcss.IGcssCompanyCustomizationUpdateExtendedRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class GcssCompanyCustomizationUpdateService implements Service {
	
	//**********************************************************************************************************************************************//
	//																			 Static Attributes //
	private static final String DB_PROFILE = GcssProperties.getDBProfile();	
	/**
	 * Base name for the ResourceBundle lookup; the _en and _es classes supply its localized
	 * messages.
	 */
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyCustomizationUpdateServiceBundle";
	/**
	 * Also used as the bundle key through Integer.toString, so it must match the "11" entry of
	 * each message bundle.
	 */
	protected static final int ERR_CANT_FIND_ENTITY = 11;
	/**
	 * Option value that selects merging known keys into each user's existing customization instead
	 * of replacing it.
	 */
	final static protected long OPTION = 1;
	
	//															  	    				End of Static Attributes //
	//**********************************************************************************************************************************************//
	


	
	
	
	

	//********************************************************************************************************************************************//
	//																				   Business Methods //	

	public Result execute(Request request) 
						throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
								MissingMandatoryFieldException, InvalidValueFormatException {


		IGcssCompanyCustomizationResult result = new GcssCompanyCustomizationResultDOMImpl();
		// The cast throws ClassCastException for any other request type, before any database work.
		IGcssCompanyCustomizationUpdateExtendedRequest req = (IGcssCompanyCustomizationUpdateExtendedRequest)request;
		
		//======================================================================================//
		//								  Request Mandatory Fields Validations 					//
		//======================================================================================//
		req.validateMandatoryFields();
		
		//======================================================================================//
		//								  Request Optionality Values Validations 					//
		//======================================================================================//
		
		String customization = null;
		Long companyId = null;
		Long option = null;

		// The locale is built from the request's language and country codes; for example, "es"
		// with "ES" resolves to the _es bundle. The bundle is loaded before a connection is taken,
		// so a lookup failure costs no database work.
		ResourceBundle bundle = ResourceBundle.getBundle(strBundleClassName,new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode())); 	       			
		
		GcssCompanyCustomization gcssCompanyCustomization = null;
		
		//======================================================================================//
		//									  Establish the Connection 							//
		//======================================================================================//
		Connection conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());		
		
		try {
			// There is no caller-supplied connection here: this service always borrows, commits
			// and frees its own.
			conn.setAutoCommit(false);
						
			//======================================================================================//
			//								       Modify data Objects 								//
			//======================================================================================//
		    int i = 0;
		    // A count of zero skips the loop and commits nothing.
		    int ii = req.getGcssCompanyCustomizationCount();	    
		    for (i=0; i < ii; i++) {
		    	
		    	IGcssCompanyCustomizationUpdateExtendedRequest.GcssCompanyCustomization gcssCompanyCustomizationReq = req.getGcssCompanyCustomization(i);
			
				//==============================================================================================//
				//								     Obtain The Attributes Of The Request 							//
				//==============================================================================================//
					customization = gcssCompanyCustomizationReq.getCustomization();
					companyId = gcssCompanyCustomizationReq.getCompanyId();
					option = gcssCompanyCustomizationReq.getOption();
				
				//==============================================================================================//
				//								    Read the Data Object to Update 									//
				//==============================================================================================//

			    gcssCompanyCustomization = GcssCompanyCustomization.read(conn, companyId);
				
				// A missing row aborts the whole request, and the finally block then rolls back
				// the updates already made for earlier entries.
				if( null == gcssCompanyCustomization )
					throw new BusinessRuleException(bundle.getString(Integer.toString(ERR_CANT_FIND_ENTITY)),ERR_CANT_FIND_ENTITY);		

				
				//==============================================================================================//
				//								     Update the Data Object 										//
				//==============================================================================================//
								
				gcssCompanyCustomization.setUpdateDate(new java.sql.Date (new java.util.Date().getTime ()));
				// The update user is always the request user's id; there is no override as in the
				// insert service.
				gcssCompanyCustomization.setUpdateUser(""+request.getUser().getId());				
				gcssCompanyCustomization.setUpdateProgram(this.getClass().getName());			
				
				// A null customization clears the company's text and leaves every user's
				// customization untouched.
				if( null == customization )
					gcssCompanyCustomization.setNullCustomization();
				else {
					// Loads every user row of this company through a COMPANY_ID filter; an empty
					// result skips straight to setting the company text.
					Vector vectorGcssUsers = GcssUser.search(conn,
							"COMPANY_ID = " + companyId, null);
					if (vectorGcssUsers.size() != 0) {
						// The iterator only counts the passes; inx is the index actually read from
						// the vector, so both the skip path and the normal path must increment it.
						int inx = 0;
						Iterator iterator = vectorGcssUsers.iterator();
						while (iterator.hasNext()) {
							iterator.next();
							GcssUserCustomization gcssUserCustomization = GcssUserCustomization.read(conn,
									((GcssUser) vectorGcssUsers.get(inx)).getUserId());
							// A user without a customization row has none to update.
							if (null == gcssUserCustomization) {
								inx++;
								continue;
							}
							// With no option, the company text replaces the user's text whole.
							if (null == option)
								gcssUserCustomization.setCustomization(customization);
							else if (option.longValue() == OPTION) {
								// With option 1 and a user who has no text yet, the company text
								// is copied whole.
								if (gcssUserCustomization.getCustomization() == null)
									gcssUserCustomization.setCustomization(customization);
								else {
									// With option 1 and existing text, only TIMEOUT, HELP_URL,
									// COMPANY_URL, IMAGE_COMPANY, COMPANY and DEFAULT_PANEL are
									// copied from the company text, and only when present. Other
									// user keys are kept and other company keys are ignored.
									// Example: user lines TIMEOUT 10 and COLOR red, with company
									// lines TIMEOUT 30 and X 1, give TIMEOUT=30 and COLOR=red.
									Map mapGcssUser = buildMapFromCustomization(gcssUserCustomization.getCustomization());
									Map mapCustomization = buildMapFromCustomization(customization);
									if(mapCustomization.containsKey("TIMEOUT"))
										mapGcssUser.put("TIMEOUT",mapCustomization.get("TIMEOUT"));
									if(mapCustomization.containsKey("HELP_URL"))
										mapGcssUser.put("HELP_URL",mapCustomization.get("HELP_URL"));
									if(mapCustomization.containsKey("COMPANY_URL"))
										mapGcssUser.put("COMPANY_URL",mapCustomization.get("COMPANY_URL"));
									if(mapCustomization.containsKey("IMAGE_COMPANY"))
										mapGcssUser.put("IMAGE_COMPANY",mapCustomization.get("IMAGE_COMPANY"));
									if(mapCustomization.containsKey("COMPANY"))
										mapGcssUser.put("COMPANY",mapCustomization.get("COMPANY"));
									if(mapCustomization.containsKey("DEFAULT_PANEL"))
										mapGcssUser.put("DEFAULT_PANEL",mapCustomization.get("DEFAULT_PANEL"));
									//Construir nuevo String
									String newCustomization = buildStringCustomizationFromMap(mapGcssUser);
									System.out.println(newCustomization);
									gcssUserCustomization.setCustomization(newCustomization);
								}
							}
							// Any other option value leaves the text unchanged, yet the user row
							// is still written back.
							gcssUserCustomization.update(conn);	
							inx++;
						}
					}
					// The company row receives the new text exactly as given, whatever the option.
					gcssCompanyCustomization.setCustomization(customization);
				}
				
				// A null company id is written through the explicit null setter.
				if( null == companyId )
					gcssCompanyCustomization.setNullCompanyId();
				else
					gcssCompanyCustomization.setCompanyId(companyId);

				//==============================================================================================//
				//							     Execute the Business Rules 										//
				//==============================================================================================//
					
				gcssCompanyCustomization.update(conn);

				//==============================================================================================//
				//								     Set the Result Object 											//
				//==============================================================================================//
				IGcssCompanyCustomizationResult.GcssCompanyCustomization gcssCompanyCustomizationRes = new IGcssCompanyCustomizationResult.GcssCompanyCustomization();
				// The result echoes the company id held by the updated data object.
				gcssCompanyCustomizationRes.setCompanyId(new Long(gcssCompanyCustomization.getCompanyId()));				
				result.addGcssCompanyCustomization(gcssCompanyCustomizationRes);
				
				
		    }
		    
			// A single commit covers the company rows and all user rows changed for every entry.
			conn.commit();

		} catch (SQLException se) {
			
			// An SQL failure is logged, rolled back and rethrown unchanged.
			Log.getInstance().error(se.toString());
			conn.rollback();
			throw se;
		
		} finally {        	

			// After a commit this rollback has nothing left to undo. After a BusinessRuleException
			// or any other non-SQL failure it discards all uncommitted updates, and the nested
			// finally frees the connection even if the rollback throws.
			try {
				conn.rollback();			
			} finally {
				Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
			}
									
		}
		
	    return result;		
	}
	
	 /**
	  * Parses lines split by "\n" into key and value split by "\t". StringTokenizer drops empty
	  * tokens, so blank lines vanish and a line without a tab maps its key to "". Fields after
	  * the second are ignored, and for a repeated key the last line wins.
	  */
	 private Map buildMapFromCustomization(String customization)
	  {
	    Map map = new HashMap();

	    // Example: the text "TIMEOUT<tab>30" newline "COMPANY" gives TIMEOUT mapped to "30" and
	    // COMPANY mapped to "".
	    StringTokenizer tokens = new StringTokenizer(customization, "\n");
	    while (tokens.hasMoreTokens()) {
	      String line = tokens.nextToken();
	      StringTokenizer tabTokens = new StringTokenizer(line, "\t");

	      String key = null;
	      String data = "";

	      if (tabTokens.hasMoreTokens()) {
	        key = tabTokens.nextToken();
	      }
	      if (tabTokens.hasMoreTokens()) {
	        data = tabTokens.nextToken();
	      }

	      map.put(key, data);
	    }
	    
	    return map;
	  }
	 /**
	  * Inverse of the parser: each entry becomes "key\tvalue\n", e.g. {TIMEOUT=30} gives
	  * "TIMEOUT\t30\n". Entry order follows HashMap iteration, not the original text.
	  */
	 private String buildStringCustomizationFromMap(Map map){
		 String mapString = new String();
		 Iterator iterator = map.keySet().iterator();
		 while (iterator.hasNext()) {
		     String key = iterator.next().toString();
		     // String.valueOf writes a null value as the text "null".
		     String value = String.valueOf(map.get(key));    
		     mapString += key+"\t"+value+"\n";
		 }
		 return mapString;
	 }


	//    																			End Of Business Methods //
	//**********************************************************************************************************************************************//	


}
