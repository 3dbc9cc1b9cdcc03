package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssAccessConfiguration;
import isf.persistence.gcss.GcssCompany;
import isf.persistence.gcss.GcssCompanyCustomization;
import isf.persistence.gcss.GcssCompanyMenu;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserCustomization;
import isf.persistence.gcss.GcssUserRedirection;
import isf.servlets.BusinessRuleException;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssCompanyResourceUpdateResultDOMImpl;
import isf.servlets.gcss.IGcssCompanyAuxiliaryUpdateRequest;
import isf.servlets.gcss.IGcssCompanyResourceUpdateResult;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Applies menu, customization and redirection updates to one or more companies in a single
 * transaction. Each of the three parts runs only when its field in the request entry is non-null.
 */
public class GcssCompanyAuxiliaryUpdateService implements Service {
	private static final String DB_PROFILE = GcssProperties.getDBProfile();
	/** The name of the bundle to use for looking up
	*  messages in the proper language and country.  The format
	*  is: <package name>.<bundle class name>. */
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyAuxiliaryUpdateServiceBundle";
	//The error codes used by this service
	protected static final int ERR_CANT_FIND_ENTITY = 11;
	protected static final int ERR_XML_BAD_FORMAT = 12;
	/**
	 * Customization option value that merges selected company keys into each user's existing
	 * customization instead of replacing it.
	 */
	protected static final long OPTION = 1;
	/**
	 * True when the caller supplied the connection. In that case this service does not take a
	 * pooled connection, commit or free it, and rolls back only when an SQLException is caught.
	 */
	boolean lb_external_connection = false;
	Connection conn = null;
	/**
	 * When set, this id is recorded as the update user instead of the request user's id.
	 */
	String ls_request_user_id = null;
    
	public GcssCompanyAuxiliaryUpdateService() {
		super();
	}


	/**
	 * Runs on a connection owned by the caller. These fields stay set on this instance, so a later
	 * execute(Request) on the same instance reuses this connection and user.
	 */
	public Result execute(Request request,Connection connection,String ls_user_id) 
	throws BusinessRuleException, SQLException, InvalidRequest, 
		   InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException{
		conn = connection;
		lb_external_connection = true;
		ls_request_user_id = ls_user_id;
		return execute(request);
	}

