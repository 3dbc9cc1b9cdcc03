package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserFunctionalGroupResultDOMImpl;
import isf.servlets.gcss.IGcssUserFunctionalGroupResult;
import isf.servlets.gcss.IGcssUserFunctionalGroupUpdateExtendedRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
* Implementación del servicio de modificación de registros de la entidad GcssUserFunctionalGroup.
*/

public class GcssUserFunctionalGroupUpdateService implements Service  {

	/**Perfil de conexión a la base de datos*/
	private static final String DB_PROFILE = GcssProperties.getDBProfile();

	/**Nombre del bundle con las entradas de los mensajes de error del servicio*/
	protected static final String strBundleClassName = "isf.domain.gcss.GcssUserFunctionalGroupUpdateServiceBundle";

	/**Posición dentro del bundle del mensaje de error no se encuentra el registro a modificar*/
	protected static final int ERR_CANT_FIND_ENTITY = 11;

	/**True si se ha obtenido una conexión externa a la base de datos*/
	boolean lb_external_connection = false;

	/**Conexión con la base de datos*/
	Connection conn = null;

	/**Identificador del usuario que hace la petición*/
	String ls_request_user_id = null;

	/**Código de país de la petición*/
	String ls_request_country_code = null;

	/**Código de idioma de la petición*/
	String ls_request_language_code = null;

	/**
	* Ejecuta el servicio para modificar un registro en la entidad GcssUserFunctionalGroup. Modifica el o los registros
	* cuya clave coincide con la pasada en request y los actualiza con el resto de atributos que se encuentren en
	* request. Devuelve el registro actualizado.
	* Este método debe ser utilizado cuando se está trabajando con una conexión externa, junto con otros servicios.
	* @param r		Datos para modificar el registro.
	* @param con		Conexión con la base de datos.
 	* @param str_user_id		Identificador del usuario que realiza la modificación del registro.
	* @throws BusinessRuleException		Excepción de la lógica de negocio de la aplicación y mensaje de error comprensible
	* cuando ocurre algún error de la lógica de negocio
	*
	* @throws GcgcCorruptedRegisterException	Excepción que se lanza cuando el objeto persistente que devuelve
	* SQL está corrupto.
	* @throws InvalidResult	Se lanza cuando volcado de atributos a XML está mal formado.
	* @throws InvalidRequest	Se lanza cuando volcado de atributos de XML está mal formado o si faltan atributos
	* obligatorios.
	* @throws SQLException		Se lanza cuando hay algún problema con el sistemas gestor de bases de datos.
	* @return	Los datos del documento modificado.
	*/
	public Result execute(Request r, Connection con, String str_user_id, String str_lang_id, String str_country_id)
		throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
		MissingMandatoryFieldException, InvalidValueFormatException {

		conn = con;
		ls_request_user_id = str_user_id;
		ls_request_country_code = str_country_id;
		ls_request_language_code = str_lang_id;

		lb_external_connection = true;

		return execute(r);
	}

