/*
 * Updates the name and description of each profile listed in the request within one transaction on
 * a pooled connection. For each entry it checks that the profile exists and refuses a name already
 * used by another profile of the same company. It then writes the new values with audit fields and
 * renames the profile's main user, whose name is [MainUser] followed by the profile name. A
 * missing profile or a duplicate name throws BusinessRuleException, and the rollback in finally
 * then discards the updates of earlier entries, so changes are committed only after every entry
 * has passed.
 */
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
import isf.servlets.gcss.GcssProfileAuxiliaryUpdateResultDOMImpl;
import isf.servlets.gcss.IGcssProfileAuxiliaryUpdateRequest;
import isf.servlets.gcss.IGcssProfileAuxiliaryUpdateResult;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class GcssProfileUpdateService implements Service {
    private static final String DB_PROFILE = GcssProperties.
                                                 getDBProfile();
    protected static final String strBundleClassName = 
        "isf.domain.gcss.GcssProfileUpdateServiceBundle";
    /**
     * Codes double as bundle keys, looked up as "" + code, so 12 selects "12".
     */
    protected static final int ERR_CANT_FIND_ENTITY = 11;
    protected static final int ERR_PROFILE_EXIST = 12;

    ResourceBundle resourceBundle = null;

    public GcssProfileUpdateService() 
    {
        super();
    }

    public Result execute(Request req) throws BusinessRuleException,
      SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,MissingMandatoryFieldException,InvalidValueFormatException 
    {
        Result result = null;
      IGcssProfileAuxiliaryUpdateRequest request = (IGcssProfileAuxiliaryUpdateRequest)req;
      
      // VALIDATE MANDATORY FIELDS
      request.validateMandatoryFields();
      
      
      resourceBundle = ResourceBundle.getBundle(
                    GcssProfileUpdateService.strBundleClassName,
                    new Locale(
          req.getLanguage().getLanguageCode(),
          req.getCountry().getCountryCode())
      );
         
      IGcssProfileAuxiliaryUpdateResult.GcssProfileUpdate final_return = null;
        GcssFunctionalGroup profile = null; 
        GcssFunctionalGroup other_profile = null; 
        
        
        // Borrowed before the try; the finally block returns it to the pool on every path out of
        // the try.
        Connection conn 
        = Pool.getInstance().getConnection(DB_PROFILE, 
                           getClass().getName());
        Long ll_profile_id = null;
        String ls_profile_name; 
        String ls_profile_old_name; 
        String ls_profile_description; 
      String ls_user_name = "";   
      String ls_user_main_name = ""; 
        String ls_strWhere = "";        
      try
      {
        result = new GcssProfileAuxiliaryUpdateResultDOMImpl();
        conn.setAutoCommit(false);
        
        Vector v_search = null;     
      
        
        // Process the number of profiles received
        int li_gcssProfileUpdateCount = request.getGcssProfileUpdateCount();
        IGcssProfileAuxiliaryUpdateRequest.GcssProfileUpdate gcssProfileUpdate = null;
          for(int li_count=0; li_count<li_gcssProfileUpdateCount; li_count++)
          {
            gcssProfileUpdate = request.getGcssProfileUpdate(li_count);
                  ll_profile_id = gcssProfileUpdate.getProfileId();
                ls_profile_name = gcssProfileUpdate.getProfileName();
                // Target name of the main user; for profile name Sales this gives [MainUser]Sales.
                ls_user_name =  "[MainUser]" + ls_profile_name;
            ls_profile_description = gcssProfileUpdate.getProfileDescription();
            
            
            // Check the existance for the required profile 
                GcssFunctionalGroup existing_profile = GcssFunctionalGroup.read(conn, ll_profile_id);
            if(null==existing_profile){
              // Throwing ends the whole batch; the finally rollback undoes profiles already
              // updated in this call.
              throw new BusinessRuleException(resourceBundle.getString("" +
                                                       ERR_CANT_FIND_ENTITY),
                                                       ERR_CANT_FIND_ENTITY);
              }
            else{

                  final_return = new IGcssProfileAuxiliaryUpdateResult.GcssProfileUpdate();                                 
            
            
                 // Start Update Sequence
            profile = GcssFunctionalGroup.read(conn, ll_profile_id);

            // Check whether another profile of the same company already has the requested name
            ls_strWhere = "COMPANY_ID = " + profile.getCompanyId() + " AND FUNCTIONAL_GROUP_ID <> " +  ll_profile_id;
            // Excluding this profile's own id lets an update keep its current name; the comparison
            // below is exact and case-sensitive.
            v_search = GcssFunctionalGroup.search(conn, ls_strWhere, null);
            if (v_search.size() != 0)
            {
                Iterator it = v_search.iterator();
                int li_count2 = 0;
                while (it.hasNext())
                {
                   it.next();
                   // The iterator only drives the loop; the element is fetched by index, and
                   // li_count2 is kept equal to the iterator's position.
                   other_profile = (GcssFunctionalGroup)v_search.get(li_count2);
                   if (other_profile.getName().equals(ls_profile_name))                   
                   throw new BusinessRuleException(resourceBundle.getString("" +
                                                    ERR_PROFILE_EXIST),
                                                   ERR_PROFILE_EXIST);
                   li_count2 = li_count2 + 1;                       
                }
            }
                        
            // The old name is taken before setName so that the current main user can still be
            // found by it.
            ls_profile_old_name = profile.getName();
            ls_user_main_name =  "[MainUser]" + ls_profile_old_name;
            
            // Update the profile data
            profile.setUpdateDate(new Date(new java.util.Date().getTime()));
            // Audit fields: a date-only timestamp, the id of the requesting user and this class's
            // name as the program.
            profile.setUpdateUser("" + req.getUser().getId());
            profile.setUpdateProgram(getClass().getName());

            profile.setName(ls_profile_name);
            profile.setDescription(ls_profile_description);
              profile.update(conn);

            // Search for the user that have this profile and modify its name
            // We have supposed that the main  user associated to the profile a profile has as name [MainUser]+ProfileName  
            // Get all the users for the profile in question
            ls_strWhere = "FUNCTIONAL_GROUP_ID = " +  ll_profile_id;
                    Vector v_user = GcssUserFunctionalGroup.search(conn, ls_strWhere, null);

            // Check all the users of the profile
            if(v_user.size() != 0)
            {
                Iterator it_user = v_user.iterator();
                int li_count3 = 0;
                while (it_user.hasNext())
                {
                    it_user.next();
                    GcssUserFunctionalGroup gufg = (GcssUserFunctionalGroup)v_user.get(li_count3);
                    // Worked example: renaming Sales to Retail, a user named [MainUser]Sales
                    // becomes [MainUser]Retail, while every other user of the profile is left
                    // unchanged.
                    GcssUser gcss_user = GcssUser.read(conn, gufg.getUserId());

                    // Check through the name if it is the main user of profile PROFILENAME and modify it in case
                    if (ls_user_main_name.equals(gcss_user.getName()))
                    {
                        gcss_user.setName(ls_user_name);
                    gcss_user.update(conn);    
                    }
                    li_count3 = li_count3 + 1;
                }
            }

            // The id reported back is read from the updated record.
            final_return.setProfileId(new Long(profile.getFunctionalGroupId())); 

            // Save the modified profile id in the result
            ((GcssProfileAuxiliaryUpdateResultDOMImpl) result).addGcssProfileUpdate(final_return);
                  }
            } // for count

        // Reached only when every entry passed, so the batch is saved all at once.
        conn.commit();        
        return result;
    }
      catch (SQLException e) { 
      // SQL errors are logged and rethrown after a rollback; other exceptions leave without
      // logging, and the finally block rolls back for them.
      Log.getInstance().error(e.toString());
          conn.rollback();
          throw e;
        }
      finally
      { 
          try
          {
              // After a commit this has nothing to undo; the inner finally returns the connection
              // to the pool even if the rollback itself fails.
              conn.rollback(); 
          }
          finally
          {
              Pool.getInstance().freeConnection(DB_PROFILE, 
                                            getClass().getName(), 
                                            conn); 
          }
      }
    }
}
