/*
 * Deletes each access-configuration row named in a request and returns the removed ids, one result
 * item per request item, in request order. The five-argument execute stores a caller's connection,
 * user and locale in fields, marks the connection external and delegates to execute(Request). With
 * a pooled connection the service owns the transaction: it commits after the loop, and its finally
 * block rolls back and frees the connection. With an external connection it neither commits nor
 * rolls back.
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
import isf.servlets.gcss.IGcssAccessConfigurationDeleteExtendedRequest;
import isf.servlets.gcss.IGcssAccessConfigurationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;

public class GcssAccessConfigurationDeleteService implements Service  {

  private static final String DB_PROFILE = GcssProperties.getDBProfile();
  protected static final String strBundleClassName = "isf.domain.gcss.GcssAccessConfigurationDeleteServiceBundle";

  /**
   * Used both as the bundle key, as the string "11", and as the exception code, so it must match
   * the key in each DeleteServiceBundle class.
   */
  protected static final int ERR_CANT_FIND_ENTITY        =      11;

  /**
   * Per-instance state set by the five-argument execute; execute(Request) never resets it, so it
   * carries into later calls on the same instance.
   */
  String ls_request_user_id = null;
  String ls_request_language_code = null;
  String ls_request_country_code = null;

  Connection conn = null;
  boolean lb_external_connection = false;

  public Result execute(Request request, Connection conn, String ls_request_user_id, String ls_request_language_code, String ls_request_country_code)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
      this.conn = conn;
      this.ls_request_user_id = ls_request_user_id;
      this.ls_request_language_code = ls_request_language_code;
      this.ls_request_country_code = ls_request_country_code;
      // True makes execute(Request) skip taking, committing, rolling back and freeing a pooled
      // connection.
      this.lb_external_connection = true;
      return execute(request);
  }


  public Result execute(Request request)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {

    GcssAccessConfigurationResultDOMImpl lResult = null;
    GcssAccessConfiguration entity = null;
    IGcssAccessConfigurationResult.GcssAccessConfiguration itemResultado = null;


    lResult = new GcssAccessConfigurationResultDOMImpl();
    IGcssAccessConfigurationDeleteExtendedRequest lRequest = (IGcssAccessConfigurationDeleteExtendedRequest)request;

    lRequest.validateMandatoryFields();

    IGcssAccessConfigurationDeleteExtendedRequest.GcssAccessConfiguration itemRequest = null;




    ResourceBundle messages = null;

    java.lang.Long MlidAccessConfiguration    = null;

    if (null == ls_request_language_code) {//No viene informado el idioma de peticion en la version de servicios
      ls_request_language_code = request.getLanguage().getLanguageCode();
      ls_request_country_code  = request.getCountry().getCountryCode();
    }

    // ResourceBundle's locale lookup picks the _es or _en class, e.g. es/ES tries ..._es_ES, then
    // ..._es; this runs before any pooled connection is taken.
    messages = ResourceBundle.getBundle(strBundleClassName, new Locale(ls_request_language_code, ls_request_country_code));

    if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
      conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    }

    try {

      try {
        // Applied to external connections too, leaving the caller's connection in manual-commit
        // mode.
        conn.setAutoCommit(false);
        int n = lRequest.getGcssAccessConfigurationCount();
        for (int i=0;i<n;i++) {
          itemRequest = null;
          itemRequest = lRequest.getGcssAccessConfiguration(i);
          MlidAccessConfiguration = itemRequest.getIdAccessConfiguration();

          // A null from read means no row has that id; the BusinessRuleException skips the
          // SQLException catch, and on a pooled connection the finally rollback undoes earlier
          // deletions.
          entity = GcssAccessConfiguration.read(conn,MlidAccessConfiguration);
          if (null == entity) {
            throw new BusinessRuleException(messages.getString(Integer.toString(ERR_CANT_FIND_ENTITY)),ERR_CANT_FIND_ENTITY);
          }

          //Si teniamos el registro lo debemos borrar.

          entity.delete(conn);
          itemResultado = new IGcssAccessConfigurationResult.GcssAccessConfiguration();
          itemResultado.setIdAccessConfiguration(new Long(entity.getIdAccessConfiguration()));
          lResult.addGcssAccessConfiguration(itemResultado);

          entity = null;
        }
        // For an empty request the loop runs zero times, so a pooled connection commits an empty
        // transaction and an empty result is returned.
        if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
          conn.commit();
        }
      } catch (SQLException e) {
        Log.getInstance().error(e.toString());
        // A caller's connection is left for the caller to roll back.
        if (!lb_external_connection) {
          conn.rollback();
        }
        throw e;
      }
    } finally {
      if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
        try {
          // After a commit nothing is pending, so this only undoes work on the exception paths;
          // the inner finally frees the connection even if rollback throws.
          conn.rollback();
        } finally {
          Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
        }
      }
    }

    return lResult;



  }
}
