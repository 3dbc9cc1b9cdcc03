package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompany;
import isf.persistence.gcss.GcssCompanyCustomization;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserHelper;
import isf.persistence.gcss.RecordNotFoundException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserCustomizationInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssUserFunctionalGroupInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssUserResultDOMImpl;
import isf.servlets.gcss.IGcssUserCustomizationInsertExtendedRequest;
import isf.servlets.gcss.IGcssUserFunctionalGroupInsertExtendedRequest;
import isf.servlets.gcss.IGcssUserInsertRequest;
import isf.servlets.gcss.IGcssUserResult;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
* Implementación del servicio de inserción de registros de la entidad GcssUser.
*/

public class GcssUserInsertService implements Service  {

	ResourceBundle resourceBundle = null;
	/**Perfil de conexión a la base de datos*/
	private static final String DB_PROFILE = GcssProperties.getDBProfile();
	/**Nombre del bundle con las entradas para el servicio*/
	protected static final String strBundleClassName = "isf.domain.gcss.GcssUserUpdateServiceBundle";
	/**Posición del mensaje de error que indica que el login ya existe*/
	protected static final int ERR_LOGIN_EXIST = 12;
	/**Posición del mensaje de error que indica que la company no se ha encontrado*/
	protected static final int ERR_CANT_FIND_COMPANY = 14;

	/**True si se ha obtenido una conexión externa a la base de datos*/
	boolean lb_external_connection = false;

	/**Conexión con la base de datos*/
	Connection conn = null;

	/**Identificador del login del usuario que hace la petición*/
	String ls_request_user_id = null;

	/**
	* Ejecuta el servicio para insertar un registro en la entidad GcssUser.
	* Realiza la inserción del documento con los atributos cargados en request. Devuelve el documento insertado.
	* Este método debe utilizarse cuando se quiere controlar la conexión con la base de datos fuera del servicio
	* @param r		Los datos del registro a insertar.
	* @param con		La conexión externa a la base de datos.
  	* @param str_user_id		El id del usuario que realiza la inserción.
	* @throws BusinessRuleException		Excepción de la lógica de negocio de la aplicación y mensaje de error comprensible
	* cuando ocurre algún error de la lógica de negocio
	* @throws SQLException		Se lanza cuando hay algún problema con el sistemas gestor de bases de datos.
	* @throws InvalidResult	Se lanza cuando volcado de atributos a XML está mal formado. 
   	* @throws InvalidRequest	Se lanza cuando volcado de atributos de XML está mal formado.
	* @throws GcgcCorruptedRegisterException	Excepción que se lanza cuando el objeto persistente que devuelve
	* SQL está corrupto.
	* @return	Los datos de los registros insertados.
	*/
	public Result execute(Request r, Connection con, String str_user_id) throws BusinessRuleException,
		SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException,
		InvalidValueFormatException {

		conn = con;
		lb_external_connection = true;
		ls_request_user_id = str_user_id;

		return execute(r);
	}


