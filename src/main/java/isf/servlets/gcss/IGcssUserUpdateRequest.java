/*
 * Declares the read-only form of the user update request, which exposes only a row count and
 * indexed access to user rows. Its wrapper structure registers one complex definition whose final
 * structure answers both calls. The row type registers the same ten simple fields in the same
 * order as the extended request and reads each one by a fixed offset.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface IGcssUserUpdateRequest extends Request, IValidable {
	public int getGcssUserCount() throws InvalidRequest;
	public GcssUser getGcssUser(int index) throws InvalidRequest;
  
  static class __GcssUserUpdate__ extends ExchangeStructure {
    /**
     * Only one structure is appended, so offset 0 from this index is the user row list.
     */
    private int nInitialComplexDefinition;
  
    protected __GcssUserUpdate__(String sTypeName, boolean bLocal, boolean bMandatory) {
      // The flags reach the superclass as bMandatory then bLocal, the reverse of this
      // constructor's parameter order.
      super(sTypeName, bMandatory, bLocal);
      nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
        new GcssUser()
        });
    }
    
    public __GcssUserUpdate__() {
      this("gcss_userUpdate", false, false);
      // The arranger is installed only after the delegated constructor has registered the
      // definitions.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getGcssUserCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public GcssUser getGcssUser(int index) throws InvalidRequest {
      // The cast relies on the slot holding GcssUser instances, which is the only structure
      // appended above.
      return (GcssUser) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }

    
  }  

  /**
   * 
   * A class representing a Row.
   * 
   */
  static class GcssUser extends ExchangeStructure {
  
    /**
     * Offsets follow the array order below, from user_id at 0 to login_name at 9; the getters
     * depend on that order.
     */
    private int nInitialSimpleDefinition;
    protected GcssUser(String sTypeName, boolean bLocal, boolean bMandatory) {
      super(sTypeName, bMandatory, bLocal);
      nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[] {
        new ExchangeVariable_Long("user_id", "USER_ID", true),
        new ExchangeVariable_Long("id_access_configuration", "ID_ACCESS_CONFIGURATION"),
        new ExchangeVariable_Long("company_id", "COMPANY_ID", true),
        new ExchangeVariable_String("name", "NAME", true),
        new ExchangeVariable_String("password", "PASSWORD", true),
        new ExchangeVariable_Date("creation_date", "CREATION_DATE", true),
        new ExchangeVariable_Date("programmed_drop_date", "PROGRAMMED_DROP_DATE", true),
        new ExchangeVariable_Long("failed_authentif_attempts", "FAILED_AUTHENTIF_ATTEMPTS"),
        new ExchangeVariable_Date("next_authentification_date", "NEXT_AUTHENTIFICATION_DATE"),
        new ExchangeVariable_String("login_name", "LOGIN_NAME", true)
      });
    }
  
    public GcssUser() {
      // Rows are built with bMandatory true and bLocal false.
      this("gcss_user", false, true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
  
    public Long getUserId() throws InvalidRequest {
      // Each getter passes false as the second readFieldValue argument and casts to the type of
      // the variable at its offset.
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }
  
    public Long getIdAccessConfiguration() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }
  
    public Long getCompanyId() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }
  
    public String getName() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }
  
    public String getPassword() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }
  
    public Date getCreationDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }
  
    public Date getProgrammedDropDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }
  
    public Long getFailedAuthentifAttempts() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
    }
  
    public Date getNextAuthentificationDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }
  
    public String getLoginName() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
    }
  
  }  

}
