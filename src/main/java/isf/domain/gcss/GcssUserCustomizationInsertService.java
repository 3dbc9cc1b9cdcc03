/*
 * Inserts one GcssUserCustomization row per request item, stamping creation and update dates, the
 * updating user and this class name as the program, then returns the stored user ids. It runs
 * standalone on a pooled connection that it commits and frees, or on a caller's connection through
 * the three-argument execute, which stores that connection and an acting user id in fields and
 * delegates. No existence check is made first, so a rejected insert surfaces as an SQLException,
 * which is logged, rolled back and rethrown.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.gcss.GcssUserCustomization;
import isf.servlets.BusinessRuleException;
import isf.servlets.IValidable;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserCustomizationResultDOMImpl;
import isf.servlets.gcss.IGcssUserCustomizationInsertExtendedRequest;
import isf.servlets.gcss.IGcssUserCustomizationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;

/** Service class for inserting into the database GcssUserCustomization data.
**/

public class GcssUserCustomizationInsertService implements Service {

  private static final String DB_PROFILE = isf.domain.gcss.GcssProperties.getDBProfile();

  /**
   * When set, this caller-supplied id replaces the request user as the update user stamped on each
   * row.
   */
  String ls_request_user_id = null;
  /**
   * True after the three-argument execute; from then on commit, the final rollback and releasing
   * the connection are left to the caller.
   */
  boolean lb_external_connection = false;
  Connection conn = null;

  // Función para integrar operaciones con otros servicios usando su conexión
  public Result execute (Request request, Connection connection, String par_request_user_id) throws BusinessRuleException, SQLException, isf.servlets.InvalidRequest, isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException, isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {

    conn = connection;
    // Set before delegating so execute(request) skips taking a pooled connection.
    lb_external_connection = true;
    ls_request_user_id = par_request_user_id;
    return execute(request);
  }

  //Standard implementation for alone mode
  public Result execute(Request request) throws BusinessRuleException, SQLException, isf.servlets.InvalidRequest, isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException, isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {
    
    IGcssUserCustomizationResult result = null;

    result = new GcssUserCustomizationResultDOMImpl();

    //Validate request data
    IGcssUserCustomizationInsertExtendedRequest castedRequest = (IGcssUserCustomizationInsertExtendedRequest) request;
    IValidable rcVal = castedRequest;
    rcVal.validateMandatoryFields();
        
    GcssUserCustomizationResultDOMImpl returnValue = null;

    // A standalone call takes its own connection, which the finally block releases.
    if (!lb_external_connection) {
      conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    }

    // Auto-commit off makes all inserts of the request succeed or fail together.
    try {
      //Open a transaction
      conn.setAutoCommit (false);

      //Values obtained from request
      String l_customization = null;
      Long l_user_id = null;

      IGcssUserCustomizationInsertExtendedRequest.GcssUserCustomization entity = null;
      IGcssUserCustomizationResult.GcssUserCustomization entityResult = null;
      int numberOfEntities = castedRequest.getGcssUserCustomizationCount();
      // With zero items nothing is inserted and an empty result is returned.
      for (int i = 0; i < numberOfEntities; i++) {
        //Obtain the current request item
        entity = castedRequest.getGcssUserCustomization(i);

        l_customization = entity.getCustomization();
        l_user_id = entity.getUserId();
        
        //Insert the entity
        GcssUserCustomization ent = new GcssUserCustomization();
        // Creation and update dates both start as the current time of the insert.
        ent.setCreateDate(new java.sql.Date(new java.util.Date().getTime()));
        ent.setUpdateDate(new java.sql.Date(new java.util.Date().getTime()));
        if (ls_request_user_id == null) {
            // Concatenation turns the numeric user id into text, e.g. 42 becomes "42".
            ent.setUpdateUser("" + request.getUser().getId());
        } else {
            ent.setUpdateUser(ls_request_user_id);
        }
        ent.setUpdateProgram(this.getClass().getName());

        // A null customization is recorded through setNullCustomization instead of being passed to
        // the setter.
        if (null == l_customization) {
          ent.setNullCustomization();
        }
        else {
          ent.setCustomization(l_customization);
        }
        // A null user id is likewise recorded through setNullUserId.
        if (null == l_user_id) {
          ent.setNullUserId();
        }
        else {
          ent.setUserId(l_user_id);
        }        
        ent.insert(conn);

        
        //Generate an instance of the result
        entityResult = new IGcssUserCustomizationResult.GcssUserCustomization();
        // The result id is read back from the entity after the insert.
        entityResult.setUserId(new Long(ent.getUserId()));
        
        result.addGcssUserCustomization(entityResult);
      } //for 
      //Commit the updates
      if (!lb_external_connection) {
        // Only standalone mode commits; an external caller decides the outcome of its own
        // transaction.
        conn.commit();
      }
      //Generate the result and returns it
      returnValue = (GcssUserCustomizationResultDOMImpl) result;
    } catch (SQLException e) {
      Log.getInstance().error(e.toString());
      // This rollback runs in both modes, so an SQL error also discards pending work on a caller's
      // connection.
      conn.rollback();
      throw e;
    } finally {
            if (!lb_external_connection) {
        try {
          // After a commit nothing is pending; on an exception path this discards the partial
          // inserts, and the inner finally frees the connection even if it throws.
          conn.rollback();
        } finally {
          Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
        }
      }
    }
    return returnValue;
  } 

}
