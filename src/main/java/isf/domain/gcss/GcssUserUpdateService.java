package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.gcss.GcssCompany;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.persistence.gcss.GcssUserHelper;
import isf.persistence.gcss.RecordNotFoundException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserFunctionalGroupInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssUserResultDOMImpl;
import isf.servlets.gcss.IGcssUserFunctionalGroupInsertExtendedRequest;
import isf.servlets.gcss.IGcssUserFunctionalGroupUpdateExtendedRequest;
import isf.servlets.gcss.IGcssUserResult;
import isf.servlets.gcss.IGcssUserUpdateExtendedRequest;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Clase encargada de gestionar la actualización de la entidad GCSS_USER
 * en la base de datos. Los servicios se identifican en la base de datos por su
 * clase Java, en este caso isf.domain.gcss.GcssUserUpdateService
 *
 * @see isf.servlets.Service
 *
 */
public class GcssUserUpdateService implements Service {
    /**
     * Profile to pick up the right database in the connection pool
     */
    private static final String DB_PROFILE = isf.domain.gcss.GcssProperties.getDBProfile ();

    /**
     * Auxiliary variable to indicate the java class error messages properties
     * bundle containing the resource bundle file name
     * @see java.util.ListResourceBundle
     */
    protected static final String strBundleClassName = "isf.domain.gcss.GcssUserUpdateServiceBundle";

    /**
     * Constante que contiene el id del error generado cuando no se encuentra
     * un entidad.
     */
    protected static final int ERR_CANT_FIND_ENTITY = 11;

    /**
     * Constante que contiene el id del error generado cuando existe ya
     * el login que se quiere asignar.
     */
     protected static final int ERR_LOGIN_EXIST = 12;

    /**
     * Constante que contiene el id del error generado cuando no se encuentra
     * el perfil al que se le quiere asociar el usuario.
     */
     protected static final int ERR_CANT_FIND_PROFILE = 13;

    /**
     * Constante que contiene el id del error generado cuando no se encuentra
     * el contexto de utilizacion al que se le quiere asociar el usuario.
     */
     protected static final int ERR_CANT_FIND_COMPANY = 14;


    ResourceBundle resourceBundle = null;

    boolean lb_noIdAccessConfiguration = false;

    /**
    * Flag indicating the kind of connection (new/shared) received in the execute method
    */
    boolean lb_external_connection = false;

    /**
    * Local database connection, shared with the caller when one is supplied
    */
    Connection conn = null;

    /**
    * Request user id as String
    */
    String ls_request_user_id = null;

    // ************************************************************************
    // constructors and initialization methods
    // ************************************************************************

    /**
     * Default constructor.
     */
    public GcssUserUpdateService () {}

    // ************************************************************************
    // GcssUserUpdateService interface methods
    // ************************************************************************

