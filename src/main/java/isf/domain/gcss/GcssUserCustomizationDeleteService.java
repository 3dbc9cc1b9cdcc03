/*
 * Deletes the GcssUserCustomization row for each user id in a request, all inside one transaction,
 * and returns the ids it removed. It runs either on its own, taking a pooled connection,
 * committing and releasing it, or inside a caller's transaction through the five-argument execute,
 * which stores the caller's connection, user id and locale in fields before delegating. In that
 * second mode it neither commits nor releases the connection. A missing row aborts the whole
 * request with BusinessRuleException code 11, whose text comes from the bundle for the request
 * locale.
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
import isf.servlets.gcss.IGcssUserCustomizationDeleteExtendedRequest;
import isf.servlets.gcss.IGcssUserCustomizationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

/** Service class for deleting an already stored GcssUserCustomization.
**/

public class GcssUserCustomizationDeleteService implements Service {

  /**
   * Resolved once when the class loads; the same profile must be given to getConnection and
   * freeConnection so the connection goes back to the pool it came from.
   */
  private static final String DB_PROFILE = isf.domain.gcss.GcssProperties.getDBProfile();
  /**
   * Base name only; ResourceBundle.getBundle appends the locale suffix, so a locale with language
   * "es" loads the _es class.
   */
  protected static final String strBundleClassName = "isf.domain.gcss.GcssUserCustomizationDeleteServiceBundle";

  /**
   * Used both as the exception code and as the bundle key, since "" + 11 gives the key "11".
   */
  protected final static int ERR_CANT_FIND_ENTITY = 11;

  /**
   * Instance fields are set only by the five-argument execute and nothing here clears them, so a
   * later call on the same instance keeps them.
   */
  String ls_request_user_id = null;
  String ls_request_language_code = null;
  String ls_request_country_code = null;
  /**
   * When true the caller owns the transaction: this class does not commit, does no final rollback
   * and does not free the connection.
   */
  boolean lb_external_connection = false;
  Connection conn = null;

  public Result execute(Request request, Connection connection, String par_request_user_id, String par_request_language_code, String par_request_country_code) throws BusinessRuleException, SQLException, isf.servlets.InvalidRequest, isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException, isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {

    // Store the caller's values before delegating, so execute(request) runs in external mode on
    // the caller's connection.
    conn = connection;
    ls_request_user_id = par_request_user_id;
    ls_request_language_code = par_request_language_code;
    ls_request_country_code = par_request_country_code;
    lb_external_connection = true;
    return execute(request);
  }

  public Result execute(Request request) throws BusinessRuleException, SQLException, isf.servlets.InvalidRequest, isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException, isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {

    IGcssUserCustomizationResult result = null;

    result = new GcssUserCustomizationResultDOMImpl();

    //Validate request data
    IGcssUserCustomizationDeleteExtendedRequest castedRequest = (IGcssUserCustomizationDeleteExtendedRequest) request;
    IValidable rcVal = castedRequest;
    rcVal.validateMandatoryFields();
      
    // Falls back to the request's language and country only when the caller supplied no language.
    if (ls_request_language_code == null) {
        ls_request_language_code = request.getLanguage().getLanguageCode();
        ls_request_country_code = request.getCountry().getCountryCode();
    }

    //Resource Bundle
    ResourceBundle resourceBundle = ResourceBundle.getBundle(strBundleClassName,
                  new Locale(ls_request_language_code,ls_request_country_code));

    GcssUserCustomization ent = null;
    GcssUserCustomizationResultDOMImpl returnValue = null;
    
    // In standalone mode the connection comes from the pool and is freed in the finally block.
    if (!lb_external_connection) {
      conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    }
    
    
    // Turning auto-commit off groups every delete of the loop into one unit; in external mode this
    // switches the caller's connection too.
    try {
        //Open a transaction
      conn.setAutoCommit (false);

      //Values obtained from request
        Long l_user_id = null;

      IGcssUserCustomizationDeleteExtendedRequest.GcssUserCustomization entity = null;
      IGcssUserCustomizationResult.GcssUserCustomization entityResult = null;
      int numberOfEntities = castedRequest.getGcssUserCustomizationCount();
      // With zero items the loop is skipped and an empty result is returned. BusinessRuleException
      // is not an SQLException, so it skips the catch: with ids 5 and 7 where 7 is missing, row 5
      // is deleted first, then in standalone mode the finally rollback undoes it, while in
      // external mode row 5's delete stays pending on the caller's connection.
      for (int i = 0; i < numberOfEntities; i++) {
        //Obtain the current request item
        entity = castedRequest.getGcssUserCustomization(i);

            l_user_id = entity.getUserId();
    
        //Retrieve entity if exists
        ent = GcssUserCustomization.read(conn, l_user_id);
      
        //It must retrieve exactly one element
        if (null == ent) {
          //Exit the method and generate an exception
          throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);

        }
        else {
            
            //Delete the entity
            ent.delete(conn);
          
          //Generate an instance of the result
          entityResult = new isf.servlets.gcss.IGcssUserCustomizationResult.GcssUserCustomization();
          // The returned id is read from the loaded entity rather than copied from the request
          // item.
          entityResult.setUserId(new Long(ent.getUserId()));
          
          result.addGcssUserCustomization(entityResult);
        } //else
      } //for 
            
            //Commit the updates
            if (!lb_external_connection) {
        // Only the standalone path commits; an external caller commits or rolls back its own
        // transaction.
        conn.commit();
      }
      //Generate the result and returns it
      returnValue = (GcssUserCustomizationResultDOMImpl) result;
    } catch (SQLException e) {
            Log.getInstance().error(e.toString());
            // This rollback runs in both modes, so an SQL error also discards earlier pending work
            // on a caller's connection before rethrowing.
            conn.rollback();
            throw e;
    } finally {
            if (!lb_external_connection) {
        try {
          // After a commit nothing is pending, so this rollback only discards partial work when an
          // exception is propagating; the inner finally still frees the connection if the rollback
          // throws.
          conn.rollback();
        } finally {
          Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
        }
      }
    }

    // Reached only after the loop and commit succeed, since every failure leaves by an exception.
    return returnValue;
  } 

}
