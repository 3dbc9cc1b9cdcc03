/*
 * Inserts one user–functional-group link for each request entry and returns the user and group IDs
 * of each inserted row. Each row is stamped with create and update dates, the updating user, and
 * this class's name as the updating program. The three-argument execute sets the caller's
 * connection and the external flag before delegating; only with a pooled connection does this
 * service commit and free the connection. All entries of one request go into a single transaction.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserFunctionalGroupResultDOMImpl;
import isf.servlets.gcss.IGcssUserFunctionalGroupInsertExtendedRequest;
import isf.servlets.gcss.IGcssUserFunctionalGroupResult;
import isf.util.log.Log;

import java.sql.Connection;

public class GcssUserFunctionalGroupInsertService implements Service {

    private static final String DB_PROFILE = GcssProperties.getDBProfile();
    // true when the caller supplies the connection and owns the transaction
    boolean lb_external_connection = false;
    Connection conn = null;
    /**
     * When set by the overload, this is recorded as the update user instead of the request's user
     * ID.
     */
    String ls_request_user_id = null;

    public Result execute(Request request, Connection cnx, String ls_request_user_id) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        conn = cnx;
        this.ls_request_user_id = ls_request_user_id;
        lb_external_connection = true;
        return (execute(request));
    }

    public Result execute(Request request) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        GcssUserFunctionalGroup gcssUserFunctionalGroup = null;
        IGcssUserFunctionalGroupResult result = new GcssUserFunctionalGroupResultDOMImpl();
        IGcssUserFunctionalGroupInsertExtendedRequest rq = (IGcssUserFunctionalGroupInsertExtendedRequest) request;

        // Validation runs before a connection is taken, so a request with missing fields never
        // takes a pooled connection.
        rq.validateMandatoryFields();//throws MissingMandatoryFieldException

        //BEGIN --Prepare Insert of [Insert Gcss User Functional Group]
        if (!lb_external_connection) {
            conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
        }

        try {
            // Auto-commit is switched off so every insert of the request goes into one
            // transaction.
            conn.setAutoCommit(false);
            int ls_num_GcssUserFunctionalGroups = rq.getGcssUserFunctionalGroupCount();
            for (int i = 0; i < ls_num_GcssUserFunctionalGroups; i++) {
                IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup aux = rq.getGcssUserFunctionalGroup(i);
                //Register Insert gcssUserFunctionalGroup.userId
                Long userId = aux.getUserId();
                java.util.Date assignmentDate = aux.getAssignmentDate();
                //Register Insert gcssUserFunctionalGroup.functionalGroupId
                Long functionalGroupId = aux.getFunctionalGroupId();
                //Register Insert gcssUserFunctionalGroup.lastAssignmentDate
                java.util.Date lastAssignmentDate = aux.getLastAssignmentDate();

                gcssUserFunctionalGroup = new GcssUserFunctionalGroup();
                // Both stamps are today's date as java.sql.Date, but each is built from its own
                // new java.util.Date, so the two instants can differ by milliseconds.
                gcssUserFunctionalGroup.setCreateDate(new java.sql.Date(new java.util.Date().getTime()));
                gcssUserFunctionalGroup.setUpdateDate(new java.sql.Date(new java.util.Date().getTime()));
                // The update user is the value from the overload if given, otherwise the request's
                // user ID converted to text, for example "42".
                if (ls_request_user_id == null) {
                    gcssUserFunctionalGroup.setUpdateUser("" + request.getUser().getId());
                } else {
                    gcssUserFunctionalGroup.setUpdateUser(ls_request_user_id);
                }
                gcssUserFunctionalGroup.setUpdateProgram(this.getClass().getName());

                // Null request values go through the setNull methods. Non-null dates are copied
                // into java.sql.Date through their millisecond time.
                if (null == userId) {
                    gcssUserFunctionalGroup.setNullUserId();
                } else {
                    gcssUserFunctionalGroup.setUserId(userId);
                }
                if (null == assignmentDate) {
                    gcssUserFunctionalGroup.setNullAssignmentDate();
                } else {
                    gcssUserFunctionalGroup.setAssignmentDate(new java.sql.Date(assignmentDate.getTime()));
                }
                if (null == functionalGroupId) {
                    gcssUserFunctionalGroup.setNullFunctionalGroupId();
                } else {
                    gcssUserFunctionalGroup.setFunctionalGroupId(functionalGroupId);
                }
                if (null == lastAssignmentDate) {
                    gcssUserFunctionalGroup.setNullLastAssignmentDate();
                } else {
                    gcssUserFunctionalGroup.setLastAssignmentDate(new java.sql.Date(lastAssignmentDate.getTime()));
                }
                // If the insert fails with an SQLException, the catch block logs it, rolls back
                // and rethrows, so no entry of this request stays inserted.
                gcssUserFunctionalGroup.insert(conn);

                IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup gcssUserFunctionalGroup0 = new IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup();
                // The result is built from the record's own getters after the insert, not from the
                // request entry.
                gcssUserFunctionalGroup0.setUserId(new Long(gcssUserFunctionalGroup.getUserId()));
                gcssUserFunctionalGroup0.setFunctionalGroupId(new Long(gcssUserFunctionalGroup.getFunctionalGroupId()));
                result.addGcssUserFunctionalGroup(gcssUserFunctionalGroup0);
            }//end for
            //END --Prepare Insert of [Insert Gcss User Functional Group]
            if (!lb_external_connection) {
                // A caller that owns the connection decides when to commit.
                conn.commit();
            }
        } catch (java.sql.SQLException e) {
            Log.getInstance().error(e.toString());
            // Rolls back the connection's whole transaction in either mode, then rethrows the
            // original SQLException.
            conn.rollback();
            throw e;
        } finally {
            if (!lb_external_connection) {
                try {
                    // After a commit there is nothing left to undo; after a BusinessRuleException
                    // or other failure, this discards partial inserts. The nested finally frees
                    // the connection even if the rollback throws.
                    conn.rollback();
                } finally {
                    Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
                }
            }
        }
        return result;
    }
}
