/*
 * Inserts GCSS company menu records, one per entry in a menu insert request, and returns each
 * company id inserted. GcssCompanyInsertService calls the three-argument execute with its own
 * connection and user id; that method stores them in fields and delegates to execute(Request), so
 * the rows join the caller's transaction and the caller commits. Called with only a request, it
 * takes a pooled connection, commits at the end and returns it. The company id is taken from the
 * request as given; no id is generated here.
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
import isf.servlets.gcss.IGcssCompanyMenuInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyMenuResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

/**
    @see Service
*/
public class GcssCompanyMenuInsertService implements Service {
    
    private static final String DB_PROFILE = GcssProperties.getDBProfile();
	
	/**
	 * Set to true by the three-argument execute and never reset, so later calls on the same
	 * instance also use the stored connection.
	 */
	boolean                lb_external_connection = false;
    Connection             conn = null;
	/**
	 * When non-null it replaces the request's user as the update user.
	 */
	String			ls_request_user_id = null;
		
    /**
        Runs the service on a connection supplied by the caller.
        @see Request
    */
    public Result execute(Request request, Connection __conn, String __ls_request_user_id) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException 
    {
		this.conn = __conn;
		this.ls_request_user_id = __ls_request_user_id;

		this.lb_external_connection = true;

		return execute(request);
    	
	}
        
    /**
        @see Request
    */
    public Result execute(Request request) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        IGcssCompanyMenuResult        result= null;
        GcssCompanyMenu               gcssCompanyMenu = null;
        IGcssCompanyMenuInsertExtendedRequest extRequest = (IGcssCompanyMenuInsertExtendedRequest) request;
        extRequest.validateMandatoryFields();
        result=new GcssCompanyMenuResultDOMImpl();

		// Use existing connection or set up a new one?
		if(!lb_external_connection) {
        	conn = Pool.getInstance().getConnection(DB_PROFILE,this.getClass().getName()); 
        }
            
            try{
				// This also turns auto-commit off on a caller's connection.
				conn.setAutoCommit(false);

                int gcssCompanyMenuCount=extRequest.getGcssCompanyMenuCount();
				for(int gcssCompanyMenuI=0;gcssCompanyMenuI<gcssCompanyMenuCount;gcssCompanyMenuI++)
					{
						IGcssCompanyMenuInsertExtendedRequest.GcssCompanyMenu
										 		   irGcm = extRequest.getGcssCompanyMenu(gcssCompanyMenuI);
				
						String	__menu = irGcm.getMenu();

						Long	__companyId = irGcm.getCompanyId();


						gcssCompanyMenu= new GcssCompanyMenu();
						// The menu row is keyed by the company id from the request, such as the id
						// just generated by GcssCompanyInsertService.
						gcssCompanyMenu.setCompanyId(__companyId);
						gcssCompanyMenu.setCreateDate(new Date(new java.util.Date().getTime()));
						gcssCompanyMenu.setUpdateDate(new Date(new java.util.Date().getTime()));
						// The user id stored by the three-argument execute takes precedence;
						// otherwise the request user's id is converted to a string.
						if (ls_request_user_id == null) {
							gcssCompanyMenu.setUpdateUser(""+request.getUser().getId());
						}
						else {
							gcssCompanyMenu.setUpdateUser(ls_request_user_id);
						}
						gcssCompanyMenu.setUpdateProgram(this.getClass().getName());
						// A null menu is stored explicitly as null; GcssCompanyInsertService
						// always sends the empty XML menu instead.
						if(null==__menu){
							gcssCompanyMenu.setNullMenu();
						}else{
							gcssCompanyMenu.setMenu(__menu);
						}

						gcssCompanyMenu.insert(conn);

						IGcssCompanyMenuResult.GcssCompanyMenu orGcm=null;
					
						orGcm = new IGcssCompanyMenuResult.GcssCompanyMenu();
						// The result echoes the company id of each inserted row in request order.
						orGcm.setCompanyId(new Long(gcssCompanyMenu.getCompanyId()));
					
						((GcssCompanyMenuResultDOMImpl)result).addGcssCompanyMenu(orGcm);

					}

                // we only commit the changes inside the object that created the new connection.
	    		if(!lb_external_connection) {
    	    		conn.commit();
    	    	}

	         } catch (SQLException __ex) {
   	          Log.getInstance().error(__ex.toString());
      	       // A SQLException rolls back even a caller's connection before it is rethrown, which
      	       // also undoes the caller's earlier work in that transaction.
      	       conn.rollback();
         	    throw __ex;
	         } finally {
	          // only the object that took the connection from the pool releases it.
		      if(!lb_external_connection) {
    	          try {
    	          	// Rows left uncommitted by other exceptions are discarded here; after a commit
    	          	// there is nothing to undo, and the inner finally frees the connection even if
    	          	// rollback throws.
    	          	conn.rollback();
    	          } finally {
    	          	Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
    	          }
	          }
          }

    return result;

    }
    
}
