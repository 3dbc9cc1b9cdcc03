/*
 * Deletes GCSS company menu records, one per company id in a delete request, and returns the ids
 * deleted. It runs either standalone, taking, committing and freeing its own pooled connection, or
 * through the five-argument execute, which stores a caller's connection and locale codes in
 * instance fields and then delegates to execute(Request); in that mode the caller owns the commit
 * and the connection. Those fields stay set, so the mode and locale chosen by the first call carry
 * over to later calls on the same instance. A missing menu raises a localized
 * BusinessRuleException with code 11.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompanyMenu;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssCompanyMenuResultDOMImpl;
import isf.servlets.gcss.IGcssCompanyMenuDeleteExtendedRequest;
import isf.servlets.gcss.IGcssCompanyMenuResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
    @see Service
*/
public class GcssCompanyMenuDeleteService implements Service {

    private static final String DB_PROFILE = GcssProperties.getDBProfile();

    String                        ls_request_user_id = null;
    String                        ls_request_language_code = null;
    String                        ls_request_country_code = null;
    /**
     * True once a caller supplies the connection; it keeps this class from taking, committing or
     * freeing a connection of its own.
     */
    boolean                	  lb_external_connection = false;
    Connection            		  conn = null;

    /**
        Runs the service on a connection supplied by the caller.
        @see Request
    */
    public Result execute(Request request, Connection __conn, String __ls_request_user_id, String __ls_request_language_code, String __ls_request_country_code) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException 
    {
		this.conn = __conn;
		this.ls_request_user_id = __ls_request_user_id;
		this.ls_request_language_code = __ls_request_language_code;
		this.ls_request_country_code = __ls_request_country_code;

		this.lb_external_connection = true;

		// Delegating keeps a single code path; the fields set above switch it to the caller's
		// connection and locale.
		return execute(request);
    }

    /**
        @see Request
    */
    public Result execute(Request request) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        IGcssCompanyMenuResult        result= null;
        GcssCompanyMenu               gcssCompanyMenu = null;
        IGcssCompanyMenuDeleteExtendedRequest extRequest = (IGcssCompanyMenuDeleteExtendedRequest) request;
        extRequest.validateMandatoryFields();
        result=new GcssCompanyMenuResultDOMImpl();
        // The locale codes come from the fields set by the five-argument execute or, when it was
        // not used, from the request.
        if (null == ls_request_language_code) {
          ls_request_language_code = request.getLanguage().getLanguageCode();
          ls_request_country_code  = request.getCountry().getCountryCode();
        }
        ResourceBundle rb = ResourceBundle.getBundle(strBundleClassName, new java.util.Locale(ls_request_language_code, ls_request_country_code));
 
    	// Only in standalone mode does the connection come from the pool; otherwise conn is the
    	// caller's.
    	if(!lb_external_connection) {
        	conn = Pool.getInstance().getConnection(DB_PROFILE,this.getClass().getName()); 
        }
            
            try{
				// This also turns auto-commit off on a caller's connection.
				conn.setAutoCommit(false);

                int gcssCompanyMenuCount=extRequest.getGcssCompanyMenuCount();
				for(int gcssCompanyMenuI=0;gcssCompanyMenuI<gcssCompanyMenuCount;gcssCompanyMenuI++)
					{
						Long	__companyId	=	extRequest.getGcssCompanyMenu(gcssCompanyMenuI).getCompanyId();

						// Reads by company id; null means no menu exists for that company.
						gcssCompanyMenu=GcssCompanyMenu.read(conn,__companyId);
						
						if(null!=gcssCompanyMenu){
							gcssCompanyMenu.delete(conn);					
						}else{
							// Throwing here abandons the request; standalone, the rollback in
							// finally undoes menus deleted earlier in the loop, while on a
							// caller's connection that choice is left to the caller.
							throw new BusinessRuleException(rb.getString(String.valueOf(ERR_CANT_FIND_ENTITY)), ERR_CANT_FIND_ENTITY);
						}
						IGcssCompanyMenuResult.GcssCompanyMenu orGcm=null;
					
						orGcm = new IGcssCompanyMenuResult.GcssCompanyMenu();
						// Only reached after a successful delete, so gcssCompanyMenu is non-null
						// here.
						orGcm.setCompanyId(new Long(gcssCompanyMenu.getCompanyId()));
					
						((GcssCompanyMenuResultDOMImpl)result).addGcssCompanyMenu(orGcm);

					}

                // we only commit the changes inside the object that created the new connection.
	    		if(!lb_external_connection) {
    	    		conn.commit();
    	    	}

	         } catch (SQLException __ex) {
   	          Log.getInstance().error(__ex.toString());
      	       // A SQLException rolls back even a caller's connection before it is rethrown.
      	       conn.rollback();
         	    throw __ex;
	         } finally {
	          // only the object that took the connection from the pool releases it.
		      if(!lb_external_connection) {
    	          try {
    	          	// Discards uncommitted deletes after non-SQL failures; after a commit it has
    	          	// nothing to undo.
    	          	conn.rollback();
    	          } finally {
    	          	Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
    	          }
	          }
          }

        return result;

    }
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyMenuDeleteServiceBundle";

	/**
	 * Error code for a missing menu; its string form "11" is the bundle key.
	 */
	protected static final int ERR_CANT_FIND_ENTITY = 11;

}
