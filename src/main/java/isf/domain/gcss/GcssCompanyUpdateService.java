/*
 * Applies a batch of company edits in one transaction and keeps each company's access
 * configuration in step with it. For each entry, execute first rejects the batch with error 12 if
 * another company already uses the name. It then reads the company by id (error 11 if absent),
 * stamps the audit fields, writes the name and id while keeping the stored access-configuration
 * id, and updates the row. After that it builds an access-configuration update that carries the
 * company's name under the company's id and runs GcssAccessConfigurationUpdateService on the same
 * connection. Everything is committed once, after the last entry.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompany;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssAccessConfigurationUpdateExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyResultDOMImpl;
import isf.servlets.gcss.IGcssAccessConfigurationUpdateExtendedRequest;
import isf.servlets.gcss.IGcssCompanyResult;
import isf.servlets.gcss.IGcssCompanyUpdateExtendedRequest;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class GcssCompanyUpdateService implements Service {
// Constants
  private final static String DB_PROFILE = GcssProperties.getDBProfile();

  protected final static String strBundleClassName = "isf.domain.gcss.GcssCompanyUpdateServiceBundle";
  protected final static int ERR_CANT_FIND_ENTITY = 11;
  /**
   * Error code and bundle key for the duplicate-name rejection. Its message text speaks of a
   * context name.
   */
  protected final static int ERR_COMPANY_EXISTS_ALREADY = 12;

// Methods
  public Result execute (Request request) 
  throws BusinessRuleException,
         SQLException, 
         InvalidRequest, 
         InvalidResult,
         InvalidValueFormatException, 
         MissingMandatoryFieldException,
         GcgcCorruptedRegisterException,
         InvalidValueFormatException{
     
// Locals
    Result gcssCompanyResult = null;
    IGcssCompanyResult _response = null;
    IGcssCompanyUpdateExtendedRequest _request = null;
    long gcssCompanyCount = 0L;
    IGcssCompanyUpdateExtendedRequest.GcssCompany gcssCompany = null;
    IGcssCompanyResult.GcssCompany responseEntity = null;
    GcssCompany internalGcssCompany = null;
    Vector vectorGcgcCompany=null;
    String name = null;
    Long idAccessConfiguration = null;
    Long companyId = null;
    String condition = "";
    
    // Prepare globalization
    ResourceBundle resourceBundle = null;

    Connection databaseConnection = null;

// Body
    _response = new GcssCompanyResultDOMImpl();
    _request = (IGcssCompanyUpdateExtendedRequest)request;
    // Validation runs before the connection is taken, so a malformed request never reaches the
    // pool.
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
       // Auto-commit is off so that the company updates and the nested access-configuration
       // updates of the whole batch succeed or fail together.
       databaseConnection.setAutoCommit(false);

       gcssCompanyCount = _request.getGcssCompanyCount();
       for (int i = 0; i < gcssCompanyCount; i++) {
       // A zero count skips the loop, commits nothing and returns an empty response.
       gcssCompany = _request.getGcssCompany(i);

       // Get of the optionals fields inside pk
       name = gcssCompany.getName();
       companyId = gcssCompany.getCompanyId(); 

       // search if another company with this name already exists
       condition = new StringBuffer()
                   .append("NAME ='")
                   .append( name == null ? null : name.replace("'", "''") )
                   .append("' AND COMPANY_ID <> " ).append(companyId).toString();
                
        // The condition built above doubles single quotes, so a name like O'Brien becomes NAME
        // ='O''Brien'. Any other row with that name rejects the whole batch with error 12; the
        // company being updated may keep its own name.
        vectorGcgcCompany = GcssCompany.search(databaseConnection,condition,null);
        if ( vectorGcgcCompany.size() != 0){
                throw new BusinessRuleException (resourceBundle.getString (Integer.toString(ERR_COMPANY_EXISTS_ALREADY)), ERR_COMPANY_EXISTS_ALREADY);                   
         }
       
        // The name check runs before this read, so a request whose name is already taken fails
        // with error 12 even if its company id does not exist.
        internalGcssCompany = GcssCompany.read(databaseConnection, companyId);
       if(null == internalGcssCompany) {
          throw new BusinessRuleException(resourceBundle.getString(Integer.toString(ERR_CANT_FIND_ENTITY)), ERR_CANT_FIND_ENTITY);
       }

       // Set the new properties
           internalGcssCompany.setUpdateDate(new Date(new java.util.Date().getTime()));
           // The user id is turned into a string by appending it to an empty buffer.
           internalGcssCompany.setUpdateUser(new StringBuffer().append("").append(request.getUser().getId()).toString());
           internalGcssCompany.setUpdateProgram(getClass().getName());
       
       // Both branches write back the stored access-configuration id, so this update leaves it as
       // it was. The local idAccessConfiguration is never set from the request and stays null.
       if(null == idAccessConfiguration) {
           internalGcssCompany.setIdAccessConfiguration(internalGcssCompany.getIdAccessConfiguration());
       } else {
          internalGcssCompany.setIdAccessConfiguration(internalGcssCompany.getIdAccessConfiguration());
       }       
       // A null name in the request clears the stored name rather than keeping it.
       if(null == name) {
          internalGcssCompany.setNullName();
       } else {
          internalGcssCompany.setName(name);
       }
       // The stored parent is kept: the update request has no parent field.
       if(null == companyId) {
          internalGcssCompany.setNullCompanyId();
       } else {
          internalGcssCompany.setCompanyId(companyId);
       }

       // The update happens before the nested service runs, so the name that service reads back is
       // the new one.
       internalGcssCompany.update(databaseConnection);
       responseEntity = new IGcssCompanyResult.GcssCompany();
    
       responseEntity.setCompanyId(new Long(internalGcssCompany.getCompanyId()));
       _response.addGcssCompany(responseEntity);
         
       // The nested request is built from an empty content element, not from client input, and
       // holds a single access configuration.
       GcssAccessConfigurationUpdateExtendedRequestDOMImpl _gacu_request = new GcssAccessConfigurationUpdateExtendedRequestDOMImpl( XMLHelper.stringToDOM( "<content/>" ) );
         
       IGcssAccessConfigurationUpdateExtendedRequest.GcssAccessConfiguration  _gacc = new IGcssAccessConfigurationUpdateExtendedRequest.GcssAccessConfiguration();
             
       _gacc.setName(internalGcssCompany.getName());
       // The company id doubles as the access-configuration id, so company 7 updates access
       // configuration 7 and gives it the company's current name.
       _gacc.setIdAccessConfiguration(new Long(internalGcssCompany.getCompanyId()));
               
       _gacu_request.addGcssAccessConfiguration(_gacc);
       GcssAccessConfigurationUpdateService _gacu = new GcssAccessConfigurationUpdateService();
        // The nested service receives this open connection together with the caller's user id,
        // language and country, and its work therefore uses the connection that this method
        // commits or rolls back below.
        _gacu.execute( _gacu_request,databaseConnection, new StringBuffer().append( request.getUser().getId() ).append( "" ).toString(), request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()); 
   }

       // This is the only commit. A business-rule error from any entry, whether from this service
       // or from the nested call, leaves everything to the rollback in the finally block.
       databaseConnection.commit();
       gcssCompanyResult = _response;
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
              // Runs on every exit. After the commit it has nothing to undo; otherwise it discards
              // the partial batch before the connection is freed.
              databaseConnection.rollback();
          }
          finally
          {
              // Close the current connection
              Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), databaseConnection);
          }
    }
    return gcssCompanyResult;
}
}