	/**
	 * Every entry must name an existing company, or the whole batch ends with a
	 * BusinessRuleException. The result holds one entry per request entry, in request order.
	 */
	public Result execute(Request request) 
	throws BusinessRuleException, SQLException, InvalidRequest, 
		   InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException{
		Result result = null;
		IGcssCompanyAuxiliaryUpdateRequest typeRequest = null;
		IValidable  reqVal = null;
		ResourceBundle resBundle = null;
		//Entidades
		GcssAccessConfiguration entGcssAccessConfiguration = null;
		GcssCompany entGcssCompany = null;
		GcssFunctionalGroup entGcssFunctionalGroup = null;
		GcssUser entGcssUser = null;
		GcssCompanyCustomization entGcssCompanyCustomization = null;
		GcssUserCustomization entGcssUserCustomization = null;
		GcssCompanyMenu entGcssCompanyMenu = null;
		GcssUserRedirection entGcssUserRedirection = null;
		//Parametros
		Long lLongCompanyId = null;
		String lStrCustomizationInfo = null;
		String lStrMenuInfo = null;
		String lStrRedirectionInfo = null;
		Long lLongCustomizationOptionUpdate = null;
		Long pkToReturn = null;
		//Parametros de salida
		IGcssCompanyResourceUpdateResult typeResult = null;
		Iterator it = null;

		try {
			//initialize result containerto be returned
			result =  new GcssCompanyResourceUpdateResultDOMImpl();
			typeRequest = (IGcssCompanyAuxiliaryUpdateRequest)request;
			reqVal = typeRequest;
			reqVal.validateMandatoryFields();
			// The bundle is chosen from the request's language and country, and it must contain
			// keys "11" and "12".
			resBundle = ResourceBundle.getBundle (strBundleClassName, 
												  new Locale (request.getLanguage().getLanguageCode(), 
															  request.getCountry().getCountryCode()));
			
			entGcssAccessConfiguration = null;
			entGcssCompany = null;
			entGcssFunctionalGroup = null;
			entGcssUser = null;
			entGcssCompanyCustomization = null;
			entGcssUserCustomization = null;
			entGcssCompanyMenu = null;
			entGcssUserRedirection = null;
			pkToReturn = null;
			lLongCompanyId = null;

			lStrCustomizationInfo = null;
			lStrMenuInfo = null;
			lStrRedirectionInfo = null;
			
			if(!lb_external_connection)
          	 conn = Pool.getInstance().getConnection(DB_PROFILE,getClass().getName()); 

			try {
            	 // Auto-commit is off so that all entries of the batch commit or roll back
            	 // together.
            	 conn.setAutoCommit(false);
				 // 1..* primaryInputParameters
				int liCountGcssCompanyResourceUpdate = typeRequest.getGcssCompanyResourceUpdateCount();
				for (int index = 0; index < liCountGcssCompanyResourceUpdate; index++) {
					// initialize entity an preset parameters to null		
					entGcssCompanyCustomization = null;
					entGcssCompanyMenu = null;
					entGcssFunctionalGroup = null;
					entGcssUser = null;
					entGcssUserCustomization = null;
					entGcssAccessConfiguration = null;
					pkToReturn = null;
					// primary  input parameters
					IGcssCompanyAuxiliaryUpdateRequest.GcssCompanyResourceUpdate entityToUpdate = typeRequest.getGcssCompanyResourceUpdate(index);
					// assign the input parameters
					lLongCompanyId = entityToUpdate.getCompanyId();
					lStrMenuInfo = entityToUpdate.getMenuInfo();
					lStrCustomizationInfo = entityToUpdate.getCustomizationInfo();
					lStrRedirectionInfo = entityToUpdate.getRedirectionInfo();
					lLongCustomizationOptionUpdate = entityToUpdate.getCustomizationOptionUpdate();
					// read the primary entity
					entGcssCompany = GcssCompany.read(conn, lLongCompanyId);
					// A missing company ends the whole batch. With a pooled connection, the
					// finally block undoes earlier entries; with a caller-owned connection, that
					// is left to the caller.
					if(entGcssCompany == null)
						throw new BusinessRuleException(resBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);
					//mapinig the return object
					IGcssCompanyResourceUpdateResult.GcssCompanyResourceUpdate tempGcssCompanyResourceUpdate = new IGcssCompanyResourceUpdateResult.GcssCompanyResourceUpdate();

					// Manten de menu
					if (lStrMenuInfo != null) {
						// A menu row must already exist for the company; this service only updates
						// it.
						entGcssCompanyMenu = GcssCompanyMenu.read(conn, lLongCompanyId);
						
						// Set update fields at WOA
						entGcssCompanyMenu.setUpdateDate(new Date(new java.util.Date().getTime()));
						entGcssCompanyMenu.setUpdateProgram(this.getClass().getName());
						// The caller-supplied user id takes precedence over the request user's id.
						// The customization, access configuration and redirection audit fields
						// follow the same rule.
						if(ls_request_user_id == null)
							entGcssCompanyMenu.setUpdateUser("" + request.getUser().getId());
						else
							entGcssCompanyMenu.setUpdateUser(ls_request_user_id);
						// Comprobacion correcto formato del parametro menu_info
						if(XMLHelper.stringToDOM(lStrMenuInfo) == null){
							// Menu text is stored only if XMLHelper.stringToDOM returns a
							// document. Otherwise the batch ends with error 12.
							throw new BusinessRuleException(resBundle.getString("" + ERR_XML_BAD_FORMAT), ERR_XML_BAD_FORMAT);
						}
						entGcssCompanyMenu.setMenu(lStrMenuInfo);	
						
						// Update entity instances
						entGcssCompanyMenu.update(conn);
						// Fill out the primary key of the instance
						pkToReturn = new Long(entGcssCompanyMenu.getCompanyId());
					}
					// Manten de customizacion
					if (lStrCustomizationInfo != null) {
						// A customization row must already exist for the company.
						entGcssCompanyCustomization = GcssCompanyCustomization.read(conn, lLongCompanyId);
						
						// Set update fields at WOA
						entGcssCompanyCustomization.setUpdateDate(new Date(new java.util.Date().getTime()));
						if(ls_request_user_id == null)
							entGcssCompanyCustomization.setUpdateUser("" + request.getUser().getId());
						else
							entGcssCompanyCustomization.setUpdateUser(ls_request_user_id);
						entGcssCompanyCustomization.setUpdateProgram(this.getClass().getName());
						
						// Obtengo toda la customizacion (Si lStrCustomizationInfo es nulo representa que se desea borrar la customizacion
						if(null == lStrCustomizationInfo){
							entGcssCompanyCustomization.setNullCustomization();
						}else{
							// PROPAGAR CAMBIOS A LA CUSTOMIZATION DE USUARIO
							//Colecciones
							Collection usersCollectionToCustomize = null;
							java.util.Map mapCustomizacionPropertiesUser = null;
							java.util.Map mapCustomizacionPropertiesToCopy = null;
       						
							// Every user of the company gets a customization update before the
							// company row itself is written.
							usersCollectionToCustomize = GcssUser.search(conn,"COMPANY_ID = " + lLongCompanyId,null);
							// Proceso coleccion de usuarios
							if(usersCollectionToCustomize.size()!= 0){
								it = usersCollectionToCustomize.iterator();
								// Iterate over  collection
								for (int iColection = 0; it.hasNext(); iColection++) {
								// read the next element of the collection											
								it.next();
								// The iterator only drives the loop and elements are fetched by
								// index, so the search result must be a Vector or the cast fails.
								entGcssUser = (GcssUser)((Vector)usersCollectionToCustomize).get(iColection);

								// Corresponding entity (usercustomization) read from the database
								entGcssUserCustomization = GcssUserCustomization.read(conn, entGcssUser.getUserId());
								// A user without a customization row has none to update.
								if(entGcssUserCustomization == null)
									continue;
								// With no option, each user's customization is replaced with the
								// company's text.
								if(null == lLongCustomizationOptionUpdate){
									entGcssUserCustomization.setCustomization(lStrCustomizationInfo);
								}else{
									// With option 1, users with no customization get the company's
									// text. Other users keep their own keys and take only the six
									// keys below from the company. Any other option value leaves
									// the text unchanged, but the row is still updated.
									if(lLongCustomizationOptionUpdate.longValue() == OPTION){
										// Sin customizacion previa se asigna la de la empresa
										if(entGcssUserCustomization.getCustomization() == null)
											entGcssUserCustomization.setCustomization(lStrCustomizationInfo);
										else{
											// Obtengo la customizacion para propagar el mapa de empresa a usuario
											mapCustomizacionPropertiesUser = buildMapFromCustomization(entGcssUserCustomization.getCustomization());
											mapCustomizacionPropertiesToCopy = buildMapFromCustomization(lStrCustomizationInfo);

											// Example: user "TIMEOUT\t10\nTHEME\tblue\n" and
											// company "TIMEOUT\t30\nCOMPANY\tX\n" give TIMEOUT=30,
											// THEME=blue, COMPANY=X. Key order in the rebuilt text
											// follows the HashMap, not the original.
											if(mapCustomizacionPropertiesToCopy.containsKey("TIMEOUT"))
												mapCustomizacionPropertiesUser.put("TIMEOUT",mapCustomizacionPropertiesToCopy.get("TIMEOUT"));
											if(mapCustomizacionPropertiesToCopy.containsKey("HELP_URL"))
												mapCustomizacionPropertiesUser.put("HELP_URL",mapCustomizacionPropertiesToCopy.get("HELP_URL"));
											if(mapCustomizacionPropertiesToCopy.containsKey("COMPANY_URL"))
												mapCustomizacionPropertiesUser.put("COMPANY_URL",mapCustomizacionPropertiesToCopy.get("COMPANY_URL"));
											if(mapCustomizacionPropertiesToCopy.containsKey("IMAGE_COMPANY"))
												mapCustomizacionPropertiesUser.put("IMAGE_COMPANY",mapCustomizacionPropertiesToCopy.get("IMAGE_COMPANY"));
											if(mapCustomizacionPropertiesToCopy.containsKey("COMPANY"))
												mapCustomizacionPropertiesUser.put("COMPANY",mapCustomizacionPropertiesToCopy.get("COMPANY"));
											if(mapCustomizacionPropertiesToCopy.containsKey("DEFAULT_PANEL"))
												mapCustomizacionPropertiesUser.put("DEFAULT_PANEL",mapCustomizacionPropertiesToCopy.get("DEFAULT_PANEL"));
											// Actualizo el String
											entGcssUserCustomization.setCustomization(buildStringCustomizationFromMap(mapCustomizacionPropertiesUser));
										}
									}
								}
								// Update entity instances
								entGcssUserCustomization.update(conn);
								}
							}
							// Asigno la customizacion integramente
							entGcssCompanyCustomization.setCustomization(lStrCustomizationInfo);
						}
					// Update entity instances
					entGcssCompanyCustomization.update(conn);
					// Fill out the primary key of the instance
					pkToReturn = new Long(entGcssCompanyCustomization.getCompanyId());
					}
					// Manten de la configuracion de acceso 
					if(lStrRedirectionInfo != null){
						// Obtengo la configuracion de acceseo de la empresa
						entGcssAccessConfiguration = GcssAccessConfiguration.read(conn,lLongCompanyId);
						// Asigno valor a los campos relativos al WOA
						entGcssAccessConfiguration.setUpdateDate(new Date(new java.util.Date().getTime()));
						if(ls_request_user_id == null)
							entGcssAccessConfiguration.setUpdateUser("" + request.getUser().getId());
						else
							entGcssAccessConfiguration.setUpdateUser(ls_request_user_id);
						entGcssAccessConfiguration.setUpdateProgram(this.getClass().getName());
						
						// Asigno la nueva configuracion de acceso
						entGcssAccessConfiguration.setConfigurationUrl(lStrRedirectionInfo);
						// Actualizo la configuracion del acceso
						entGcssAccessConfiguration.update(conn);
						// Fill out the primary key of the instance
						pkToReturn = new Long(entGcssAccessConfiguration.getIdAccessConfiguration());
						// Asigno la configuracion de acceso a todos los grupos de funcionalidad
						Collection collection = null;
						// Obtengo todos los grupos de funcionalidad relativos a la compañia
						collection = GcssFunctionalGroup.search(conn,"COMPANY_ID = " + lLongCompanyId,null);
						// Proceso coleccion de entidades
						if(collection.size()!= 0){
							// As with users, elements are fetched by index, so the collection must
							// be a Vector.
							it = collection.iterator();
							// Iterate over  collection
							for (int iColection = 0; it.hasNext(); iColection++) {
							// read the next element of the collection
							it.next();
							// Obtengo grupo de funcionalidad en turno
							entGcssFunctionalGroup = (GcssFunctionalGroup)((Vector)collection).get(iColection);
							// Obtengo la redireccion del grupo de funcionalidad
							entGcssUserRedirection = GcssUserRedirection.read(conn,entGcssFunctionalGroup.getParentFunctionalGroupId());
							// Redirection is read by the group's parent functional group id.
							// Groups without one are skipped, and groups sharing a parent rewrite
							// the same row once per group.
							if(entGcssUserRedirection != null){
								// Asigno valor a los campos relativos al WOA
								entGcssUserRedirection.setUpdateDate(new Date(new java.util.Date().getTime()));
								if(ls_request_user_id == null)
									entGcssUserRedirection.setUpdateUser("" + request.getUser().getId());
								else
									entGcssUserRedirection.setUpdateUser(ls_request_user_id);
								entGcssUserRedirection.setUpdateProgram(this.getClass().getName());
							
								// Asigno el nuevo path de redireccion y actualizo
								entGcssUserRedirection.setRedirectionInfo(lStrRedirectionInfo);
								// Actualizo la redireccion del grupo de funcionalidad
								entGcssUserRedirection.update(conn);
							}
						}
					}
					}
					//set return entity fields
					tempGcssCompanyResourceUpdate.setCompanyId(pkToReturn);
					//add to result collection
					typeResult = (IGcssCompanyResourceUpdateResult)result;
					// The reported id comes from the last part applied. Menu and customization
					// give the company id; redirection gives the access configuration id.
					typeResult.addGcssCompanyResourceUpdate( tempGcssCompanyResourceUpdate );
				}

				// Only a pooled connection is committed here.
				if(!lb_external_connection)
               		conn.commit();
               

			} catch (SQLException e) {
            	Log.getInstance().error(e.toString());
            	// This rollback also runs on a caller-owned connection before the exception is
            	// rethrown.
            	conn.rollback();
            	throw e;
			} finally{
            	
				if(!lb_external_connection){
					// This also runs after a successful commit, where there is nothing left to
					// undo. The connection then goes back to the pool.
					try {
						conn.rollback();
					} finally {
						Pool.getInstance().freeConnection(DB_PROFILE,getClass().getName(),conn);
					}
				}
			}
			return result;
		
		} finally {
		}
	}

