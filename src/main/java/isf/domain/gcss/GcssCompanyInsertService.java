/*
 * Creates GCSS company records from a company insert request and, for each new company, a matching
 * customization, menu and access configuration record, all inside one transaction on a pooled
 * connection. execute rejects a name that already exists, inserts the company with a freshly
 * assigned id, then builds in-memory requests for the customization, menu and access configuration
 * insert services and runs each one with this connection and the requesting user's id.
 * GcssCompanyMenuInsertService, given a connection, leaves committing to its caller, so the commit
 * after the loop makes the menus durable together with the companies.
 */
package isf.domain.gcss;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.gcss.GcssCompany;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.servlets.gcss.GcssAccessConfigurationInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyCustomizationInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyMenuInsertExtendedRequestDOMImpl;
import isf.servlets.gcss.GcssCompanyResultDOMImpl;
import isf.servlets.gcss.IGcssAccessConfigurationInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyCustomizationInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyMenuInsertExtendedRequest;
import isf.servlets.gcss.IGcssCompanyResult;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
    @see Service
*/
public class GcssCompanyInsertService implements Service {
    
    /**
     * Pool profile used both to take and to return the connection; read once when the class loads.
     */
    private static final String DB_PROFILE = GcssProperties.getDBProfile();
	
	// Default values for the menu and access configuration records
	// created together with a new GCSS company.
	private static final String NEW_TNAME = "XXX";
	private static final String NEW_COMPANY_MENU = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><content></content>";
	private static final String NEW_CONFIGURATION_URL = "INFO \t http://www.code.example/arq_v10/";
	
	/**
	 * Error code thrown when the name is taken; its decimal string "11" is also the resource
	 * bundle key of the localized message.
	 */
	protected static final int ERR_COMPANY_EXISTS_ALREADY = 11;
        
