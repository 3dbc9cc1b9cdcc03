/*
 * Updates the name of each access-configuration row named in a request, after reading the row by
 * id, and returns the updated ids in request order. The five-argument execute stores a caller's
 * connection, user and locale, marks the connection external and delegates to execute(Request).
 * execute(Request) also loads the message bundle used for the not-found error. A pooled connection
 * is committed after the loop, then rolled back and freed in the finally block; an external one is
 * never committed here.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssAccessConfiguration;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssAccessConfigurationResultDOMImpl;
import isf.servlets.gcss.IGcssAccessConfigurationResult;
import isf.servlets.gcss.IGcssAccessConfigurationUpdateExtendedRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssAccessConfigurationUpdateService implements Service  {

  private static final String DB_PROFILE = GcssProperties.getDBProfile();
  protected static final String strBundleClassName = "isf.domain.gcss.GcssAccessConfigurationUpdateServiceBundle";
  protected static final int ERR_CANT_FIND_ENTITY        =      11;

  /**
   * Set only by the five-argument execute and never reset; true makes execute(Request) skip
   * taking, committing and freeing a pooled connection.
   */
  boolean lb_external_connection = false;
  Connection conn = null;
  String ls_request_user_id = null;
  String ls_request_language_code = null;
  String ls_request_country_code = null;

  public Result execute(Request request, Connection conn, String ls_request_user_id, String ls_request_language_code, String ls_request_country_code)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
      this.conn = conn;
      this.ls_request_user_id = ls_request_user_id;
      this.ls_request_language_code = ls_request_language_code;
      this.ls_request_country_code = ls_request_country_code;
      this.lb_external_connection = true;
      return execute(request);
  }

  public Result execute(Request request)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {

    GcssAccessConfigurationResultDOMImpl lResult = null;
    GcssAccessConfiguration entity = null;
    IGcssAccessConfigurationResult.GcssAccessConfiguration itemResultado = null;

    lResult = new GcssAccessConfigurationResultDOMImpl();
    IGcssAccessConfigurationUpdateExtendedRequest lRequest = (IGcssAccessConfigurationUpdateExtendedRequest)request;

    lRequest.validateMandatoryFields();

    IGcssAccessConfigurationUpdateExtendedRequest.GcssAccessConfiguration itemRequest = null;
    java.lang.String Mname    = null;
    java.lang.Long MlidAccessConfiguration    = null;
    Date Mdate = null;

    ResourceBundle messages = null;

    // Language and country come from the request only when none were passed in; once set, the
    // fields keep them for later calls on this instance.
    if (null == ls_request_language_code) {//No viene informado el idioma de peticion en la version de servicios
      ls_request_language_code = request.getLanguage().getLanguageCode();
      ls_request_country_code  = request.getCountry().getCountryCode();
    }
    // Resolves to the _en or _es UpdateServiceBundle class through ResourceBundle's locale lookup,
    // and runs before any pooled connection is taken.
    messages = ResourceBundle.getBundle(strBundleClassName, new Locale(ls_request_language_code,ls_request_country_code));

    if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
      conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    }

    try {

      try {
        // Applied to external connections as well, leaving the caller's connection in
        // manual-commit mode.
        conn.setAutoCommit(false);
        int n = lRequest.getGcssAccessConfigurationCount();
        for (int i=0;i<n;i++) {
          itemRequest = null;
          itemRequest = lRequest.getGcssAccessConfiguration(i);
          Mname = itemRequest.getName();
          MlidAccessConfiguration = itemRequest.getIdAccessConfiguration();
          // Reading on the same connection means a duplicate id later in the batch sees the change
          // made for the earlier item.
          entity = GcssAccessConfiguration.read(conn,MlidAccessConfiguration);
          if (null == entity) {
            // ERR_CANT_FIND_ENTITY must stay equal to the key "11" held by both bundles. This
            // exception skips the SQLException catch, so only the finally rollback undoes earlier
            // updates.
            throw new BusinessRuleException(messages.getString(Integer.toString(ERR_CANT_FIND_ENTITY)),ERR_CANT_FIND_ENTITY);
          }
          java.util.Date Dahora = new java.util.Date();
          Mdate = new Date(Dahora.getTime());
          // Only the update audit fields are stamped here; createDate is not touched.
          entity.setUpdateDate(Mdate);
          if (null==ls_request_user_id) {
            entity.setUpdateUser("" + request.getUser().getId());
          } else {
            entity.setUpdateUser(ls_request_user_id);
          }
          entity.setUpdateProgram(this.getClass().getName());

          // Name is the only data column taken from the request, and a null name goes through the
          // setNull path instead of the setter.
          if(null==Mname) {
            entity.setNullName();
          } else {
            entity.setName(Mname);
          }
          // When non-null, this sets the same id the row was just read by.
          if (null == MlidAccessConfiguration) {
            entity.setNullIdAccessConfiguration();
          } else {
            entity.setIdAccessConfiguration(MlidAccessConfiguration);
          }

          //Ahora haremos el update.

          entity.update(conn);
          itemResultado = new IGcssAccessConfigurationResult.GcssAccessConfiguration();
          // One result item per updated row, holding its id, in request order.
          itemResultado.setIdAccessConfiguration(new Long(entity.getIdAccessConfiguration()));
          lResult.addGcssAccessConfiguration(itemResultado);
          entity = null;
        }
        if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
          conn.commit();
        }
      } catch (SQLException e) {
        Log.getInstance().error(e.toString());
        // This rollback runs for pooled and external connections alike before the exception is
        // rethrown.
        conn.rollback();
        throw e;
      }
    } finally {
      if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
        try {
          // After a commit there is nothing to undo; after a BusinessRuleException it discards
          // earlier updates, and the inner finally frees the connection even if rollback throws.
          conn.rollback();
        } finally {
          Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
        }
      }
    }

    return lResult;

  }
}
