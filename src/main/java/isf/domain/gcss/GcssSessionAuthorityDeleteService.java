package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.gcss.GcssActiveSessions;
import isf.persistence.gcss.GcssSessionAuthority;
import isf.servlets.BusinessRuleException;
import isf.servlets.IValidable;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssSessionAuthorityDeleteResultDOMImpl;
import isf.servlets.gcss.IGcssSessionAuthorityDeleteRequest;
import isf.servlets.gcss.IGcssSessionAuthorityDeleteResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/** Service class for deleting an already stored GcssSessionAuthority.
**/

public class GcssSessionAuthorityDeleteService implements Service {

  private static final String DB_PROFILE = isf.domain.gcss.GcssProperties.getDBProfile();
  protected static final String strBundleClassName = "isf.domain.gcss.GcssSessionAuthorityDeleteServiceBundle";

  protected final static int ERR_CANT_FIND_ENTITY = 11;

  ResourceBundle resourceBundle = null;

  public Result execute(Request request) throws BusinessRuleException, Exception {

                IGcssSessionAuthorityDeleteResult result = null;
		Connection conn = null;

		result = new GcssSessionAuthorityDeleteResultDOMImpl();

    //Validate request data
    IGcssSessionAuthorityDeleteRequest castedRequest = (IGcssSessionAuthorityDeleteRequest) request;
    IValidable rcVal = castedRequest;
    rcVal.validateMandatoryFields();
      
    //Resource Bundle
	  resourceBundle = ResourceBundle.getBundle(strBundleClassName,
	                new Locale(request.getLanguage().getLanguageCode(),
	                           request.getCountry().getCountryCode()));

    GcssSessionAuthority ent = null;
    Vector ent_gas_v = null;
    GcssSessionAuthorityDeleteResultDOMImpl returnValue = null;
		conn = Pool.getInstance().getConnection(DB_PROFILE, this.getClass().getName());


		
		try {
 		  
	    //Open a transaction
		  conn.setAutoCommit (false);

	    //Values obtained from request
	    String l_auth_id = null;
	    Long l_delete_option = null;

      IGcssSessionAuthorityDeleteRequest.GcssSessionAuthority entity = null;
      IGcssSessionAuthorityDeleteResult.GcssSessionAuthority entityResult = null;
      int numberOfEntities = castedRequest.getGcssSessionAuthorityCount();
			for (int i = 0; i < numberOfEntities; i++) {
			  //Obtain the current request item
        entity = castedRequest.getGcssSessionAuthority(i);

		    l_auth_id = entity.getAuthorityId();
		    l_delete_option = entity.getOption();
    
        //Retrieve entity if exists
        ent = GcssSessionAuthority.read(conn, l_auth_id);
      
        //It must retrieve exactly one element
        if (null == ent) {
          //Exit the method and generate an exception
          throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_FIND_ENTITY), ERR_CANT_FIND_ENTITY);
        }
        else {
          entityResult = new IGcssSessionAuthorityDeleteResult.GcssSessionAuthority();

          //Delete the entities
          if (l_delete_option.intValue() == 1) {  // Borrar los usuarios relacionados si existen
            // Borrar usuarios
            String filter = "AUTHORITY_ID = '" + (l_auth_id == null ? null : l_auth_id.replace("'", "''")) + "'";
            ent_gas_v = GcssActiveSessions.search(conn, filter, null);
            if (ent_gas_v.size() == 0) {   // No hay usuarios, no tenemos que borrar nada
            } else { // Si hay usuarios, están en el vector
              Iterator auth_users_it = ent_gas_v.iterator();
              int cont = 0;
              while(auth_users_it.hasNext()) {
                auth_users_it.next();
                GcssActiveSessions gas_temp = (GcssActiveSessions) ent_gas_v.get(cont);
                gas_temp.delete(conn);
                cont = cont + 1;
              }
            } // fin del else
          } // fin del if
          // Borrar el perfil
          ent.delete(conn);
          //Generate an instance of the result
          entityResult.setAuthorityId(l_auth_id);
          result.addGcssSessionAuthority(entityResult);
        } //else
      } //for 
      //Commit the updates
		  conn.commit();
		  //Generate the result and returns it
      returnValue = (GcssSessionAuthorityDeleteResultDOMImpl) result;
    } catch (SQLException e) {
		  Log.getInstance().error(e.toString());
		  conn.rollback();
		  throw e;
    } finally {
		  try {
		  	conn.rollback();  // No hacer un commit después del retorno
		  } finally {
		  	Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
		  }
		}

    return returnValue;
  } 

}