	/**
	 * Parses lines of the form "key\tvalue" separated by "\n". Empty lines are skipped. A line
	 * without a tab maps its key to "", and text after a second tab is dropped. Leading tabs are
	 * skipped, so "\tx" gives key "x". For a duplicate key, the last value wins. Example:
	 * "A\t1\nB\n" gives {A=1, B=""}.
	 */
	private Map buildMapFromCustomization(String strCustomization){
	java.util.Map mapToReturn = null;
	StringTokenizer st = null;
	StringTokenizer stpar = null;
	String linea;
	String key;
	String valor;

		// Nuevo mapa
		mapToReturn = new java.util.HashMap();
		// Tokenizo
		st = new StringTokenizer(strCustomization,"\n");
		// Recorro la cadena de customizacion
		while(st.hasMoreTokens()){
			linea = st.nextToken();
			stpar = new StringTokenizer(linea,"\t");
			key = "";
			valor = "";
			if(stpar.hasMoreTokens())
				key = stpar.nextToken();
			if(stpar.hasMoreTokens())
				valor = stpar.nextToken();
			// Añado la propiedad al mapa
			mapToReturn.put(key,valor);
		}
		return mapToReturn;
	}

	/**
	 * Inverse of buildMapFromCustomization: each entry becomes "key\tvalue\n" in the map's
	 * iteration order. An empty map gives "".
	 */
	private String buildStringCustomizationFromMap(java.util.Map mapCustomizationPropertiesUser){
	String strToReturn=new String();
	String key;

		// Recorro el mapa y construyo la cadena de retorno
		Iterator iter = mapCustomizationPropertiesUser.keySet().iterator();
        while(iter.hasNext()){
            key = iter.next().toString();
            strToReturn = strToReturn + key + "\t" + mapCustomizationPropertiesUser.get(key) + "\n";
        }
		//Retorno la cadena
		return strToReturn;
	}
}