	/**
	* Ejecuta el servicio para insertar un registro en la entidad GcssUser.
	* Realiza la inserción del documento con los atributos cargados en request. Devuelve el documento insertado.
	* @param r		Los datos del registro a insertar, incluida la entidad Seguridad.Usuario
	* con los datos de la persona que solicita el servicio (para guardarlo por trazabilidad)
	* @throws BusinessRuleException		Excepción de la lógica de negocio de la aplicación y mensaje de error comprensible
	* cuando ocurre algún error de la lógica de negocio
	* @throws SQLException		Se lanza cuando hay algún problema con el sistemas gestor de bases de datos.
	* @throws InvalidResult	Se lanza cuando volcado de atributos a XML está mal formado. 
   	* @throws InvalidRequest	Se lanza cuando volcado de atributos de XML está mal formado.
	* @throws GcgcCorruptedRegisterException	Excepción que se lanza cuando el objeto persistente que devuelve
	* SQL está corrupto.
	* @return	Los datos de los registros insertados.
	*/
	public Result execute(Request r)
		throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,
		MissingMandatoryFieldException, InvalidValueFormatException {

		IGcssUserResult result = null;
		IGcssUserInsertRequest request = null;
		IGcssUserResult.GcssUser resultGcssUser = null;
		IGcssUserInsertRequest.GcssUser requestGcssUser = null;
		GcssUser gcgcGcssUser = null;

		result = new GcssUserResultDOMImpl();
		request = (IGcssUserInsertRequest) r;
		request.validateMandatoryFields();

		resourceBundle = ResourceBundle.getBundle(
			GcssUserInsertService.strBundleClassName,
			new Locale(r.getLanguage().getLanguageCode(), r.getCountry().getCountryCode())
			);

		Date creationDate = null;
		String password = null;
		String loginName = null;
		Long longFailedAuthentifAttempts = null;
		Date programmedDropDate = null;
		Date nextAuthentificationDate = null;
		Long idAccessConfiguration = null;
		String name = null;
		Long companyId = null;

		int requestGcssUserCount = 0;
		boolean asignarFuncionalGroup = true;

		if(!lb_external_connection)
			conn = Pool.getInstance().getConnection(DB_PROFILE, getClass().getName());

		try {

			conn.setAutoCommit(false);

			requestGcssUserCount = request.getGcssUserCount();
			for(int index_gcssUser=0; index_gcssUser < requestGcssUserCount; index_gcssUser++) {

				requestGcssUser = request.getGcssUser(index_gcssUser);

				creationDate = requestGcssUser.getCreationDate();
				password = requestGcssUser.getPassword();
				loginName = requestGcssUser.getLoginName();
				longFailedAuthentifAttempts = requestGcssUser.getFailedAuthentifAttempts();
				programmedDropDate = requestGcssUser.getProgrammedDropDate();
				nextAuthentificationDate = requestGcssUser.getNextAuthentificationDate();
				idAccessConfiguration = requestGcssUser.getIdAccessConfiguration();
				name = requestGcssUser.getName();
				companyId = requestGcssUser.getCompanyId();
				gcgcGcssUser = new GcssUser();
				gcgcGcssUser.newId();
				gcgcGcssUser.setCreateDate(new java.sql.Date((new Date()).getTime()));
				gcgcGcssUser.setUpdateDate(new java.sql.Date((new Date()).getTime()));
				gcgcGcssUser.setUpdateUser(r.getUser().getId() + "");
				gcgcGcssUser.setUpdateProgram(this.getClass().getName());

				this.checkUniqueLogin(conn, r, loginName, gcgcGcssUser.getUserId());

				if(null == creationDate)
					gcgcGcssUser.setNullCreationDate();
				else {
					java.sql.Date date_sql_creationDate = new java.sql.Date(creationDate.getTime());
					gcgcGcssUser.setCreationDate(date_sql_creationDate);
				}
				if(null == password)
					gcgcGcssUser.setNullPassword();
				else
					gcgcGcssUser.setPassword(password);
				if(null == loginName)
					gcgcGcssUser.setNullLoginName();
				else
					gcgcGcssUser.setLoginName(loginName);
				if(null == longFailedAuthentifAttempts)
					gcgcGcssUser.setNullFailedAuthentifAttempts();
				else
					gcgcGcssUser.setFailedAuthentifAttempts(longFailedAuthentifAttempts);
				if(null == programmedDropDate)
					gcgcGcssUser.setNullProgrammedDropDate();
				else {
					java.sql.Date date_sql_programmedDropDate = new java.sql.Date(programmedDropDate.getTime());
					gcgcGcssUser.setProgrammedDropDate(date_sql_programmedDropDate);
				}
				if(null == nextAuthentificationDate)
					gcgcGcssUser.setNullNextAuthentificationDate();
				else {
					java.sql.Date date_sql_nextAuthentificationDate =
						new java.sql.Date(nextAuthentificationDate.getTime());
					gcgcGcssUser.setNextAuthentificationDate(date_sql_nextAuthentificationDate);
				}

				if(null == name)
					gcgcGcssUser.setNullName();
				else
					gcgcGcssUser.setName(name);

				if(null == companyId) {
					gcgcGcssUser.setNullCompanyId();
				} else {
					StringBuffer sbWFC = new StringBuffer();
					sbWFC.append("COMPANY_ID").append(" = ").append(companyId);

					Vector v = GcssCompany.search(conn, sbWFC.toString(), null);
					if(v.size() == 0)
						throw new BusinessRuleException(resourceBundle.getString(""+ERR_CANT_FIND_COMPANY),
							ERR_CANT_FIND_COMPANY);

					gcgcGcssUser.setCompanyId(companyId);
				}

				gcgcGcssUser.insert(conn);

				resultGcssUser = new IGcssUserResult.GcssUser();
				resultGcssUser.setUserId(new Long(gcgcGcssUser.getUserId()));
				result.addGcssUser(resultGcssUser);

				// Para el idAccessConfiguration de GcssUser se mira si en FunctionalGroup hay alguno con el mismo id.
				// Si no lo hay no se asigna, si lo hay se crea el xml y se llama a GcssUserFunctionalGroupInsertService
				asignarFuncionalGroup = true;
				if(null == idAccessConfiguration) {
					asignarFuncionalGroup = false;
				} else {
					GcssFunctionalGroup gcssFG = null;

					gcssFG = GcssFunctionalGroup.read(conn, idAccessConfiguration);

					if(gcssFG == null)
						asignarFuncionalGroup = false;
				}

				/*hay un idAccessConfiguration de FunctionalGroup con el mismo id que el de User*/

				if(asignarFuncionalGroup) {
					GcssUserFunctionalGroupInsertService insertGcssUserFunctionalGroup = new
					GcssUserFunctionalGroupInsertService();

					GcssUserFunctionalGroupInsertExtendedRequestDOMImpl requestGcssUserFunctionalGroup =
					new GcssUserFunctionalGroupInsertExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));

					IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup
					requestGcssUserFunctionalGroupNew = new
					IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup();

					requestGcssUserFunctionalGroupNew.setFunctionalGroupId(idAccessConfiguration);
					requestGcssUserFunctionalGroupNew.setUserId(new Long(gcgcGcssUser.getUserId()));
					requestGcssUserFunctionalGroupNew.setAssignmentDate(new Date());
					requestGcssUserFunctionalGroupNew.setLastAssignmentDate(new Date());

					requestGcssUserFunctionalGroup.addGcssUserFunctionalGroup(requestGcssUserFunctionalGroupNew);
					insertGcssUserFunctionalGroup.execute(requestGcssUserFunctionalGroup, conn,
						r.getUser().getId() + "");

				} // fin if(asignarFuncionalGroup)

				/*Aplicar la customización del usuario*/
				GcssUserCustomizationInsertService insertGcssUserCustomization = new GcssUserCustomizationInsertService();

				GcssUserCustomizationInsertExtendedRequestDOMImpl requestGcssUserCustomization =
				new GcssUserCustomizationInsertExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));

				IGcssUserCustomizationInsertExtendedRequest.GcssUserCustomization requestGcssUserCustomizationNew =
				(new IGcssUserCustomizationInsertExtendedRequest.GcssUserCustomization());

				StringBuffer sbWFC = new StringBuffer();
				sbWFC.append("COMPANY_ID").append(" = ").append(gcgcGcssUser.getCompanyId());

				String customization = "";
				Vector v = GcssCompanyCustomization.search(conn, sbWFC.toString(), null);
				if(v.size() == 0)
					customization = "";
				else {
					GcssCompanyCustomization gcgcGcssCompanyCustomization = (GcssCompanyCustomization)
					v.firstElement();
					customization = gcgcGcssCompanyCustomization.getCustomization();
				}

				requestGcssUserCustomizationNew.setCustomization(customization);

				requestGcssUserCustomizationNew.setUserId(new Long(gcgcGcssUser.getUserId()));

				requestGcssUserCustomization.addGcssUserCustomization(requestGcssUserCustomizationNew);
				insertGcssUserCustomization.execute(requestGcssUserCustomization, conn, r.getUser().getId() + "");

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

	} // fin execute

	protected void checkUniqueLogin(Connection connection, Request request, String loginName, long userId)
		throws BusinessRuleException, SQLException, InvalidRequest {
		ResourceBundle resourceBundle = null;
		try {
			long loginId = -1;
			loginId = GcssUserHelper.getUserByLoginName(connection, loginName).getId();
			//si encontramos al usuario con ese login, pero no es el mismo, no se puede modificar
			if(loginId > 0 && loginId != userId) {
				resourceBundle = ResourceBundle.getBundle(
						strBundleClassName,
						new Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode())
						);

				throw new BusinessRuleException(
					resourceBundle.getString("" + ERR_LOGIN_EXIST),
					ERR_LOGIN_EXIST
					);
			}
		} catch(RecordNotFoundException exception) {
			//no hay usuario con ese login, por tanto podemos hacer la modificacion.
		}

	} //checkUniqueLogin

}
