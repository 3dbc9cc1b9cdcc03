/*
 * Creates new profiles for a company from an insert request, each with a generated main user,
 * inside one transaction, and returns the new profile ids. The three-argument execute stores a
 * connection the caller owns and delegates; otherwise execute(Request) borrows a pooled
 * connection, commits, and frees it itself. For each profile it checks the company, inserts the
 * user with its menu, customization and redirection rows, and rejects a name the company already
 * uses. It then inserts the profile and the link joining it to the user. A BusinessRuleException
 * carries a message looked up by error code in the locale's bundle.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssAccessConfiguration;
import isf.persistence.gcss.GcssCompany;
import isf.persistence.gcss.GcssCompanyCustomization;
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
import isf.servlets.gcss.GcssProfileAuxiliaryInsertResultDOMImpl;
import isf.servlets.gcss.IGcssProfileAuxiliaryInsertRequest;
import isf.servlets.gcss.IGcssProfileAuxiliaryInsertResult;
import isf.util.log.Log;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class GcssProfileInsertService implements Service {
    /**
     * Pool profile name used both to borrow and to free the connection, so the two pool calls
     * match.
     */
    private static final String DB_PROFILE = GcssProperties.getDBProfile();
    /**
     * Base name for ResourceBundle.getBundle; the request locale selects the _en or _es subclass.
     */
    protected static final String strBundleClassName = "isf.domain.gcss.GcssProfileInsertServiceBundle";

    /**
     * Codes double as bundle keys: 11 is raised when the company is not found, 12 for a duplicate
     * profile name.
     */
    protected static final int
            ERR_CANT_FIND_ENTITY = 11,
            ERR_PROFILE_EXIST = 12;

    ResourceBundle resourceBundle = null;
    
    /**
     * Menu document stored for every new main user: an XML declaration followed by an empty
     * content element.
     */
    private static final String NEW_USER_MENU = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content></content>";

    // variables to maintain a connection
    boolean lb_external_connection = false;
    /**
     * Owned by the caller when set through the three-argument execute; this service then neither
     * commits it nor returns it to the pool.
     */
    Connection conn = null;
    String ls_request_user_id = null;

    public GcssProfileInsertService() {

    }

    /**
     * Use this overload to run the inserts inside a transaction the caller commits.
     */
    public Result execute(Request request, Connection conn, String ls_request_user_id)
            throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        this.conn = conn;
        this.lb_external_connection = true;
        this.ls_request_user_id = ls_request_user_id;
        return execute(request);
    }

    public Result execute(Request request) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        IGcssProfileAuxiliaryInsertResult response = null;
        GcssProfileAuxiliaryInsertResultDOMImpl responseDOM = null;

        response = new GcssProfileAuxiliaryInsertResultDOMImpl();

        // Any other request type fails the cast with ClassCastException; mandatory fields are
        // validated before a connection is taken.
        IGcssProfileAuxiliaryInsertRequest r = (IGcssProfileAuxiliaryInsertRequest) request;
        r.validateMandatoryFields();

        // The message language follows the request's language and country codes.
        resourceBundle = ResourceBundle.getBundle(strBundleClassName, new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));

        IGcssProfileAuxiliaryInsertRequest.GcssProfileInsert profileInsert = null;
        GcssFunctionalGroup gcssFunctionalGroup = null;
        String profileName = null;
        String userName = null;
        String profileDescription = null;
        Long companyId = null;
        GcssCompany gcssCompany = null;
        GcssUser gcssUser = null;
        GcssUserMenu gcssUserMenux = null;
        GcssUserCustomization gcssUserCustomization = null;
        GcssUserRedirection gcssUserRedirection = null;


        try {
            // Only a call without an external connection borrows one from the pool.
            if (!lb_external_connection)
                conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());

            try {
                // All profiles of the request share one transaction, so when this service owns the
                // connection, a failure on the third profile also discards the first two.
                conn.setAutoCommit(false);
                
                int profileInsertCount = r.getGcssProfileInsertCount();
                // An empty request skips the loop, writes nothing, and returns an empty response.
                for (int i = 0; i < profileInsertCount; i++) {
                    profileInsert = r.getGcssProfileInsert(i);
                    companyId = profileInsert.getCompanyId();
                    profileName = profileInsert.getProfileName();
                    // The main user's name is the profile name with a prefix, so profile "Sales"
                    // gets the user "[MainUser]Sales".
                    userName = new StringBuffer().append("[MainUser]").append(profileName).toString();
                    profileDescription = profileInsert.getProfileDescription();

                    // The company must exist before anything is written; otherwise error 11 ends
                    // the batch.
                    gcssCompany = GcssCompany.read(conn, companyId);
                    if (gcssCompany == null)
                        throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);

                    IGcssProfileAuxiliaryInsertResult.GcssProfileInsert gcssProfileresult = new IGcssProfileAuxiliaryInsertResult.GcssProfileInsert();

                    // 1) create a row in GCSS_USER table
                    //--------------------------------
                    gcssUser = new GcssUser();
                    gcssUser.newId();
                    // Each timestamp is taken from the current time as a java.sql.Date, with one
                    // clock read per field.
                    gcssUser.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUser.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    // The updating user is the requesting user's id turned into a string, the same
                    // for every row written in this call.
                    gcssUser.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssUser.setUpdateProgram(this.getClass().getName());
                    gcssUser.setCreationDate(new java.sql.Date((new java.util.Date()).getTime()));

                    // Masking with Long.MAX_VALUE clears the sign bit, so the password text is a
                    // non-negative decimal; a draw of -5 becomes 9223372036854775803.
                    gcssUser.setPassword(Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE));
                    // The login name is the current time in milliseconds written as decimal
                    // digits.
                    gcssUser.setLoginName(new Long(System.currentTimeMillis()).toString());
                    gcssUser.setName(userName);
                    gcssUser.setCompanyId(companyId);
                    // The user id read through getUserId after this insert keys the menu,
                    // customization, redirection and link rows, and is also stored as the
                    // profile's parent id.
                    gcssUser.insert(conn);

                    // 2) create a row in GCSS_USER_MENU table
                    //--------------------------------
                    gcssUserMenux = new GcssUserMenu();
                    gcssUserMenux.setUserId(gcssUser.getUserId());
                    gcssUserMenux.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserMenux.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserMenux.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssUserMenux.setUpdateProgram(this.getClass().getName());

                    gcssUserMenux.setMenu(NEW_USER_MENU);
                    
                    gcssUserMenux.insert(conn);

                    // 3) create a row in GCSS_USER_CUSTOMIZATION table
                    //-------------------------------------
                    gcssUserCustomization = new GcssUserCustomization();
                    gcssUserCustomization.setUserId(gcssUser.getUserId());
                    gcssUserCustomization.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserCustomization.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserCustomization.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssUserCustomization.setUpdateProgram(this.getClass().getName());
                    // The customization text is copied from the company's own customization row,
                    // read by company id.
                    gcssUserCustomization.setCustomization(GcssCompanyCustomization.read(conn, companyId).getCustomization());
                    gcssUserCustomization.insert(conn);

                    // 4) create a row in GCSS_USER_REDIRECTION table
                    //-------------------------------------------
                    gcssUserRedirection = new GcssUserRedirection();
                    gcssUserRedirection.setUserId(gcssUser.getUserId());
                    gcssUserRedirection.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserRedirection.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserRedirection.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssUserRedirection.setUpdateProgram(this.getClass().getName());

                    // The redirection info is the configuration URL from the company's access
                    // configuration, read by company id.
                    gcssUserRedirection.setRedirectionInfo(GcssAccessConfiguration.read(conn, companyId).getConfigurationUrl());

                    gcssUserRedirection.insert(conn);

                    // 5) create a row in GCSS_FUNCTIONAL_GROUP. Checking for [Profile Name] within the company
                    //-------------------------------------------
                    gcssFunctionalGroup = new GcssFunctionalGroup();
                    String filter = "COMPANY_ID = " + companyId;
                    // Every profile of the company is fetched so the new name can be compared
                    // against each one.
                    Vector v_group = GcssFunctionalGroup.search(conn, filter, null);
                    // This check runs after the user rows are written; if it fails, an owned
                    // connection is rolled back in the finally block, while on an external
                    // connection those rows stay pending until the caller commits or rolls back.
                    if (v_group.size() != 0) {
                        Iterator it = v_group.iterator();
                        int j = 0;
                        while (it.hasNext()) {
                            it.next();
                            // The iterator only drives the loop, while j tracks its position and
                            // indexes the Vector; names match with equals, so "Sales" and "sales"
                            // count as different.
                            if (((GcssFunctionalGroup) v_group.get(j)).getName().equals(profileName)) {
                                throw new BusinessRuleException(resourceBundle.getString("" + ERR_PROFILE_EXIST), ERR_PROFILE_EXIST);
                            }
                            j++;
                        }
                    }

                    // Execute insert for create a row in GCSS_FUNCTIONAL_GROUP
                    //----------------------------------------------
                    gcssFunctionalGroup.newId();
                    gcssFunctionalGroup.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssFunctionalGroup.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssFunctionalGroup.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssFunctionalGroup.setUpdateProgram(this.getClass().getName());
                    // The new profile sits at tree level 0, and its parent functional group id is
                    // set to the new user's id.
                    gcssFunctionalGroup.setTreeLevel(0L);
                    gcssFunctionalGroup.setParentFunctionalGroupId(gcssUser.getUserId());
                    gcssFunctionalGroup.setCompanyId(companyId);
                    gcssFunctionalGroup.setName(profileName);
                    gcssFunctionalGroup.setDescription(profileDescription);
                    gcssFunctionalGroup.insert(conn);

                    // 6) create a row in GCSS_USER_FUNCTIONAL_GROUP. Create main Profile
                    // ------------------------------------------
                    GcssUserFunctionalGroup gcssUserFunctionalGroup = new GcssUserFunctionalGroup();
                    gcssUserFunctionalGroup.setUserId(gcssUser.getUserId());
                    gcssUserFunctionalGroup.setCreateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserFunctionalGroup.setUpdateDate(new java.sql.Date((new java.util.Date()).getTime()));
                    gcssUserFunctionalGroup.setUpdateUser((new StringBuffer()).append("").append(request.getUser().getId()).toString());
                    gcssUserFunctionalGroup.setUpdateProgram(this.getClass().getName());
                    // Links the main user to the new profile; this needs the profile id, so it
                    // runs after the profile insert.
                    gcssUserFunctionalGroup.setFunctionalGroupId(gcssFunctionalGroup.getFunctionalGroupId());
                    gcssUserFunctionalGroup.setAssignmentDate(new java.sql.Date((new java.util.Date()).getTime()));

                    gcssUserFunctionalGroup.insert(conn);

                    // The response lists the new profile ids in request order.
                    gcssProfileresult.setProfileId(new Long(gcssFunctionalGroup.getFunctionalGroupId()));

                    response.addGcssProfileInsert(gcssProfileresult);

                } // end for

                // An external connection is left uncommitted for its owner.
                if (!lb_external_connection) {
                    conn.commit();
                }
                responseDOM = (GcssProfileAuxiliaryInsertResultDOMImpl) response;
            } catch (SQLException e) {
                Log.getInstance().error(e.toString());

                // This runs for an external connection too, so the caller's uncommitted work on it
                // is discarded before the exception is rethrown.
                conn.rollback();
                throw e;
            }
        } finally {
            // For an owned connection, this rollback discards partial inserts after any failure
            // and has nothing to undo after a commit; the inner finally frees the connection even
            // if rollback throws.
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
