/*
 * Updates the customization text of existing GcssUserCustomization rows found by user id,
 * refreshing the update date, update user and program stamps, and returns the ids touched. All
 * items run in one transaction on a pooled connection that is committed, then rolled back (a no-op
 * after commit) and freed. A missing row throws BusinessRuleException code 11 with a message from
 * the bundle for the request locale, and because that exception is not caught here, the finally
 * rollback discards updates already made for earlier items.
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
import isf.servlets.gcss.IGcssUserCustomizationResult;
import isf.servlets.gcss.IGcssUserCustomizationUpdateRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

/** Service class for updating in the database an already stored GcssUserCustomization.
**/

public class GcssUserCustomizationUpdateService implements Service {

  private static final String DB_PROFILE = isf.domain.gcss.GcssProperties.getDBProfile();
  /**
   * Base name; getBundle appends the locale suffix such as _en or _es.
   */
  protected static final String strBundleClassName = "isf.domain.gcss.GcssUserCustomizationUpdateServiceBundle";

  /**
   * Serves as both the exception code and the bundle key "11".
   */
  protected final static int ERR_CANT_FIND_ENTITY = 11;

  public Result execute(Request request)throws BusinessRuleException, SQLException, isf.servlets.InvalidRequest, isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException, isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException {

    IGcssUserCustomizationResult result = null;
    Connection conn = null;

    result = new GcssUserCustomizationResultDOMImpl();

    //Validate request data
    IGcssUserCustomizationUpdateRequest castedRequest = (IGcssUserCustomizationUpdateRequest) request;
    IValidable rcVal = castedRequest;
    rcVal.validateMandatoryFields();
        
    //Resource Bundle
    ResourceBundle resourceBundle = ResourceBundle.getBundle(strBundleClassName,
                  new Locale(request.getLanguage().getLanguageCode(),request.getCountry().getCountryCode()));

    GcssUserCustomization ent = null;
    GcssUserCustomizationResultDOMImpl returnValue = null;

    conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());

    try {
      //Open a transaction
      conn.setAutoCommit (false);

      //Values obtained from request
      Long l_user_id = null;
      String l_customization = null;

      IGcssUserCustomizationUpdateRequest.GcssUserCustomization entity = null;
      IGcssUserCustomizationResult.GcssUserCustomization entityResult = null;
      int numberOfEntities = castedRequest.getGcssUserCustomizationCount();
      // With zero items the commit has nothing to apply and an empty result is returned.
      for (int i = 0; i < numberOfEntities; i++) {
        //Obtain the current request item
        entity = castedRequest.getGcssUserCustomization(i);

        l_user_id = entity.getUserId();
        l_customization = entity.getCustomization();
    
        //Retrieve entity if exists
        ent = GcssUserCustomization.read(conn, l_user_id);
      
        //It must retrieve exactly one element
        if (null == ent) {
          //Exit the method and generate an exception
          throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);
        } else {
          //Update the entity
          ent.setUpdateDate(new java.sql.Date(new java.util.Date().getTime()));
          // The update user always comes from the request's user, turned into text, e.g. 42
          // becomes "42".
          ent.setUpdateUser("" + request.getUser().getId());
          ent.setUpdateProgram(this.getClass().getName());
          // In the non-null branch this writes back the same id the row was just read by.
          if (null == l_user_id) {
            ent.setNullUserId();
          } else {
            ent.setUserId(l_user_id);
          } if (null == l_customization) {
            // A null customization clears the stored value through setNullCustomization.
            ent.setNullCustomization();
          } else {
            ent.setCustomization(l_customization);
          } 
          ent.update(conn);
          
          //Generate an instance of the result
          entityResult = new isf.servlets.gcss.IGcssUserCustomizationResult.GcssUserCustomization();
          // The result id is read from the entity after the update.
          entityResult.setUserId(new Long(ent.getUserId()));
                
          result.addGcssUserCustomization(entityResult);
        }
      } //end_for

      //Commit the updates
      conn.commit();
      //Generate the result and returns it
      returnValue = (GcssUserCustomizationResultDOMImpl) result;
    } catch (SQLException e) {
      Log.getInstance().error(e.toString());
      // Discards every update made so far for this request before the SQL error is rethrown.
      conn.rollback();
      throw e;
    } finally {
      try {
        // After a commit nothing is pending; on an exception path this undoes partial updates, and
        // the inner finally frees the connection even if the rollback throws.
        conn.rollback();
      } finally {
        Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
      }
    }

    return returnValue;
  } 

}
