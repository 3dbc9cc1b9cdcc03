/*
 * Applies a batch of company-menu edits from one request inside a single database transaction.
 * execute casts and validates the request and loads messages for the request's locale. For each
 * entry it then reads the stored row by company id, stamps the update date, user and program,
 * writes the menu and company id, updates the row and adds the company id to the response. A
 * missing row stops the batch with error 11, and the commit happens only after every entry has
 * been updated.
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
import isf.servlets.gcss.IGcssCompanyMenuResult;
import isf.servlets.gcss.IGcssCompanyMenuUpdateExtendedRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssCompanyMenuUpdateService implements Service {
// Constants
  private final static String DB_PROFILE = GcssProperties.getDBProfile();

  /**
   * Base name of the message bundles. For language es and country ES the lookup falls back to the
   * _es class when no es_ES class exists.
   */
  protected final static String strBundleClassName="isf.domain.gcss.GcssCompanyMenuUpdateServiceBundle";
  /**
   * Serves both as the error code of the BusinessRuleException and, as the string "11", as the
   * bundle key of its message.
   */
  protected final static int ERR_CANT_FIND_ENTITY = 11;

// Methods
  public Result execute(Request request)
             throws BusinessRuleException,
                    SQLException,
                    InvalidRequest, 
                    InvalidResult,
                    InvalidValueFormatException, 
                    MissingMandatoryFieldException,
                    GcgcCorruptedRegisterException,
                    InvalidValueFormatException {
// Locals
    Result gcssCompanyMenuResult = null;
    IGcssCompanyMenuResult _response = null;
    IGcssCompanyMenuUpdateExtendedRequest _request = null;
    long gcssCompanyMenuCount = 0L;
    IGcssCompanyMenuUpdateExtendedRequest.GcssCompanyMenu gcssCompanyMenu = null;
    IGcssCompanyMenuResult.GcssCompanyMenu responseEntity = null;
    GcssCompanyMenu internalGcssCompanyMenu = null;
    String menu = null;
    Long companyId = null;

    ResourceBundle resourceBundle = null;

    Connection databaseConnection = null;

// Body
    _response = new GcssCompanyMenuResultDOMImpl();
    _request = (IGcssCompanyMenuUpdateExtendedRequest)request;
    // Runs before any connection is taken, so a request that lacks mandatory fields fails without
    // using the pool.
    _request.validateMandatoryFields();

// Prepare globalization
    resourceBundle = ResourceBundle.getBundle(
        strBundleClassName,
        new Locale(
            request.getLanguage().getLanguageCode(),
            request.getCountry().getCountryCode()
        )
    );


// Begin transaction
    databaseConnection = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    try {
       // With auto-commit off, every row update in the loop belongs to one transaction, which the
       // commit below or a rollback ends as a whole.
       databaseConnection.setAutoCommit(false);

       gcssCompanyMenuCount = _request.getGcssCompanyMenuCount();
       for (long i = 0; i < gcssCompanyMenuCount; i++) {
       // Entries are fetched by index from 0 to count minus 1. A count of 0 commits an empty
       // transaction and returns an empty result.
       gcssCompanyMenu = _request.getGcssCompanyMenu((int)i);

       // Get the mandatory fields inside pk
       menu = gcssCompanyMenu.getMenu();
       companyId = gcssCompanyMenu.getCompanyId();

       // The company id from the request both selects the row and is written back into it below.
       internalGcssCompanyMenu = GcssCompanyMenu.read(databaseConnection, companyId);
       if(null == internalGcssCompanyMenu) {
          // A BusinessRuleException is not caught by the SQLException handler, so the rollback in
          // the finally block undoes the updates already made for earlier entries.
          throw new BusinessRuleException(resourceBundle.getString(Integer.toString(ERR_CANT_FIND_ENTITY)), ERR_CANT_FIND_ENTITY);
       }

       // Set the new properties
           internalGcssCompanyMenu.setUpdateDate(new Date(new java.util.Date().getTime()));
           // The user id is turned into a string by appending it to an empty buffer.
           internalGcssCompanyMenu.setUpdateUser(new StringBuffer().append("").append(request.getUser().getId()).toString());
           internalGcssCompanyMenu.setUpdateProgram(getClass().getName());
    
    // A null menu in the request clears the stored menu instead of leaving it unchanged.
    if(null == menu) {
     internalGcssCompanyMenu.setNullMenu();
    } else {
    internalGcssCompanyMenu.setMenu(menu);
    }
    
    if(null == companyId) {
       internalGcssCompanyMenu.setNullCompanyId();
    } else {
       internalGcssCompanyMenu.setCompanyId(companyId);
    }

       internalGcssCompanyMenu.update(databaseConnection);
       responseEntity = new IGcssCompanyMenuResult.GcssCompanyMenu();
    
       responseEntity.setCompanyId(new Long(internalGcssCompanyMenu.getCompanyId()));
       _response.addGcssCompanyMenu(responseEntity);
 
     }

       // There is a single commit after the loop, so a response is returned only when all entries
       // were updated.
       databaseConnection.commit();
       gcssCompanyMenuResult = _response;
    }
    catch (SQLException e) {
         // Roll back and reraise the error
         Log.getInstance().error(e.toString());
        databaseConnection.rollback();
        throw e;
    }
    finally {
          try
          {
              // Runs on every exit. After a successful commit there is nothing left to undo; on a
              // business-rule failure it discards the partial batch before the connection goes
              // back to the pool.
              databaseConnection.rollback();
          }
          finally
          {
              // Close the current connection
              Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), databaseConnection);
          }
    }
    return gcssCompanyMenuResult;

}
}
