/*
 * Deletes each requested user along with everything that refers to it, then returns the IDs of the
 * deleted users. For each user it removes every user–functional-group link through a nested
 * GcssUserFunctionalGroupDeleteService on the same connection, then the user's customization if
 * one exists, then the user row. The three-argument execute stores a caller's connection and sets
 * lb_external_connection before delegating to execute(Request); in that mode execute(Request) does
 * not take, commit or free the connection. With a pooled connection, all users in one request are
 * deleted in one transaction that commits only after the whole loop succeeds.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserCustomization;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserFunctionalGroupDeleteExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssUserResultDOMImpl;
import isf.servlets.gcss.IGcssUserDeleteRequest;
import isf.servlets.gcss.IGcssUserFunctionalGroupDeleteExtendedRequest;
import isf.servlets.gcss.IGcssUserResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.util.ResourceBundle;

public class GcssUserDeleteService implements Service {

    /**
     * Read once at class load and passed both when taking and when freeing a pooled connection, so
     * both calls name the same profile.
     */
    private static final String DB_PROFILE = GcssProperties.getDBProfile();
    protected static final String strBundleClassName = "isf.domain.gcss.GcssUserDeleteServiceBundle";
    //error section begin
    protected final static int ERR_CANT_FIND_ENTITY = 11;//Application error 11 (no existing instance on update)
    //error section end
    // true when the caller supplies the connection and owns the transaction
    boolean lb_external_connection = false;
    /**
     * Per-call state kept in fields, so an instance holds one call's connection and mode; the
     * nested link deletes therefore each get a fresh service instance.
     */
    Connection conn = null;
    String ls_request_user_id = null;

    /**
     * Use this overload to join a caller's transaction; the external flag it sets is never reset,
     * so the instance stays in external mode afterwards.
     */
    public Result execute(Request request, Connection cnx, String ls_request_user_id) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        conn = cnx;
        lb_external_connection = true;
        this.ls_request_user_id = ls_request_user_id;
        return (execute(request));
    }

    public Result execute(Request request) throws BusinessRuleException, java.sql.SQLException,
            InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
            MissingMandatoryFieldException, InvalidValueFormatException {
        GcssUser gcssUser = null;
        IGcssUserResult result = new GcssUserResultDOMImpl();
        IGcssUserDeleteRequest rq = (IGcssUserDeleteRequest) request;

        rq.validateMandatoryFields();//throws MissingMandatoryFieldException
        // With language es and country ES, ResourceBundle tries the es_ES candidate and then es,
        // so message "11" comes from the _es class.
        ResourceBundle properties = ResourceBundle.getBundle(strBundleClassName, new java.util.Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));
        if (!lb_external_connection) {
            conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
        }

        try {
            // Auto-commit is switched off so every delete in the loop, including the nested link
            // deletes, belongs to one transaction.
            conn.setAutoCommit(false);
            int ls_num_users = rq.getGcssUserCount();
            for (int i = 0; i < ls_num_users; i++) {
                IGcssUserDeleteRequest.GcssUser aux = rq.getGcssUser(i);
                Long regKey_l = aux.getUserId();

                gcssUser = GcssUser.read(conn, regKey_l);
                // A missing user aborts the whole request; with a pooled connection, the finally
                // block's rollback undoes users already deleted earlier in the loop.
                if (null == gcssUser) {
                    throw new BusinessRuleException(properties.getString( /*error*/"" + ERR_CANT_FIND_ENTITY),/*error*/ ERR_CANT_FIND_ENTITY);
                }

                //Delete Users from Users_Groups: every link of the user
                java.util.Vector gcssUserFunctionalGroups = GcssUserFunctionalGroup.search(conn, "USER_ID = " + regKey_l.longValue(), null);
                for (int li_group = 0; li_group < gcssUserFunctionalGroups.size(); li_group++) {
                    // Each link found for the user is deleted through a one-entry request; for
                    // example, a user in groups 3 and 5 leads to two nested calls.
                    Long ll_functional_group_id = new Long(((GcssUserFunctionalGroup) gcssUserFunctionalGroups.get(li_group)).getFunctionalGroupId());
                    //Borrar al usuario del grupo...
                    GcssUserFunctionalGroupDeleteExtendedRequestDOMImpl regServiceFunctionalGroupDelete = new GcssUserFunctionalGroupDeleteExtendedRequestDOMImpl(isf.xml.XMLHelper.stringToDOM("<content/>"));
                    IGcssUserFunctionalGroupDeleteExtendedRequest.GcssUserFunctionalGroup ug = new IGcssUserFunctionalGroupDeleteExtendedRequest.GcssUserFunctionalGroup();
                    ug.setFunctionalGroupId(ll_functional_group_id);
                    ug.setUserId(regKey_l);
                    regServiceFunctionalGroupDelete.addGcssUserFunctionalGroup(ug);

                    GcssUserFunctionalGroupDeleteService gcssUserFunctionalGroupDeleteService = new GcssUserFunctionalGroupDeleteService();
                    // Call the services.
                    gcssUserFunctionalGroupDeleteService.execute(regServiceFunctionalGroupDelete, conn, "" + request.getUser().getId(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode());
                }

                // A user may have no customization left to delete.
                GcssUserCustomization gcssUserCustomization = GcssUserCustomization.read(conn, regKey_l);
                if (null != gcssUserCustomization) {
                    gcssUserCustomization.delete(conn);
                }
                // The user row is deleted only after its links and customization have been
                // removed.
                gcssUser.delete(conn);

                IGcssUserResult.GcssUser gcssUser0 = new IGcssUserResult.GcssUser();
                gcssUser0.setUserId(new Long(gcssUser.getUserId()));
                result.addGcssUser(gcssUser0);
            }//end for
            // A caller that owns the connection also owns the commit.
            if (!lb_external_connection) {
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
                    // After a successful commit there is nothing left to undo; after a
                    // BusinessRuleException or other failure, this discards partial deletes. The
                    // inner finally returns the connection to the pool even if the rollback
                    // throws.
                    conn.rollback();
                } finally {
                    Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
                }
            }
        }

        return result;
    }
}
