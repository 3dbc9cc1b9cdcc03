/*
 * Deletes the profile rows (GcssFunctionalGroup) named in a delete request inside one transaction
 * and reports each deleted id back. The three-argument execute stores a connection the caller owns
 * and then delegates to execute(Request). Without such a connection, execute(Request) borrows one
 * from the pool, commits, and returns it to the pool itself. For each profile it reads the row and
 * counts its user links. If there is exactly one linked user, it removes that user's rows, then
 * deletes the profile. A missing profile, or more than one linked user, raises a
 * BusinessRuleException whose text comes from the locale's bundle.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserCustomization;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.persistence.gcss.GcssUserMenu;
import isf.persistence.gcss.GcssUserRedirection;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssProfileAuxiliaryDeleteResultDOMImpl;
import isf.servlets.gcss.IGcssProfileAuxiliaryDeleteRequest;
import isf.servlets.gcss.IGcssProfileAuxiliaryDeleteResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssProfileDeleteService implements Service {
    /**
     * Pool profile name used both to borrow and to free the connection, so the two pool calls
     * match.
     */
    private static final String DB_PROFILE = GcssProperties.getDBProfile();
    /**
     * Base name handed to ResourceBundle.getBundle; the request locale picks a subclass such as
     * GcssProfileDeleteServiceBundle_en or GcssProfileDeleteServiceBundle_es.
     */
    protected static final String strBundleClassName = "isf.domain.gcss.GcssProfileDeleteServiceBundle";

    /**
     * Each code is also its bundle key: "" + 11 gives "11", which maps to the profile-not-found
     * message.
     */
    protected static final int
            ERR_CANT_FIND_ENTITY = 11,
            ERR_PROFILE_WITH_ASSOCIATED_USERS = 12;

    /**
     * Loaded again at the start of every execute(Request) call from the request's language and
     * country.
     */
    ResourceBundle resourceBundle = null;

    // variables to maintain a connection
    boolean lb_external_connection = false;
    /**
     * Set by the three-argument execute before it delegates; while lb_external_connection is true,
     * this connection belongs to the caller and is neither committed nor freed here.
     */
    Connection conn = null;
    String ls_request_user_id = null;

    public GcssProfileDeleteService() {
    }

    /**
     * Entry point for callers that run this delete inside their own transaction; the caller must
     * commit, because commit and freeing are skipped for an external connection.
     */
    public Result execute(Request request, Connection conn, String ls_request_user_id)
            throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        this.conn = conn;
        this.lb_external_connection = true;
        this.ls_request_user_id = ls_request_user_id;
        return execute(request);
    }

    public Result execute(Request request) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        IGcssProfileAuxiliaryDeleteResult response = null;
        GcssProfileAuxiliaryDeleteResultDOMImpl responseDOM = null;

        response = new GcssProfileAuxiliaryDeleteResultDOMImpl();

        // The request must implement IGcssProfileAuxiliaryDeleteRequest, otherwise the cast throws
        // ClassCastException; mandatory fields are checked before any connection is taken.
        IGcssProfileAuxiliaryDeleteRequest r = (IGcssProfileAuxiliaryDeleteRequest) request;
        r.validateMandatoryFields();

        // A request with language "es" gets its messages from the _es bundle.
        resourceBundle = ResourceBundle.getBundle(strBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));

        IGcssProfileAuxiliaryDeleteRequest.GcssProfileDelete profileDelete = null;
        GcssFunctionalGroup gcssFunctionalGroup = null;
        Long profileId = null;
        GcssUserFunctionalGroup gcssUserFunctionalGroup = null;
        GcssUserCustomization gcssUserCustomizationD = null;
        GcssUserMenu gcssUserMenuD = null;
        GcssUserRedirection gcssUserRedirectionD = null;
        GcssUserFunctionalGroup gcssUserFunctionalGroupD = null;
        GcssUser gcssUserD = null;
        java.util.Vector v_group = null;


        try {
            // Only a call without an external connection borrows one from the pool.
            if (!lb_external_connection)
                conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());

            try {
                // Autocommit is off so all profiles in the request are deleted together; when this
                // service owns the connection, one failing profile undoes the earlier ones.
                conn.setAutoCommit(false);

                int profileDeleteCount = r.getGcssProfileDeleteCount();
                // Profiles are handled in request order; with a count of 0 the loop is skipped and
                // an empty response is returned.
                for (int i = 0; i < profileDeleteCount; i++) {
                    profileDelete = r.getGcssProfileDelete(i);
                    profileId = profileDelete.getProfileId();
                    profileDelete.getOptionDelete();

                    gcssFunctionalGroup = GcssFunctionalGroup.read(conn, profileId);
                    // A missing profile aborts the whole batch with error 11.
                    if (gcssFunctionalGroup == null)
                        throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);

                    IGcssProfileAuxiliaryDeleteResult.GcssProfileDelete gcssProfileresultD = new IGcssProfileAuxiliaryDeleteResult.GcssProfileDelete();

                    //Checking for functional_group_id exist on GCSS_USER_FUNCTIONAL_GROUP table
                    String search_filter = "FUNCTIONAL_GROUP_ID = " + profileDelete.getProfileId();
                    // Returns the user-link rows of this profile as a Vector whose entries are
                    // cast to GcssUserFunctionalGroup below.
                    v_group = GcssUserFunctionalGroup.search(conn, search_filter, null);
                    // More than one linked user blocks the deletion. A single linked user is
                    // deleted along with the profile; a profile with none is deleted alone.
                    if (v_group.size()>1)
                        throw new BusinessRuleException(resourceBundle.getString("" + ERR_PROFILE_WITH_ASSOCIATED_USERS), ERR_PROFILE_WITH_ASSOCIATED_USERS);
                    else{
                        if (v_group.size() == 1) {
                            gcssUserFunctionalGroup = (GcssUserFunctionalGroup)v_group.get(0);
                            // The user's dependent rows go first and the user row last, so no row
                            // keyed by that user id is left behind; the customization row may be
                            // absent and is then skipped.
                            gcssUserCustomizationD = GcssUserCustomization.read(conn, gcssUserFunctionalGroup.getUserId());
                            if (gcssUserCustomizationD != null)
                                gcssUserCustomizationD.delete(conn);

                            gcssUserMenuD = GcssUserMenu.read(conn, gcssUserFunctionalGroup.getUserId());
                            gcssUserMenuD.delete(conn);

                            gcssUserRedirectionD = GcssUserRedirection.read(conn, gcssUserFunctionalGroup.getUserId());
                            gcssUserRedirectionD.delete(conn);

                            gcssUserFunctionalGroupD = GcssUserFunctionalGroup.read(conn, gcssUserFunctionalGroup.getUserId(), gcssUserFunctionalGroup.getFunctionalGroupId());
                            gcssUserFunctionalGroupD.delete(conn);

                            // The link object deleted just above still holds its user id in
                            // memory, and that id is used here to read the user row.
                            gcssUserD = GcssUser.read(conn, gcssUserFunctionalGroupD.getUserId());
                            gcssUserD.delete(conn);
                        }

                        // The profile is deleted after its single link row, if any, has been
                        // removed.
                        gcssFunctionalGroup.delete(conn);


                        // The response echoes the id read from the deleted row, one entry per
                        // profile.
                        gcssProfileresultD.setProfileId(new Long( gcssFunctionalGroup.getFunctionalGroupId()));

                        response.addGcssProfileDelete(gcssProfileresultD);
                    }
                } // end for

                // An external connection is left uncommitted for its owner.
                if (!lb_external_connection)
                    conn.commit();
                responseDOM = (GcssProfileAuxiliaryDeleteResultDOMImpl) response;
            } catch (SQLException e) {
                Log.getInstance().error(e.toString());

                // This runs for an external connection too, so the caller's uncommitted work on
                // that connection is also discarded before the exception is rethrown.
                conn.rollback();
                throw e;
            }
        } finally {
            // For an owned connection, this rollback undoes partial deletes after a
            // BusinessRuleException or any other failure, and has nothing to undo after a commit;
            // the inner finally frees the connection even if rollback throws.
            if (!lb_external_connection) {
                try {
                    conn.rollback();
                } finally {
                    Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
                }
            }
        }
        // Reached only when no exception was thrown, so this is the filled response.
        return responseDOM;
    }
}