    /**
        @see isf.servlets.Request
    */
    public Result execute(Request request) throws BusinessRuleException, SQLException, InvalidRequest, InvalidResult, GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException {
        IGcssCompanyResult            result= null;
        GcssCompany                   gcssCompany = null;
        // The cast fails if the request is not a company insert request, and mandatory fields are
        // checked before any connection is taken.
        IGcssCompanyInsertExtendedRequest extRequest = (IGcssCompanyInsertExtendedRequest) request;
        extRequest.validateMandatoryFields();
        result=new GcssCompanyResultDOMImpl();

        // The message locale comes from the request's language and country codes; for es and ES
        // the standard bundle lookup falls back to GcssCompanyInsertServiceBundle_es.
        ResourceBundle rb = ResourceBundle.getBundle(strBundleClassName, new java.util.Locale(request.getLanguage().getLanguageCode(), request.getCountry().getCountryCode()));

	    Connection            conn = null;
        // Taken before the try block, so if getConnection throws there is nothing to roll back or
        // release here.
        conn = Pool.getInstance().getConnection(DB_PROFILE,this.getClass().getName()); 
 
        try{
            // With auto-commit off, the companies and all their dependent records form one
            // transaction.
            conn.setAutoCommit(false);

			IGcssCompanyInsertExtendedRequest.GcssCompany irGc	= null;
			IGcssCompanyResult.GcssCompany		   	  	  orGc	= null;
			GcssCompanyCustomizationInsertExtendedRequestDOMImpl icceDI = null;
			IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization
																   icceGcc = null;
			GcssCompanyCustomizationInsertService				   iccs = null;

			GcssCompanyMenuInsertExtendedRequestDOMImpl			   icmeDI = null;
			IGcssCompanyMenuInsertExtendedRequest.GcssCompanyMenu  icmeGcm = null;
			GcssCompanyMenuInsertService						   icms = null;
			
			GcssAccessConfigurationInsertExtendedRequestDOMImpl	   iaceDI = null;
			IGcssAccessConfigurationInsertExtendedRequest.GcssAccessConfiguration
																   iaceGac = null;
			GcssAccessConfigurationInsertService				   iacs = null;				

			// Each requested company is handled completely before the next one; because nothing is
			// committed inside the loop, a rejection of a later company also discards the earlier
			// ones.
			int gcssCompanyCount=extRequest.getGcssCompanyCount();
			for(int gcssCompanyI=0;gcssCompanyI<gcssCompanyCount;gcssCompanyI++) 
			{
				irGc = extRequest.getGcssCompany(gcssCompanyI);
				
				Long	__idAccessConfiguration = irGc.getIdAccessConfiguration();

				String	__name = irGc.getName();

				Long	__parentCompanyId = irGc.getParentCompanyId();

				// check for unique name - if not throw exception
				if(GcssCompany.search(conn,
						 "NAME ='" + (__name == null ? null : __name.replace("'", "''")) + "'",
						 null).size() != 0) {
					// The filter is built by string concatenation with each single quote doubled,
					// so O'Hara becomes NAME ='O''Hara'; any match aborts the whole request with
					// the code 11 message.
					throw new BusinessRuleException(rb.getString(String.valueOf(ERR_COMPANY_EXISTS_ALREADY)), ERR_COMPANY_EXISTS_ALREADY);
				}

				gcssCompany= new GcssCompany();

				// assign a new id
				gcssCompany.newId();
				
				// Create and update dates are both set to the current time as java.sql.Date
				// values.
				gcssCompany.setCreateDate(new Date(new java.util.Date().getTime()));
				gcssCompany.setUpdateDate(new Date(new java.util.Date().getTime()));
				gcssCompany.setUpdateUser(""+request.getUser().getId());
				gcssCompany.setUpdateProgram(this.getClass().getName());

				// Both branches store the new company id as the access configuration id, so the id
				// given in the request is not used; the access configuration record below gets the
				// same id.
				if (null==__idAccessConfiguration) {
					// for a newly created company, the access config id (container of all the country/company ids) will be the same as the company id.
					gcssCompany.setIdAccessConfiguration(gcssCompany.getCompanyId());
				}else{
					gcssCompany.setIdAccessConfiguration(gcssCompany.getCompanyId());
				}
				if(null==__name){
					gcssCompany.setNullName();
				}else{
					gcssCompany.setName(__name);
				}
				
				if(null==__parentCompanyId){
					gcssCompany.setNullParentCompanyId();
				}else{
					gcssCompany.setParentCompanyId(__parentCompanyId);
				}

				// The company row is inserted before its dependent records, which all reuse
				// gcssCompany.getCompanyId().
				gcssCompany.insert(conn);

				orGc = new IGcssCompanyResult.GcssCompany();
				// The result lists the generated id of each created company in request order.
				orGc.setCompanyId(new Long(gcssCompany.getCompanyId()));
				
				((GcssCompanyResultDOMImpl)result).addGcssCompany(orGc);

				// Now, we will create the GcssCompanyCustomization logical to the company just created
				
				icceDI = new GcssCompanyCustomizationInsertExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));

				icceGcc = new IGcssCompanyCustomizationInsertExtendedRequest.GcssCompanyCustomization();

				// The customization of a new company starts as an empty string.
				icceGcc.setCustomization("");
				
				icceGcc.setCompanyId(new Long(gcssCompany.getCompanyId()));

				icceDI.addGcssCompanyCustomization(icceGcc);

				iccs = new GcssCompanyCustomizationInsertService();
				// Passing conn and the user id hands this transaction and user to the
				// customization insert service.
				iccs.execute(icceDI, conn, ""+request.getUser().getId());

				// Now, we will create the GcssCompanyMenu logical to the company just created
				
				icmeDI = new GcssCompanyMenuInsertExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));

				icmeGcm = new IGcssCompanyMenuInsertExtendedRequest.GcssCompanyMenu();

				icmeGcm.setMenu(NEW_COMPANY_MENU);
				
				icmeGcm.setCompanyId(new Long(gcssCompany.getCompanyId()));
				icmeDI.addGcssCompanyMenu(icmeGcm);

				icms = new GcssCompanyMenuInsertService();
				// Given conn, GcssCompanyMenuInsertService neither commits nor frees the
				// connection, so this menu row is committed by the commit after the loop.
				icms.execute(icmeDI, conn, ""+request.getUser().getId());
				
				// Now, we will create the GcssAccessConfiguration logical to the company just created
				
				iaceDI = new GcssAccessConfigurationInsertExtendedRequestDOMImpl(XMLHelper.stringToDOM("<content/>"));

				iaceGac = new IGcssAccessConfigurationInsertExtendedRequest.GcssAccessConfiguration();

				// Name and description of the access configuration both copy the company name.
				iaceGac.setName(gcssCompany.getName());
				iaceGac.setDescription(gcssCompany.getName());
				iaceGac.setTname(NEW_TNAME);
				iaceGac.setConfigurationUrl(NEW_CONFIGURATION_URL);
				iaceGac.setIdAccessConfiguration(new Long(gcssCompany.getCompanyId()));
								
				iaceDI.addGcssAccessConfiguration(iaceGac);

				iacs = new GcssAccessConfigurationInsertService();
				iacs.execute(iaceDI, conn, ""+request.getUser().getId());
			}

    	// Single commit for every company and its dependent records.
    	conn.commit();

    } catch (SQLException __ex) {
         Log.getInstance().error(__ex.toString());
         // SQL errors are logged, rolled back and rethrown; other exceptions such as
         // BusinessRuleException skip this block and rely on the rollback in finally.
         conn.rollback();
         throw __ex;
    } finally {
         try {
             // After a successful commit this rollback has nothing left to undo; on any other exit
             // it discards the uncommitted work, and the inner finally returns the connection to
             // the pool even if rollback throws.
             conn.rollback();
         } finally {
             Pool.getInstance().freeConnection(DB_PROFILE, this.getClass().getName(), conn);
         }
    }

    return result;

    }
    
	/**
	 * Base name for the localized messages; the _en and _es classes supply the key "11".
	 */
	protected static final String strBundleClassName = "isf.domain.gcss.GcssCompanyInsertServiceBundle";

}
