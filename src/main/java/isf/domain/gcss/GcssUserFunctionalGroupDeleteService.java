/*
 * Deletes the user–functional-group links named in the request, identifying each by user ID and
 * group ID, and returns the pairs it deleted. It runs either alone with a pooled connection or,
 * through the five-argument execute, on a caller's connection using caller-supplied locale codes.
 * In the second mode it neither commits nor frees the connection. A link that does not exist
 * aborts the request with business error 11.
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
import isf.servlets.gcss.IGcssUserFunctionalGroupDeleteExtendedRequest;
import isf.servlets.gcss.IGcssUserFunctionalGroupResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.util.ResourceBundle;

public class GcssUserFunctionalGroupDeleteService implements Service {

    private static final String DB_PROFILE = GcssProperties.getDBProfile();
    protected static final String strBundleClassName = "isf.domain.gcss.GcssUserFunctionalGroupDeleteServiceBundle";
    //error section begin
    protected final static int ERR_CANT_FIND_ENTITY = 11;//Application error 11 (No existing instance on update)
    //error section end
    // true when the caller supplies the connection and owns the transaction
    boolean lb_external_connection = false;
    Connection conn = null;
    String ls_request_user_id = null;
    /**
     * The overload fills both locale codes; when they are left null, execute(Request) takes them
     * from the request.
     */
    String ls_request_country_code = null;
    String ls_request_language_code = null;

    /**
     * GcssUserDeleteService calls this once per link. All values are stored before delegating,
     * because execute(Request) reads them from the fields.
     */
    public Result execute(Request request, Connection cnx, String ls_request_user_id, String ls_language_code, String ls_country_code) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        conn = cnx;
        this.ls_request_user_id = ls_request_user_id;
        this.ls_request_country_code = ls_country_code;
        this.ls_request_language_code = ls_language_code;
        lb_external_connection = true;
        return (execute(request));
    }

    public Result execute(Request request) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        GcssUserFunctionalGroup gcssUserFunctionalGroup = null;
        IGcssUserFunctionalGroupResult result = new GcssUserFunctionalGroupResultDOMImpl();
        IGcssUserFunctionalGroupDeleteExtendedRequest rq = (IGcssUserFunctionalGroupDeleteExtendedRequest) request;

        rq.validateMandatoryFields();//throws MissingMandatoryFieldException

        // Only the language decides where both codes come from, so a caller that passes a language
        // must also pass a country; Locale's constructor rejects a null country.
        if (ls_request_language_code == null) {
            ls_request_language_code = request.getLanguage().getLanguageCode();
            ls_request_country_code = request.getCountry().getCountryCode();
        }
        ResourceBundle properties = ResourceBundle.getBundle(strBundleClassName, new java.util.Locale(ls_request_language_code, ls_request_country_code));

        if (!lb_external_connection) {
            conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
        }

        try {
            // Auto-commit is switched off so every link delete joins one transaction, or joins the
            // caller's transaction in external mode.
            conn.setAutoCommit(false);
            int ls_num_GcssUserFunctionalGroups = rq.getGcssUserFunctionalGroupCount();
            for (int i = 0; i < ls_num_GcssUserFunctionalGroups; i++) {
                IGcssUserFunctionalGroupDeleteExtendedRequest.GcssUserFunctionalGroup aux = rq.getGcssUserFunctionalGroup(i);
                Long userId = aux.getUserId();
                Long functionalGroupId = aux.getFunctionalGroupId();

                // The link is looked up by its user ID and group ID pair. BusinessRuleException is
                // not an SQLException, so it skips the catch block; with a pooled connection, the
                // finally block's rollback still undoes earlier deletes.
                gcssUserFunctionalGroup = GcssUserFunctionalGroup.read(conn, userId, functionalGroupId);
                if (null == gcssUserFunctionalGroup) {
                    throw new BusinessRuleException(properties.getString(/*error*/"" + ERR_CANT_FIND_ENTITY),/*error*/ ERR_CANT_FIND_ENTITY);
                }

                gcssUserFunctionalGroup.delete(conn);
                IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup gcssUserFunctionalGroup0 = new IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup();
                // The result echoes the IDs from the record read from the database, not from the
                // request entry.
                gcssUserFunctionalGroup0.setUserId(new Long(gcssUserFunctionalGroup.getUserId()));
                gcssUserFunctionalGroup0.setFunctionalGroupId(new Long(gcssUserFunctionalGroup.getFunctionalGroupId()));
                result.addGcssUserFunctionalGroup(gcssUserFunctionalGroup0);
            }//end for
            // Commits only when this service took the connection from the pool.
            if (!lb_external_connection) {
                conn.commit();
            }
        } catch (java.sql.SQLException e) {
            Log.getInstance().error(e.toString());
            // Rolls back the connection's whole transaction even in external mode, then rethrows
            // the original SQLException.
            conn.rollback();
            throw e;
        } finally {
            if (!lb_external_connection) {
                try {
                    // After a commit there is nothing left to undo; otherwise this discards
                    // partial deletes. The nested finally frees the connection even if the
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
