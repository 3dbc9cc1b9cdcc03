/*
 * Lists session-authority records as a single result table. execute validates the request, takes a
 * pooled connection and runs GcssSessionAuthority.search with a null condition and a null order.
 * Each record's authority id, create and update dates, optimistic-lock value, update program and
 * user, and server id are copied into a row. The row count is set before the table is attached to
 * the response.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.gcss.GcssSessionAuthority;
import isf.servlets.BusinessRuleException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssGetSessionAuthorityListResultDOMImpl;
import isf.servlets.gcss.IGcssGetSessionAuthorityListResult;
import isf.servlets.gcss.IGcssSessionAuthorityRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class GcssGetSessionAuthorityListService implements Service {
//Contants
     private final static String DB_PROFILE = GcssProperties.getDBProfile();
    
    public Result execute(Request request) throws BusinessRuleException, Exception {
        Result gcssGetSessionAuthorityListResult = null;
        Connection databaseConnection = null;
        Vector vectorGcssSessionAuthority=null;
        IGcssGetSessionAuthorityListResult _response = null;
        IGcssSessionAuthorityRequest requestImpl=null;
        
        _response = new GcssGetSessionAuthorityListResultDOMImpl();
        requestImpl=(IGcssSessionAuthorityRequest) request;
        // Validation runs before a connection is taken; no request field is read after it.
        requestImpl.validateMandatoryFields();
    
        databaseConnection = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
        try {
            databaseConnection.setAutoCommit(false);
            // The search runs with both its condition and its order set to null.
            vectorGcssSessionAuthority=GcssSessionAuthority.search(databaseConnection, null, null);
            
            IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY totalGcssSessionAuthority=new IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY();
            IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY.Row gcssSessionAuthorityRow;
            // MAXNUMRETURNEDROWS is always 0 here, while NUMRETURNEDROWS is the vector size, so
            // three records report 3.
            totalGcssSessionAuthority.setMAXNUMRETURNEDROWS(new Long(0));
            totalGcssSessionAuthority.setNUMRETURNEDROWS(new Long(vectorGcssSessionAuthority.size()));
            Iterator iterator=vectorGcssSessionAuthority.iterator();

            int i=0;
            GcssSessionAuthority  gcssSessionAuthorityItem;
            while(iterator.hasNext()){
                iterator.next();
                // The iterator only drives the loop. Each record is taken by index i, which rises
                // by one per pass, so the index and the iterator stay in step.
                gcssSessionAuthorityItem=(GcssSessionAuthority)vectorGcssSessionAuthority.get(i);
                gcssSessionAuthorityRow=new IGcssGetSessionAuthorityListResult.GCSSSESSIONAUTHORITY.Row();

                gcssSessionAuthorityRow.setAUTHORITYID(gcssSessionAuthorityItem.getAuthorityId());
                gcssSessionAuthorityRow.setCREATEDATE(gcssSessionAuthorityItem.getCreateDate());
                gcssSessionAuthorityRow.setUPDATEDATE(gcssSessionAuthorityItem.getUpdateDate());
                // The optimistic-lock and server id values are wrapped in Long objects for the row
                // setters.
                gcssSessionAuthorityRow.setOPTIMISTLOCK(new Long(gcssSessionAuthorityItem.getOptimistLock()));
                gcssSessionAuthorityRow.setUPDATEPROGRAM(gcssSessionAuthorityItem.getUpdateProgram());
                gcssSessionAuthorityRow.setUPDATEUSER(gcssSessionAuthorityItem.getUpdateUser());
                gcssSessionAuthorityRow.setSERVERID(new Long(gcssSessionAuthorityItem.getServerId()));

                totalGcssSessionAuthority.addRow(gcssSessionAuthorityRow);
                i++;
            }//while
            _response.setGCSSSESSIONAUTHORITY(totalGcssSessionAuthority);
            // Nothing is written, yet the transaction is still committed before the result is
            // returned, and the later rollback then has nothing to undo.
            databaseConnection.commit();
            gcssGetSessionAuthorityListResult = _response;
        }  catch (SQLException e) {
             Log.getInstance().error(e.toString());
             databaseConnection.rollback();
             throw e;
        }finally {
            try {
                // Runs on every exit so that the connection is always released to the pool, even
                // if the rollback itself throws.
                databaseConnection.rollback();
            } finally {
                Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), databaseConnection);
            }
        }
        return gcssGetSessionAuthorityListResult;
     }//execute
}//class