    /**
     * Metodo de entrada del servicio de actualización de una instancia o varias
     * del objeto UpdateGcssUserRequest que vienen en el objeto suministrado
     * contenido en la solicitud, usando una conexion ya abierta
     * @param request - Objeto que contiene los datos del objeto
     * UpdateGcssUserRequest para actualizar una o varias instancias en la base
     * de datos
     * @return - Devuelve el objeto resultado
     * @throws BusinessRuleException
     * @throws SQLException
     * @throws InvalidRequest
     * @throws InvalidResult
     * @throws GcgcCorruptedRegisterException
     */
    public Result execute (Request request, Connection new_conn, String new_ls_request_user_id)
        throws isf.servlets.BusinessRuleException, SQLException, isf.servlets.InvalidRequest,
        isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException,
        isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        conn = new_conn;
        ls_request_user_id = new_ls_request_user_id;
        lb_external_connection = true;
        return execute(request);
    }

    /*
     * Desarrollo de la lógica de negocio encargada de gestionar el servicio
     * de actualizacion de una instancia o varias instancias de la entidad GcssUser
     * en la base del sistema.
     */
    public Result execute (Request request)
        throws isf.servlets.BusinessRuleException, SQLException, isf.servlets.InvalidRequest,
        isf.servlets.InvalidResult, isf.persistence.GcgcCorruptedRegisterException,
        isf.servlets.MissingMandatoryFieldException, isf.servlets.InvalidValueFormatException
    {
        //auxiliary objects
        IGcssUserResult.GcssUser user_instance = null;

        //result object
        IGcssUserResult result_obtained = new GcssUserResultDOMImpl ();

        //old dates
        String password = null;
        Long user_id = null;
        String login_name = null;
        Long failed_authentif_attempts = null;
        Long id_access_configuration = null;
        String name = null;
        Long company_id = null;

        IGcssUserUpdateExtendedRequest request_extended = (IGcssUserUpdateExtendedRequest) request;
        //validate mandatory fields
        request_extended.validateMandatoryFields ();

        resourceBundle = ResourceBundle.getBundle (strBundleClassName, new Locale (request.getLanguage ().getLanguageCode (), request.getCountry ().getCountryCode ()));
        //peticion para actualizar el GcssUserFunctionalGroup
        GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl request_user_func_group_update = null;

        //peticion para insertar el GcssUserFunctionalGroup
        GcssUserFunctionalGroupInsertExtendedRequestDOMImpl request_user_func_group_insert = null;

        IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup gcss_user_func_group_insert = null;


        //objeto con el GcssUserFunctionalGroup para la actualizacion
        IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroup gcss_user_func_group_search = null;

        //objeto GcssFunctionalGroup para comprobar que el perfil existe en el sistema
        GcssFunctionalGroup functional_group = null;

        //new connection variable
        if (!lb_external_connection) conn = Pool.getInstance ().getConnection (DB_PROFILE, this.getClass ().getName ());

        //transaction initialization
        try
        {
            conn.setAutoCommit (false);

            //number of GcssUserUpdate instances received in the request
            int ll_number_of_GcssUserUpdate_instances_received = request_extended.getGcssUserCount ();

            //loop to update the users in the database
            for (int ll_index = 0; ll_index < ll_number_of_GcssUserUpdate_instances_received; ll_index++)
            {
                //auxiliaries
                IGcssUserUpdateExtendedRequest.GcssUser gcss_user = null;

                //each user decides on its own whether the profile is assigned
                lb_noIdAccessConfiguration = false;

                //get the user from the request
                gcss_user = request_extended.getGcssUser (ll_index);

                //read dates from request
                java.util.Date creation_utildate = gcss_user.getCreationDate ();
                password = gcss_user.getPassword ();
                user_id = gcss_user.getUserId();
                login_name = gcss_user.getLoginName();
                failed_authentif_attempts = gcss_user.getFailedAuthentifAttempts ();
                java.util.Date programmed_drop_utildate = gcss_user.getProgrammedDropDate ();
                java.util.Date next_authentification_utildate = gcss_user.getNextAuthentificationDate ();
                id_access_configuration = gcss_user.getIdAccessConfiguration ();
                name = gcss_user.getName();
                company_id = gcss_user.getCompanyId();

                //read the stored user from the database
                GcssUser gcssuser_return = GcssUser.read(conn,user_id);

                if (gcssuser_return == null)
                {
                    throw new isf.servlets.BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);
                }

                checkUniqueLogin(conn,login_name, gcssuser_return.getUserId());

                //fill Update Information Attributes
                gcssuser_return.setUpdateDate (new java.sql.Date (new java.util.Date ().getTime ()));
                gcssuser_return.setUpdateUser (request.getUser ().getId () + "");
                gcssuser_return.setUpdateProgram (this.getClass ().getName ());

                //fill the creation_date avoiding null values
                if (null == creation_utildate)
                    gcssuser_return.setNullCreationDate ();
                else
                    gcssuser_return.setCreationDate (new java.sql.Date (creation_utildate.getTime ()));

                //fill the password avoiding null values
                if (null == password)
                    gcssuser_return.setNullPassword ();
                else
                    gcssuser_return.setPassword (password);

                //fill the user_id avoiding null values
                if (null == user_id)
                    gcssuser_return.setNullUserId ();
                else
                    gcssuser_return.setUserId (user_id);

                //fill the login_name avoiding null values
                if (null == login_name)
                    gcssuser_return.setNullLoginName ();
                else
                    gcssuser_return.setLoginName (login_name);

                //fill the failed_authentif_attempts avoiding null values
                if (null == failed_authentif_attempts)
                    gcssuser_return.setNullFailedAuthentifAttempts ();
                else
                    gcssuser_return.setFailedAuthentifAttempts (failed_authentif_attempts);

                //fill the programmed_drop_date avoiding null values
                if (null == programmed_drop_utildate)
                    gcssuser_return.setNullProgrammedDropDate ();
                else
                    gcssuser_return.setProgrammedDropDate (new java.sql.Date (programmed_drop_utildate.getTime ()));

                //fill the next_authentification_date avoiding null values
                if (null == next_authentification_utildate)
                    gcssuser_return.setNullNextAuthentificationDate ();
                else
                    gcssuser_return.setNextAuthentificationDate (new java.sql.Date (next_authentification_utildate.getTime ()));

                //without id_access_configuration the profile assignment is skipped
                if (null == id_access_configuration)
                    lb_noIdAccessConfiguration = true;

                //fill the name avoiding null values
                if (null == name)
                    gcssuser_return.setNullName ();
                else
                    gcssuser_return.setName (name);

                if (null == company_id)
                    gcssuser_return.setNullCompanyId ();
                else
                {
                    int va_size_company = GcssCompany.search (conn, "COMPANY_ID = " + company_id, null).size();

                    if (va_size_company == 0)
                    {
                        throw new isf.servlets.BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_COMPANY), ERR_CANT_FIND_COMPANY);
                    }
                    else
                    {
                        gcssuser_return.setCompanyId (company_id);
                    }
                }

                //update the gcss_user
                gcssuser_return.update (conn);

                //insert the user in the xml of return
                user_instance = new IGcssUserResult.GcssUser ();

                //** Actualizar o insertar el objeto GcssUserFunctionalGroup.
                if (!lb_noIdAccessConfiguration)
                {
                    //comprobar que existe el GcssFunctionalGroup pedido
                    functional_group = GcssFunctionalGroup.read(conn, id_access_configuration);
                    if (functional_group == null)
                    {
                        throw new isf.servlets.BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_PROFILE), ERR_CANT_FIND_PROFILE);
                    }

                    int va_size_user_functional_group = GcssUserFunctionalGroup.search (conn, "USER_ID = " + user_id, null).size();

                    //el usuario no tiene todavia ningun GcssUserFunctionalGroup
                    if (va_size_user_functional_group == 0)
                    {
                        //peticion para insertar el GcssUserFunctionalGroup
                        request_user_func_group_insert = new GcssUserFunctionalGroupInsertExtendedRequestDOMImpl (XMLHelper.stringToDOM ("<content/>"));

                        gcss_user_func_group_insert = new IGcssUserFunctionalGroupInsertExtendedRequest.GcssUserFunctionalGroup();

                        gcss_user_func_group_insert.setFunctionalGroupId(id_access_configuration);
                        gcss_user_func_group_insert.setUserId(user_id);
                        gcss_user_func_group_insert.setAssignmentDate(new Date());
                        gcss_user_func_group_insert.setLastAssignmentDate(new Date());

                        request_user_func_group_insert.addGcssUserFunctionalGroup(gcss_user_func_group_insert);

                        GcssUserFunctionalGroupInsertService group_service = new GcssUserFunctionalGroupInsertService ();
                        group_service.execute (request_user_func_group_insert, conn, request.getUser ().getId () + "");
                    }
                    else
                    {
                        //peticion para actualizar el GcssUserFunctionalGroup
                        request_user_func_group_update = new GcssUserFunctionalGroupUpdateExtendedRequestDOMImpl (XMLHelper.stringToDOM ("<content/>"));

                        //objeto con el GcssUserFunctionalGroup para la actualizacion
                        gcss_user_func_group_search = new IGcssUserFunctionalGroupUpdateExtendedRequest.GcssUserFunctionalGroup();

                        gcss_user_func_group_search.setFunctionalGroupId(id_access_configuration);
                        gcss_user_func_group_search.setUserId(new Long(gcssuser_return.getUserId()));
                        gcss_user_func_group_search.setAssignmentDate(new Date());
                        gcss_user_func_group_search.setLastAssignmentDate(new Date());

                        request_user_func_group_update.addGcssUserFunctionalGroup(gcss_user_func_group_search);

                        GcssUserFunctionalGroupUpdateService group_service = new GcssUserFunctionalGroupUpdateService ();
                        group_service.execute (request_user_func_group_update, conn, request.getUser ().getId () + "", request.getLanguage ().getLanguageCode (), request.getCountry ().getCountryCode ());
                    }
                }

                user_instance.setUserId (new Long(gcssuser_return.getUserId ()));

                result_obtained.addGcssUser (user_instance);

            } // for
            //commit transaction
            if (!lb_external_connection) conn.commit ();
        }
        catch (SQLException e)
        {
            Log.getInstance ().error (e.toString ());
            conn.rollback ();
            throw e;
        }
        //always free the connection stream
        finally
        {
            //rollback transaction
            if (!lb_external_connection)
            {
                try
                {
                    conn.rollback ();//should be useless
                }
                finally
                {
                    Pool.getInstance ().freeConnection (DB_PROFILE, this.getClass ().getName (), conn);
                }
            }
        }// finally

        return result_obtained;
    }

    /**
     * Checks that the login name is not already used by another user.
     */
    protected void checkUniqueLogin(Connection connection, String loginName, long userId)
        throws isf.servlets.BusinessRuleException, java.sql.SQLException
    {
        try
        {
            long als_user_id = GcssUserHelper.getUserByLoginName(connection, loginName).getId();
            if (als_user_id > 0 /*It exists a login with this user*/
                && als_user_id != userId /*It isn't the modifiable user*/)
            {
                throw new isf.servlets.BusinessRuleException(resourceBundle.getString("" + ERR_LOGIN_EXIST), ERR_LOGIN_EXIST);
            }
        }
        catch(RecordNotFoundException ex) {}
    }

} // end of GcssUserUpdateService
