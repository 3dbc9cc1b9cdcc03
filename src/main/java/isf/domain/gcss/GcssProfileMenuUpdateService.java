/*
 * Applies a batch of menu updates, one per profile in the request. For each entry it reads the
 * profile's functional group and finds the menu row keyed by that group's parent. It then
 * validates the supplied menu XML against the supplied DTD and, if that passes, stores the menu
 * and adds the profile id to the result. Failures for an entry are appended to an in-memory log
 * text rather than thrown, and the log is written to a file in the finally block. The connection
 * comes either from the pool, where this class commits and frees it, or from the caller through
 * the three-argument execute, which leaves commit, rollback and release to the caller.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssFunctionalGroup;
import isf.persistence.gcss.GcssUserMenu;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssProfileUpdateUserMenuResultDOMImpl;
import isf.servlets.gcss.IGcssProfileUpdateUserMenuRequest;
import isf.servlets.gcss.IGcssProfileUpdateUserMenuResult;
import isf.util.PropertiesHelper;
import isf.util.PropertiesLoader;
import isf.util.ResourceFileNotFound;

import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class GcssProfileMenuUpdateService implements Service 
{
  /**
   * Pool profile name, read once when the class is loaded and used both to borrow and to free the
   * connection.
   */
  private static final String DB_PROFILE = GcssProperties.getDBProfile();
  /**
   * Base name for the message bundles; ResourceBundle picks the _en or _es class from the
   * request's language and country.
   */
  protected static final String strBundleClassName = "isf.domain.gcss.GcssProfileMenuUpdateServiceBundle";
  /**
   * Error codes double as bundle keys: a code becomes its key through "" + code, so 13 looks up
   * "13", and the same number is passed to BusinessRuleException.
   */
  protected static final int ERR_CANT_FIND_ENTITY = 11;
  protected static final int ERR_XML_BAD_FORMAT = 12;
  protected static final int ERR_CANT_FIND_PROFILE = 13;
  protected static final int ERR_CANT_GREATE_FILE = 14;
  protected static final int ERR_CANT_READ_PATH_PROPERTIE = 15;
  protected static final int ERR_ROLLBACK = 16;
  protected static final int ERR_CANT_FIND_PROFILE_MENU = 17;

  protected final static String GCSS_LOG_PATH = "LogDestinationPath"; //key in properties file
  /**
   * The node we are looking for.
   */
  protected final static String GCSS_LOG_PATH_NODE = "path"; // key under GCSS_LOG_PATH
  /**
   * Set anew on each execute call from the current date and the current millisecond count.
   */
  String GCSS_LOG_FILE_NAME = null;
  ResourceBundle resourceBundle = null;
  /**
   * Directory read from the properties file; it is joined to the file name with no separator
   * added, so the value itself has to end in one.
   */
  String resourceLogPath = null;
  /**
   * Log text built up in memory by appending and written to the file once, in the finally block of
   * execute.
   */
  String  resourceLogText = "-- GcssProfileMenuUpdate Mass Procedure --";

  /**
   * Gates the update loop; it is set false when request validation or connection setup fails, and
   * then no entry is processed.
   */
  boolean lb_process_elements = true;
  /**
   * True when the caller supplied the connection, in which case execute neither commits, rolls
   * back nor returns it to the pool.
   */
  boolean lb_external_connection = false;
  Connection conn = null;
  String ls_request_user_id = null;
  /**
   * Parser error handler: error rethrows, so a document that breaks the DTD ends the parse with a
   * SAXException that the loop logs for that entry, while warning and fatalError return without
   * throwing.
   */
  private class ErrorHandlerAux implements ErrorHandler
  {
      public ErrorHandlerAux(){
          super();
      }
      public void error(SAXParseException exception) throws org.xml.sax.SAXException 
      {
          throw exception;
      }
      public void fatalError(SAXParseException exception) throws org.xml.sax.SAXException
      {
      }
      public void warning(SAXParseException exception) throws org.xml.sax.SAXException
      {
      }
    }

   


  public GcssProfileMenuUpdateService() 
  {
    super();
  }
  /**
   * Runs the update on the caller's connection; autocommit is still switched off on it later, so
   * the updates stay pending until the caller commits.
   */
  public Result execute(Request req,Connection c, String ls_user_id) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException,MissingMandatoryFieldException,InvalidValueFormatException{
    conn=c;
    lb_external_connection = true;
    ls_request_user_id = ls_user_id;
    return execute(req);
  }

  /**
   * Returns a result listing the profiles whose menus were stored, while a problem with one entry
   * only adds a line to the log; BusinessRuleException is thrown when the log file cannot be set
   * up or written or when the rollback fails.
   */
  public Result execute(Request req) throws InvalidRequest, InvalidResult,BusinessRuleException 
  {
    GcssProfileUpdateUserMenuResultDOMImpl  result = new GcssProfileUpdateUserMenuResultDOMImpl();
    IGcssProfileUpdateUserMenuRequest request = (IGcssProfileUpdateUserMenuRequest) req;
    // Create file to log GCSS processing
    FileWriter fileWriter = null;
    
    // Yields a name of the form gcss.updateUserMenuMass_ + the date as yyyy-mm-dd + _ +
    // milliseconds + .log; the millisecond part keeps names from calls on the same day apart.
    GCSS_LOG_FILE_NAME = "gcss.updateUserMenuMass_" +
                        new Date(new java.util.Date().getTime()) + "_" +
                        System.currentTimeMillis() + ".log";
    
    URL propUrl = PropertiesHelper.getPropertiesURL(isf.domain.gcss.SessionAuthorityRMI.class, GcssProfileMenuUpdateService.GCSS_LOG_PATH);
    Properties props = null;
    // The messages are loaded before any error can need them.
    resourceBundle = ResourceBundle.getBundle(
            GcssProfileMenuUpdateService.strBundleClassName,
            new Locale(
              req.getLanguage().getLanguageCode(),
              req.getCountry().getCountryCode())
          );
  try
    {
      try
      {
        props = PropertiesLoader.getInstance().getProperties(propUrl);
        resourceLogPath = props.getProperty(GcssProfileMenuUpdateService.GCSS_LOG_PATH_NODE);
        fileWriter = new FileWriter(resourceLogPath + GCSS_LOG_FILE_NAME);
      }
      catch(ResourceFileNotFound rf)
      {
        // Thrown inside the outer try, so the finally block still runs, but with no file writer
        // open no log is written.
        throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_READ_PATH_PROPERTIE),ERR_CANT_READ_PATH_PROPERTIE);
      }
      catch(IOException ioe)
      {
        throw new BusinessRuleException(resourceBundle.getString("" + ERR_CANT_GREATE_FILE),ERR_CANT_GREATE_FILE);
      }
      
      
      resourceLogText = resourceLogText + "\r\n\r\nRequest:\r\n" + req.toString() + "\r" + "\n";

      
      // VALIDATE MANDATORY FIELDS
      try
      {
        // A validation failure is logged, not thrown: the call goes on to return an empty result
        // and to write the log.
        request.validateMandatoryFields();
      }
      catch (MissingMandatoryFieldException mfe)
      {
        resourceLogText = resourceLogText + "\r\nERROR: In validate Mandatory Fields.";
        lb_process_elements = false;
      }
      catch (InvalidValueFormatException ive)
      {
        resourceLogText = resourceLogText + "\r\nERROR: Invalid Value Format Exception in the Resquest. --";
        lb_process_elements = false;
      }
      
      
          
          
          
      Long ll_profile_id = null;
      String ls_menu = "";
      String ls_dtd = "";
      String ls_new_info = "";
      String ls_xml_header = "";
      String ls_xml_rest = "";
      String ls_strWhere = "";
      int li_pos = 0;
      Vector v_user_menu;
      GcssFunctionalGroup r_gfg = null;
      GcssUserMenu r_gum = null;
      
      try
      {
        // A pooled connection is borrowed only when none was passed in; autocommit is turned off
        // in both cases so all updates of the batch join one transaction.
        if(!lb_external_connection)
          conn = Pool.getInstance().getConnection(DB_PROFILE, getClass().getName());
        conn.setAutoCommit(false);
      }
      catch(SQLException sqle)
      {
        resourceLogText = resourceLogText + "\r\nERROR: SQLException (Connection error), can´t set Autocommit to false.";
        lb_process_elements = false;
      }
      
      if(lb_process_elements)
      {
      
        
        
        int li_gcssProfileUpdateMenuCount = request.getGcssProfileUpdateMenuCount();
        IGcssProfileUpdateUserMenuRequest.GcssProfileUpdateMenu gcssProfileUpdateMenu = null;
          // log the list of profiles to be updated
          resourceLogText = resourceLogText + "\r\n\r\n" + " -- List of elements to be uptated --";
               
        // All profile ids are listed before any processing, so the log shows the full request even
        // when later entries fail.
        for(int li_count=0; li_count<li_gcssProfileUpdateMenuCount; li_count++)
        {
          gcssProfileUpdateMenu = request.getGcssProfileUpdateMenu(li_count);
          resourceLogText = resourceLogText + "\r\n" + " Profile: " + gcssProfileUpdateMenu.getProfileId();
        }
      
        // Each entry has its own try, so the checked exceptions caught below end only that entry;
        // updates from earlier entries stay pending in the transaction.
        for(int li_count=0; li_count<li_gcssProfileUpdateMenuCount; li_count++)
        {
          try
          {
            gcssProfileUpdateMenu = request.getGcssProfileUpdateMenu(li_count);
                // process the actions to perform in each information vector
                resourceLogText = resourceLogText + "\r\n\r\n" + " -- Star Element Processing --";
                resourceLogText = resourceLogText + "\r\n" + " Profile: " + gcssProfileUpdateMenu.getProfileId();
            
            
            
                ll_profile_id = gcssProfileUpdateMenu.getProfileId(); 
                ls_menu = gcssProfileUpdateMenu.getMenu(); 
                ls_dtd = gcssProfileUpdateMenu.getDtd(); 
                
            
            
                // Check the existance for the required profile in the table isf.GCSS_FUNCTIONAL_GROUP 
                // In case of error add an allert message to the text
                r_gfg = GcssFunctionalGroup.read(conn, ll_profile_id);
                // A missing profile is logged with message 13 and the entry is skipped, so its id
                // does not appear in the result.
                if(null==r_gfg) {
                  resourceLogText = resourceLogText + "\r\nERROR: " + resourceBundle.getString("" + GcssProfileMenuUpdateService.ERR_CANT_FIND_PROFILE);
                }
                else{
                
                /*
              * The menu information is modified in the table GCSS_USER_MENU,
              * looked up through the parent functional group of the profile.
              */
                // Get the menu entries for the parent functional group of the profile
                ls_strWhere = "USER_ID = " + r_gfg.getParentFunctionalGroupId();            
                // The menu rows are looked up by USER_ID equal to the parent functional group id
                // of the profile.
                v_user_menu = GcssUserMenu.search(conn, ls_strWhere, null);
             
              //Check that there is menu information to modify, an allart message id added in case of error
                if(v_user_menu.size() != 0)
              {
                // take the first element and read it again
                r_gum = (GcssUserMenu)v_user_menu.get(0);
                  // Only the first matching row is re-read and updated, even when several rows
                  // match.
                  r_gum = GcssUserMenu.read(conn, r_gum.getUserId());
              
                // take the position where the ?> is located to separate the XML declaration from the rest;
                // a menu without one has an empty header
                li_pos = ls_menu.indexOf("?>");
                // Worked example: for <?xml version="1.0"?><menu/> the first ?> is at index 19, so
                // li_pos becomes 21, the header is the declaration and the rest is <menu/>; with
                // no ?>, indexOf gives -1, li_pos becomes 0 and the DTD goes in front of the whole
                // menu.
                li_pos = li_pos < 0 ? 0 : li_pos + 2;
                ls_xml_header = ls_menu.substring(0,li_pos); // header up to and including ?>
                ls_xml_rest = ls_menu.substring(li_pos); // pick up the rest
                ls_new_info = ls_xml_header + ls_dtd + ls_xml_rest;
                
                // Check whether the XML format match to the DTD
                // The XML parser ends its processing with an exception if the format is not correct
                // Create a XML parse to test the new XML memo information 
                
                InputSource is = new InputSource(new StringReader(ls_new_info));
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Validation is on, so the combined text must carry the DOCTYPE supplied in the
                // DTD and the menu must conform to it.
                dbf.setValidating(true);
                // external general and parameter entities are never resolved, and no external DTD is read
                dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbf.setAttribute(javax.xml.XMLConstants.ACCESS_EXTERNAL_DTD, "");
                DocumentBuilder db = dbf.newDocumentBuilder();
                ErrorHandlerAux errorHandler = new ErrorHandlerAux();
                db.setErrorHandler(errorHandler);
                // The parsed document is not kept; the parse matters only for the exception it
                // throws on invalid input.
                db.parse(is);
            
                // update the menu data
                r_gum.setMenu(ls_menu);
                r_gum.update(conn);
                // save the profile in the final result
                    IGcssProfileUpdateUserMenuResult.GcssProfileUpdateMenu final_return_profile = new IGcssProfileUpdateUserMenuResult.GcssProfileUpdateMenu(); 
                      final_return_profile.setProfileId(ll_profile_id);
                      result.addGcssProfileUpdateMenu(final_return_profile);
              }
              else
              {
                  resourceLogText = resourceLogText + "\r\nERROR: " + resourceBundle.getString("" + GcssProfileMenuUpdateService.ERR_CANT_FIND_PROFILE_MENU);
              }

            }
          }
          catch(SQLException sqle)
          {
            // Each catch records the exception text in the log and lets the loop continue with the
            // next entry.
            resourceLogText = resourceLogText + "\r\nERROR: SQLException. >>" + sqle.toString();
          }
          catch (GcgcCorruptedRegisterException gcre)
          {
              resourceLogText = resourceLogText + "\r\nERROR: GcgcCorruptedRegisterException. >>" + gcre.toString();
          }
          catch(ParserConfigurationException pce)
          {
              resourceLogText = resourceLogText + "\r\nERROR: ParserConfigurationException. >>" + pce.toString();
          }
          catch (SAXException se)
          {
              resourceLogText = resourceLogText + "\r\nERROR: SAXException. >>" + se.toString();
          }
          catch (IOException ioe)
          {
              resourceLogText = resourceLogText + "\r\nERROR: IOException. >>" + ioe.toString();
          }
        }
      }
        try
        {
            // Only a pooled connection is committed here; a caller's connection is left pending.
            if(!lb_external_connection && conn != null)
            conn.commit();
        }
  catch (SQLException e)
  {
        // Nothing is saved, so no profile is listed as updated.
        result = new GcssProfileUpdateUserMenuResultDOMImpl();
        resourceLogText = resourceLogText + "\r\n\r\n" + " -- Try to commit --";
        resourceLogText = resourceLogText + "\r\n" + "ERROR: SQLException. >>" + e.toString();
  }
  return result;
  }//try
  finally
  {
    try
    {
      // After a successful commit there is nothing left to undo; after a failed commit this
      // discards the pending updates.
      if(!lb_external_connection && conn != null)
        conn.rollback();
      try
      {
        if(fileWriter!=null)
        {
          // The result as it stands, empty after a failed commit, is added to the log before it is
          // written.
          resourceLogText = resourceLogText + "\r\n\r\n" + "Result:\n" + result.toString() + "\n"; 
          fileWriter.write(resourceLogText);
          fileWriter.close(); 
        }
      }
      catch (java.io.IOException ioe)
      {
        // An exception thrown from this finally block replaces the result being returned, so a
        // write failure reports code 14 even when every update was committed.
        throw new BusinessRuleException(resourceBundle.getString("" + GcssProfileMenuUpdateService.ERR_CANT_GREATE_FILE),ERR_CANT_GREATE_FILE);
      }
    }
    catch (java.sql.SQLException sqle)
    {
      // A rollback failure is reported as code 16 and likewise takes the place of the return
      // value.
      throw new BusinessRuleException(resourceBundle.getString("" + GcssProfileMenuUpdateService.ERR_ROLLBACK),ERR_ROLLBACK);
    }
    finally
    {
      // The log file and the connection are released on every path; an error in writing the
      // file has already been reported above.
      try
      {
        if(fileWriter!=null)
          fileWriter.close();
      }
      catch (java.io.IOException ioe)
      {
      }
      // The connection goes back to the pool only when it was borrowed here.
      if(!lb_external_connection)
        Pool.getInstance().freeConnection(DB_PROFILE, getClass().getName(), conn);
    }
  }
  }//method
}
