/*
 * Inserts one access-configuration row per request item and returns the inserted ids in request
 * order. Each row gets the request's names, descriptions, URL and id, plus create and update audit
 * fields. The three-argument execute stores a caller's connection and user id in fields, marks the
 * connection external and delegates to execute(Request). A pooled connection is committed after
 * the loop, then rolled back and freed in the finally block; an external one is never committed or
 * rolled back here. Unlike the update and delete services, it loads no message bundle and throws
 * no BusinessRuleException itself.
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
import isf.servlets.gcss.IGcssAccessConfigurationInsertExtendedRequest;
import isf.servlets.gcss.IGcssAccessConfigurationResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

public class GcssAccessConfigurationInsertService implements Service  {

  private static final String DB_PROFILE = GcssProperties.getDBProfile();


  /**
   * Set to true only by the three-argument execute and never reset, so an instance once used with
   * a caller's connection keeps using that stored connection.
   */
  boolean lb_external_connection = false;
  Connection conn = null;
  /**
   * When null, the update user is taken from the request's user id instead.
   */
  String ls_request_user_id = null;


  public Result execute(Request request, Connection conn, String ls_request_user_id)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
      this.conn = conn;
      this.ls_request_user_id = ls_request_user_id;
      lb_external_connection = true;
      return execute(request);
  }



  public Result execute(Request request)
    throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {

    GcssAccessConfigurationResultDOMImpl lResult = null;
    GcssAccessConfiguration entity = null;
    IGcssAccessConfigurationResult.GcssAccessConfiguration itemResultado = null;

    lResult = new GcssAccessConfigurationResultDOMImpl();
    IGcssAccessConfigurationInsertExtendedRequest lRequest = (IGcssAccessConfigurationInsertExtendedRequest)request;

    // Checked before the pool is touched, so a failing request holds no connection.
    lRequest.validateMandatoryFields();

    IGcssAccessConfigurationInsertExtendedRequest.GcssAccessConfiguration itemRequest = null;
    // Per-item holders, reassigned from the request item on every loop pass, so no value carries
    // over from the previous item.
    java.lang.String Mname5    = null;
    java.lang.String Mdescription3    = null;
    java.lang.String Mdescription6    = null;
    java.lang.String MconfigurationUrl    = null;
    java.lang.String Mname4    = null;
    java.lang.String Mname1    = null;
    java.lang.String Mdescription2    = null;
    java.lang.String Mtname    = null;
    java.lang.String Mname2    = null;
    java.lang.String Mdescription1    = null;
    java.lang.String Mdescription    = null;
    java.lang.String Mname6    = null;
    java.lang.String Mdescription4    = null;
    java.lang.String Mname3    = null;
    java.lang.String Mdescription5    = null;
    java.lang.String Mname    = null;
    java.lang.Long MlidAccessConfiguration    = null;
    Date Mdate = null;


    if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
      conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
    }

    try {

      try {
        // Also applied to an external connection, which stays in manual-commit mode afterwards.
        conn.setAutoCommit(false);
        int n = lRequest.getGcssAccessConfigurationCount();
        for (int i=0;i<n;i++) {
          itemRequest = null;
          itemRequest = lRequest.getGcssAccessConfiguration(i);
          Mname5 = itemRequest.getName5();
          Mdescription3 = itemRequest.getDescription3();
          Mdescription6 = itemRequest.getDescription6();
          MconfigurationUrl = itemRequest.getConfigurationUrl();
          Mname4 = itemRequest.getName4();
          Mname1 = itemRequest.getName1();
          Mdescription2 = itemRequest.getDescription2();
          Mtname = itemRequest.getTname();
          Mname2 = itemRequest.getName2();
          Mdescription1 = itemRequest.getDescription1();
          Mdescription = itemRequest.getDescription();
          Mname6 = itemRequest.getName6();
          Mdescription4 = itemRequest.getDescription4();
          Mname3 = itemRequest.getName3();
          Mdescription5 = itemRequest.getDescription5();
          Mname = itemRequest.getName();
          // The id comes from the request as given; nothing reads the table first to check whether
          // a row with that id exists.
          MlidAccessConfiguration = itemRequest.getIdAccessConfiguration();
          java.util.Date Dahora = new java.util.Date();
          // createDate uses this clock reading, while updateDate below takes a second one, so the
          // two values can differ slightly on the same row.
          Mdate = new Date(Dahora.getTime());
          entity = new GcssAccessConfiguration();
          entity.setIdAccessConfiguration(MlidAccessConfiguration);
          entity.setCreateDate(Mdate);
          entity.setUpdateDate(new Date(new java.util.Date().getTime()));
          if (null==ls_request_user_id) {
            // Concatenating with the empty string turns the request user's id into a String; this
            // path runs only when no user id was passed in.
            entity.setUpdateUser("" + request.getUser().getId());
          } else {
            entity.setUpdateUser(ls_request_user_id);
          }
          // Records the service class name, isf.domain.gcss.GcssAccessConfigurationInsertService,
          // as the program that wrote the row.
          entity.setUpdateProgram(this.getClass().getName());

          // Every optional field follows the same rule: a null request value goes through the
          // setNull method, and any other value goes through the plain setter.
          if (null == Mname5) {
            entity.setNullName5();
          } else {
            entity.setName5(Mname5);
          }
          if (null == Mdescription3) {
            entity.setNullDescription3();
          } else {
            entity.setDescription3(Mdescription3);
          }
          if (null == Mdescription6) {
            entity.setNullDescription6();
          } else {
            entity.setDescription6(Mdescription6);
          }
          if (null == MconfigurationUrl) {
            entity.setNullConfigurationUrl();
          } else {
            entity.setConfigurationUrl(MconfigurationUrl);
          }
          if (null == Mname4) {
            entity.setNullName4();
          } else {
            entity.setName4(Mname4);
          }
          if (null == Mname1) {
            entity.setNullName1();
          } else {
            entity.setName1(Mname1);
          }
          if (null == Mdescription2) {
            entity.setNullDescription2();
          } else {
            entity.setDescription2(Mdescription2);
          }
          if (null == Mtname) {
            entity.setNullTname();
          } else {
            entity.setTname(Mtname);
          }
          if (null == Mname2) {
            entity.setNullName2();
          } else {
            entity.setName2(Mname2);
          }
          if (null == Mdescription1) {
            entity.setNullDescription1();
          } else {
            entity.setDescription1(Mdescription1);
          }
          if (null == Mdescription) {
            entity.setNullDescription();
          } else {
            entity.setDescription(Mdescription);
          }
          if (null == Mname6) {
            entity.setNullName6();
          } else {
            entity.setName6(Mname6);
          }
          if (null == Mdescription4) {
            entity.setNullDescription4();
          } else {
            entity.setDescription4(Mdescription4);
          }
          if (null == Mname3) {
            entity.setNullName3();
          } else {
            entity.setName3(Mname3);
          }
          if (null == Mdescription5) {
            entity.setNullDescription5();
          } else {
            entity.setDescription5(Mdescription5);
          }
          if (null == Mname) {
            entity.setNullName();
          } else {
            entity.setName(Mname);
          }

          // An SQLException from this insert reaches the catch below. On a pooled connection it
          // rolls back every row inserted earlier in the batch; it always rethrows.
          entity.insert(conn);
          itemResultado = new IGcssAccessConfigurationResult.GcssAccessConfiguration();
          // The result id is read back from the entity after the insert, giving one item per
          // inserted row in request order.
          itemResultado.setIdAccessConfiguration(new Long(entity.getIdAccessConfiguration()));
          lResult.addGcssAccessConfiguration(itemResultado);

          entity = null;
        }
        // For an empty request nothing is inserted, so a pooled connection commits an empty
        // transaction and an empty result is returned.
        if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
          conn.commit();
        }
      } catch (SQLException e) {
        Log.getInstance().error(e.toString());
        // Rolls back only a pooled connection; on an external one, the rows inserted so far stay
        // pending for the caller.
        if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
          conn.rollback();
        }
        throw e;
      }
    } finally {
      if (!lb_external_connection) { //Los servicios vienen con la conexion abierta
        try {
          // On success this follows a commit and has nothing to undo; the inner finally frees the
          // connection even if rollback throws.
          conn.rollback();
        } finally {
          Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
        }
      }
    }

    return lResult;



  }
}
