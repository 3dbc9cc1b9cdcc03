package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUser;
import isf.persistence.gcss.GcssUserFunctionalGroup;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssUserResultDOMImpl;
import isf.servlets.gcss.IGcssUserProfileUpdateRequest;
import isf.servlets.gcss.IGcssUserResult;
import isf.util.PropertiesHelper;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;

import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Applies a batch of user-to-functional-group assignments on one connection with autocommit off,
 * and writes a per-run log file holding the request, a trace of each element and the result.
 */
public class GcssUserProfileUpdateService implements Service {
    private static final String DB_PROFILE = GcssProperties.getDBProfile();

    // Constante para el bundle
    protected static final String strBundleClassName = "isf.domain.gcss.GcssUserProfileUpdateServiceBundle";

    // Constantes para las excepciones
    protected static final int ERR_CANT_FIND_ENTITY = 11;
    protected static final int ERR_LOGIN_EXIST = 12;
    protected static final int ERR_CANT_FIND_PROFILE = 13;
    protected static final int ERR_CANT_FIND_USER = 14;
    protected static final int ERR_CANT_GREATE_FILE = 15;
    protected static final int ERR_CANT_READ_PATH_PROPERTIE = 16;
    protected static final int ERR_ROLLBACK = 17;

    // Nombre de las entradas del fichero de propiedades
    protected static final String GCSS_LOG_PATH = "LogDestinationPath";
    protected static final String GCSS_LOG_PATH_NODE = "path";

    // PATH (From properties file) & File for loggin operation
    String GCSS_LOG_FILE_NAME = null;
    ResourceBundle resourceBundle = null;
    
    String resourceLogPath = null;
    String resourceLogText = "-- GcssUserProfileUpdate Mass Procedure --";
    boolean    lb_process_elements = true;
    boolean lb_transation_available = true;
    