	/**
	* Ejecuta el servicio para modificar un registro en la entidad GcssUserFunctionalGroup. Modifica el o los registros
	* cuya clave coincide con la pasada en request y los actualiza con el resto de atributos que se encuentren en
	* request. Devuelve el registro actualizado.
	* @param r		Datos para modificar el registro, incluida la entidad Seguridad.Usuario con los datos
	* de la persona que solicita el servicio (para guardarlo por trazabilidad)
	* @throws BusinessRuleException		Excepción de la lógica de negocio de la aplicación y mensaje de error comprensible
	* cuando ocurre algún error de la lógica de negocio
	*
	* @throws GcgcCorruptedRegisterException	Excepción que se lanza cuando el objeto persistente que devuelve
	* SQL está corrupto.
	* @throws InvalidResult	Se lanza cuando volcado de atributos a XML está mal formado.
	* @throws InvalidRequest	Se lanza cuando volcado de atributos de XML está mal formado o si faltan atributos
	* obligatorios.
	* @throws SQLException		Se lanza cuando hay algún problema con el sistemas gestor de bases de datos.
	* @return	Los datos del documento modificado.
	*/
	public Result execute(Request r) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult,
	GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {

		IGcssUserFunctionalGroupResult result = null;
		IGcssUserFunctionalGroupUpdateExtendedRequest request = null;

		IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroup requestGcssUserFunctionalGroup = null;
		long requestGcssUserFunctionalGroupCount;
		IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup resultGcssUserFunctionalGroup = null;

		ResourceBundle resourceBundle = null;
		GcssUserFunctionalGroup gcgcGcssUserFunctionalGroup = null;

		result = new GcssUserFunctionalGroupResultDOMImpl();
		request = (IGcssUserFunctionalGroupUpdateExtendedRequest)r;
		request.validateMandatoryFields();

		Long longUserId = null;
		Date date_assignmentDate = null;
		Long longFunctionalGroupId = null;
		Date date_lastAssignmentDate = null;

		if(ls_request_language_code == null) {
			ls_request_language_code = r.getLanguage().getLanguageCode();
			ls_request_country_code = r.getCountry().getCountryCode();
		}

		// Carga los mensajes de error del locale.
		resourceBundle = ResourceBundle.getBundle(GcssUserFunctionalGroupUpdateService.strBundleClassName,
			new Locale(ls_request_language_code, ls_request_country_code));

		Date updateDate = null;
		String updateUser = null;
		String updateProgram = null;

		if(!lb_external_connection)
			conn = Pool.getInstance().getConnection(DB_PROFILE, getClass().getName());

		// Actualiza cada uno de los registros borrándolo y volviéndolo a insertar con los atributos del XML.
		try {
			conn.setAutoCommit(false);

			requestGcssUserFunctionalGroupCount = request.getGcssUserFunctionalGroupCount();

			for(int index_gcssUserFunctionalGroup=0; index_gcssUserFunctionalGroup <
			requestGcssUserFunctionalGroupCount; index_gcssUserFunctionalGroup++) {

				requestGcssUserFunctionalGroup = request.getGcssUserFunctionalGroup(index_gcssUserFunctionalGroup);

				longUserId = requestGcssUserFunctionalGroup.getUserId();
				date_assignmentDate = requestGcssUserFunctionalGroup.getAssignmentDate();
				longFunctionalGroupId = requestGcssUserFunctionalGroup.getFunctionalGroupId();
				date_lastAssignmentDate = requestGcssUserFunctionalGroup.getLastAssignmentDate();

				StringBuffer sbWFC = new StringBuffer();
				sbWFC.append("USER_ID").append(" =").append(longUserId.longValue());

				// El vínculo con el grupo pedido se prefiere; si no existe se reemplaza el primero del usuario.
				Vector v = GcssUserFunctionalGroup.search(conn, sbWFC.toString() + " AND FUNCTIONAL_GROUP_ID = " + longFunctionalGroupId, null);
				if(v.size() == 0)
					v = GcssUserFunctionalGroup.search(conn, sbWFC.toString(), null);

				if(v.size() == 0)
					throw new BusinessRuleException(resourceBundle.getString(""+ERR_CANT_FIND_ENTITY),
						ERR_CANT_FIND_ENTITY);

				gcgcGcssUserFunctionalGroup = (GcssUserFunctionalGroup)v.firstElement();
				gcgcGcssUserFunctionalGroup.delete(conn);

				if(null == gcgcGcssUserFunctionalGroup)
					throw new BusinessRuleException(resourceBundle.getString(""+ERR_CANT_FIND_ENTITY),
						ERR_CANT_FIND_ENTITY);

				updateDate = new java.sql.Date((new Date()).getTime());
				gcgcGcssUserFunctionalGroup.setUpdateDate(updateDate);

				// Si el id de usuario llega vacío se obtiene de request.
				if(ls_request_user_id == null)
					updateUser = r.getUser().getId() + "";
				else
					updateUser = ls_request_user_id;

				gcgcGcssUserFunctionalGroup.setUpdateUser(updateUser);

				updateProgram = this.getClass().getName();
				gcgcGcssUserFunctionalGroup.setUpdateProgram(updateProgram);

				if(null == longUserId)
					gcgcGcssUserFunctionalGroup.setNullUserId();
				else
					gcgcGcssUserFunctionalGroup.setUserId(longUserId);

				if(null == date_assignmentDate)
					gcgcGcssUserFunctionalGroup.setNullAssignmentDate();
				else
				{
                                        java.sql.Date date_sql_assignmentDate = new java.sql.Date(date_assignmentDate.getTime());
					gcgcGcssUserFunctionalGroup.setAssignmentDate(date_sql_assignmentDate);
				}

				if(null == longFunctionalGroupId)
					gcgcGcssUserFunctionalGroup.setNullFunctionalGroupId();
				else
					gcgcGcssUserFunctionalGroup.setFunctionalGroupId(longFunctionalGroupId);

				if(null == date_lastAssignmentDate)
					gcgcGcssUserFunctionalGroup.setNullLastAssignmentDate();
				else
				{
					java.sql.Date date_sql_lastAssignmentDate = new java.sql.Date(date_lastAssignmentDate.getTime());
					gcgcGcssUserFunctionalGroup.setLastAssignmentDate(date_sql_lastAssignmentDate);
				}

				// el usuario y las fechas finalmente se actualizan
				gcgcGcssUserFunctionalGroup.setCreateDate(new java.sql.Date((new Date()).getTime()));
				gcgcGcssUserFunctionalGroup.setUpdateDate(new java.sql.Date((new Date()).getTime()));
				gcgcGcssUserFunctionalGroup.setUpdateUser(updateUser);
				gcgcGcssUserFunctionalGroup.setUpdateProgram(updateProgram);

				gcgcGcssUserFunctionalGroup.insert(conn);

				resultGcssUserFunctionalGroup = new IGcssUserFunctionalGroupResult.GcssUserFunctionalGroup();

				resultGcssUserFunctionalGroup.setUserId(new Long(gcgcGcssUserFunctionalGroup.getUserId()));
				resultGcssUserFunctionalGroup.setFunctionalGroupId(new Long(gcgcGcssUserFunctionalGroup.
					getFunctionalGroupId()));


				result.addGcssUserFunctionalGroup(resultGcssUserFunctionalGroup);

			} // fin for

			if(!lb_external_connection)
				conn.commit();
		}
		catch(SQLException sqle) {
			Log.getInstance().error(sqle.toString());
			conn.rollback();
			throw sqle;
		} finally {
			if(!lb_external_connection) {
				try {
					conn.rollback();
				} finally {
					Pool.getInstance().freeConnection(DB_PROFILE, getClass().getName(), conn);
				}
			}
		}

		return result;

	}

} //class GcssUserFunctionalGroupUpdateService