	public Result execute(Request poRequest) throws InvalidRequest, InvalidResult,
			BusinessRuleException {
		
	    int i;
		Connection oConn = null;
		
		GcssUserResultDOMImpl oResult = new GcssUserResultDOMImpl();
		IGcssUserProfileUpdateRequest oRequest = (IGcssUserProfileUpdateRequest)poRequest;
		
        FileWriter fileWriter = null;
        // Gives e.g. "gcss.updateUserFuncionalGruopMass_yyyy-mm-dd_<millis>.log"; the millisecond
        // suffix keeps runs on the same day in separate files.
        GCSS_LOG_FILE_NAME = "gcss.updateUserFuncionalGruop" +
        				 "Mass_" + new java.sql.Date( (new java.util.Date() ).getTime() ) +
		 				  "_" + System.currentTimeMillis() + ".log";	


        // Recuperamos el valor del path de logs del fichero de properties
		URL pathFile = PropertiesHelper.getPropertiesURL(SessionAuthorityRMI.class, GCSS_LOG_PATH);

        // Inicializamos el resourceBundle con el idioma adecuado, antes de que un error lo necesite
		 resourceBundle = ResourceBundle.getBundle(strBundleClassName,
				 											new Locale(poRequest.getLanguage().getLanguageCode(),
				 													   poRequest.getCountry().getCountryCode() )); 
		// The rollback, the writing of the log file and the release of the connection always follow
		try {
		try{
			resourceLogPath = PropertiesLoader.getInstance().getProperties(pathFile).getProperty(GCSS_LOG_PATH_NODE);
			// The configured path is joined to the file name with no separator, so the property
			// value must end with one.
			fileWriter = new FileWriter(resourceLogPath + GCSS_LOG_FILE_NAME );
		}catch (ResourceFileNotFound rfnfe){
			throw new BusinessRuleException(resourceBundle.getString((new Integer(ERR_CANT_READ_PATH_PROPERTIE)).toString()),
					  ERR_CANT_READ_PATH_PROPERTIE);
		}catch (IOException ioe){
			throw new BusinessRuleException(resourceBundle.getString((new Integer(ERR_CANT_GREATE_FILE)).toString()),
									  ERR_CANT_GREATE_FILE);
		}
		
		
		
		resourceLogText += "\r\n\r\nResquest:\r\n" + poRequest.toString() + "\r" + "\n";
			
		// Validaciones
		try{
        	oRequest.validateMandatoryFields();
        }catch (MissingMandatoryFieldException mmfe){   
			resourceLogText += "\r\nERROR: In validate Mandatory Fields.";
			lb_process_elements = false;

        }catch (InvalidValueFormatException ivfe){
			resourceLogText += "\r\nERROR: Invalid Value Format Exception in the Resquest. --";
			lb_process_elements = false;
        }
        
		
				 		
		
		 // Try obtain the connection for the database
		 GcssUser gcssUser = null;
		 Vector gcssUserFunctionalGroups = null;
		 GcssUserFunctionalGroup gcssUserFunctionalGroup = null;
		 GcssUserFunctionalGroup gcssUserFunctionalGroupOld = null;
		 try{
			 // Obtenemos la conexion
			 oConn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());
			 
			 // Ponemos a false el autocommit del objeto conexion
			 oConn.setAutoCommit(false);
		 }catch (SQLException sqle){
			// A failure here skips every element; the log still records the reason.
			resourceLogText += "\r\nERROR: SQLException (Connection error), can´t set Autocommit to false.";
			lb_process_elements = false;
			lb_transation_available = false;
		 }
		 
		// Comenzamos a recorrer los elementos de la petición.
		 if (lb_process_elements){
			// Bucle de reparto de elementos.
			IGcssUserProfileUpdateRequest.GcssUserProfile gcssUserProfile = null;			
			Long userId = null;
			Long  functionalGroupId = null;
			int numElements = oRequest.getGcssUserProfileCount();
			
	        resourceLogText += "\r\n\r\n -- List of elements to be uptated --";
			// Logs the whole request list before any writes, so the log shows every requested pair
			// even if processing stops partway.
			for (i = 0; i < numElements; i++) {
				gcssUserProfile = oRequest.getGcssUserProfile(i);
				resourceLogText += "\r\nUser: " + gcssUserProfile.getUserId() +
								   " Profile: " + gcssUserProfile.getFunctionalGroupId();
			}
			
			
			// Set once for the batch: an error in any element keeps the commit after the loop from
			// running.
			lb_transation_available = true;
			for (i = 0; i < numElements; i++) {

	            try {

					gcssUserProfile = oRequest.getGcssUserProfile(i);

	            	// Recuperamos los datos del Usuario.
					resourceLogText += "\r\n\r\n -- Star Element Processing --";
					resourceLogText += "\r\nUser: " + gcssUserProfile.getUserId() +
									   " Profile: " + gcssUserProfile.getFunctionalGroupId();
					userId = gcssUserProfile.getUserId();
					functionalGroupId = gcssUserProfile.getFunctionalGroupId();
					
					// Obtain user by 'Unique' Key
					gcssUser = GcssUser.read(oConn, userId);
					
					// A missing user or group is logged and the element skipped; it does not clear
					// the commit flag and adds nothing to the result.
					if (null == gcssUser) {
						// Messages are looked up by error code as decimal text: 14 + "" gives
						// bundle key "14".
						resourceLogText += "\r\nERROR: " + resourceBundle.getString(ERR_CANT_FIND_USER + "");
					// Obtain Functional Group by PK	
					} else if(null == GcssFunctionalGroup.read(oConn, functionalGroupId)){
						resourceLogText += "\r\nERROR: " + resourceBundle.getString(ERR_CANT_FIND_PROFILE +""); 
					} else {
						// gcssUser and gcssFunctionalGroup exists --> Update the relation ship
						gcssUserFunctionalGroups = GcssUserFunctionalGroup.search(oConn, "USER_ID = "+ userId.longValue() + " AND FUNCTIONAL_GROUP_ID = " + functionalGroupId, null);
						if (gcssUserFunctionalGroups.size() == 0)
							gcssUserFunctionalGroups = GcssUserFunctionalGroup.search(oConn, "USER_ID = "+ userId.longValue() , null);
						
						// The relation to the requested group, else the first relation found for the
						// user, is replaced; any further rows for that user are left as they are.
						if (gcssUserFunctionalGroups.size() == 0) {
							// An insertion have to be done.
							resourceLogText += "\r\nTrying to insert a new Gcss_UserFuncionalGroup registry";

							gcssUserFunctionalGroup = new GcssUserFunctionalGroup();
							gcssUserFunctionalGroup.setAssignmentDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							gcssUserFunctionalGroup.setCreateDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							gcssUserFunctionalGroup.setUpdateDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							gcssUserFunctionalGroup.setUpdateUser(poRequest.getUser().getId() +"");
							gcssUserFunctionalGroup.setUpdateProgram(this.getClass().getName());
							gcssUserFunctionalGroup.setLastAssignmentDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							
							gcssUserFunctionalGroup.setFunctionalGroupId(functionalGroupId);
							gcssUserFunctionalGroup.setUserId(userId);
							
							// Insert into the DB
							gcssUserFunctionalGroup.insert(oConn);
							
						} else{
							// An update have to be done.
							resourceLogText += "\r\nTrying to update a new Gcss_UserFuncionalGroup registry";

							gcssUserFunctionalGroupOld = (GcssUserFunctionalGroup) gcssUserFunctionalGroups.firstElement();

							// A new register in GCSS_USER_FUNCTIONAL_GROUP have to be insterted and delete the old one.
							GcssUserFunctionalGroup  gcssUserFunctionalGroupUpdate = new GcssUserFunctionalGroup();
							// The creationDate will be the same that it was before.
							gcssUserFunctionalGroupUpdate.setAssignmentDate(gcssUserFunctionalGroupOld.getAssignmentDate());
							// Assignment and creation dates are carried over from the old row, so
							// only the update fields and last assignment date show this change.
							gcssUserFunctionalGroupUpdate.setCreateDate(gcssUserFunctionalGroupOld.getCreateDate());
							gcssUserFunctionalGroupUpdate.setUserId(userId);
							
							// Change in the register
							gcssUserFunctionalGroupUpdate.setUpdateDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							gcssUserFunctionalGroupUpdate.setUpdateUser(poRequest.getUser().getId() +"");
							gcssUserFunctionalGroupUpdate.setUpdateProgram(this.getClass().getName());
							gcssUserFunctionalGroupUpdate.setLastAssignmentDate(new java.sql.Date( (new java.util.Date() ).getTime() ));
							gcssUserFunctionalGroupUpdate.setFunctionalGroupId(functionalGroupId);
							
							// Updating the DB
							gcssUserFunctionalGroupOld.delete(oConn);
							gcssUserFunctionalGroupUpdate.insert(oConn);
						}
						
						// 3.- All the operations were right -> add the user to the result vector
						IGcssUserResult.GcssUser gcssUserResult = new IGcssUserResult.GcssUser();
						// Only elements whose rows were written reach the result; skipped or
						// failed ones appear only in the log.
						gcssUserResult.setUserId(userId);
						oResult.addGcssUser(gcssUserResult);
						
					} // gcssUser and gcssFunctionalGroup exists
					
					

	            } catch (SQLException sqle) {
	            	// We have to avoid the user try to commit a transaction.
                    lb_transation_available = false;
                    
                	resourceLogText += "\r\nERROR: SQLException. >>" + sqle.toString();
                    
                } catch (GcgcCorruptedRegisterException gcre) {
                	// We have to avoid the user try to commit a transaction.
                    lb_transation_available = false;
                    
                	resourceLogText += "\r\nERROR: GcgcCorruptedRegisterException. >>" + gcre.toString();
                    
                }
			} // END FOR
		 } 	// END if (lb_process_elements){ ()
		 
		 // Operaciones para generar los ficheros
		 
        try{
        	// Hacemos el commit de todas las sentencias aplicadas
        	if (lb_transation_available){
        		// Skipped when any element raised an SQL or corrupted-register error, so the
        		// uncommitted changes are left for the rollback below.
        		oConn.commit();	
        	} else {
        		// Nothing is saved, so no user is listed as updated.
        		oResult = new GcssUserResultDOMImpl();
        	}
        	
        }catch (SQLException sqle) {
        	oResult = new GcssUserResultDOMImpl();
			resourceLogText += "\r\n\r\n -- Try to commit --";
			resourceLogText += "\r\nERROR: SQLException. >>" + sqle.toString();
        }
        } finally{
            // Free the connection
            
        	try{
				// After a successful commit this has nothing left to undo; otherwise it discards
				// the uncommitted changes. If it throws, the log file is not written. Without a
				// connection there is nothing to undo.
				if (oConn != null)
					oConn.rollback();
				
				// Write the full file with all the information
				try{
					if (fileWriter != null){
					
						// Appended last, so the file reads request, element trace, then result.
						resourceLogText += "\r\n\r\nResult:\r\n" + oResult.toString() + "\r" + "\n";
						
				        fileWriter.write(resourceLogText);
				          
				        fileWriter.close();
						
					}	
				}catch (IOException ioe){
					throw new BusinessRuleException(resourceBundle.getString((new Integer(ERR_CANT_GREATE_FILE)).toString()),
							  ERR_CANT_GREATE_FILE);
				}
        	}catch (SQLException r_sqle) {
                throw new BusinessRuleException(resourceBundle.getString((new Integer(ERR_ROLLBACK)).toString()),
              		  ERR_ROLLBACK);
        	}finally{
				// The log file and the connection are released on every path; an error in
				// writing the file has already been reported above.
				try{
					if (fileWriter != null)
						fileWriter.close();
				}catch (IOException ioe){
				}
				Pool.getInstance().freeConnection(DB_PROFILE,this.getClass().getName(), oConn);
        	}
        }
        
        
		// Return result.
		return oResult;
		
	} // END execute
}
