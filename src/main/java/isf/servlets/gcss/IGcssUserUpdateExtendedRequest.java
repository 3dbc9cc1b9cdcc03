/*
 * Declares a request contract whose payload is a list of user rows that callers can count, read,
 * append to, remove from and turn into a Result. A nested wrapper structure registers a single
 * complex definition for the rows and sends count, get, add and remove calls to the final
 * structure at that slot. The row type registers ten simple fields in a fixed order and reaches
 * each one by a fixed offset from the index returned when they were appended. An iterator walks
 * the rows only through the interface's count and get methods, and deletes through removeGcssUser.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;
import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IGcssUserUpdateExtendedRequest extends Request, IValidable {
	public int getGcssUserCount() throws InvalidRequest;
	public GcssUser getGcssUser(int index) throws InvalidRequest;
	public void addGcssUser(GcssUser gcssUserAdd) throws InvalidResult;
	public void removeGcssUser(int index) throws InvalidResult;
  

  public Result toResult() throws InvalidResult;
	
	
  static class __GcssUserUpdate__ extends ExchangeStructure {
    /**
     * Index returned by appendComplexDefinitions; only one structure is appended, so offset 0 is
     * the user row list used by every method below.
     */
    private int nInitialComplexDefinition;
  
    protected __GcssUserUpdate__(String sTypeName, boolean bLocal, boolean bMandatory) {
      // The superclass receives bMandatory before bLocal, the reverse of this constructor's
      // parameter order, so callers pass the flags in this constructor's order.
      super(sTypeName, bMandatory, bLocal);
      nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] {
        new GcssUser()
        });
    }
    
    public __GcssUserUpdate__() {
      this("gcss_userUpdate", false, false);
      // The arranger is built only after the delegated constructor has appended the definitions;
      // the protected constructor installs none.
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getGcssUserCount() throws InvalidRequest {
      // Reads the live instance count of the row slot, so the value changes as rows are added or
      // removed.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }

    public GcssUser getGcssUser(int index) throws InvalidRequest {
      return (GcssUser) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
    }

    public void addGcssUser(GcssUser gcssUserAdd) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(gcssUserAdd);
      // Each mutation is followed by updateComplexStructure on the definition at the same slot;
      // add and remove both keep this pairing, and new writers should do the same.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    public void removeGcssUser(int index) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
  }  

  /**
   * 
   * A class representing a Row.
   * 
   */
  static class GcssUser extends ExchangeStructure {
  
    /**
     * Offsets from this index follow the array order below: user_id is 0, name is 3, creation_date
     * is 5, login_name is 9; reordering or inserting entries shifts every accessor.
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
      // Unlike the wrapper, the row is built with bMandatory set to true and bLocal set to false.
      this("gcss_user", false, true);
      writeArranger(new StructureArrangerNudeImpl(this));
    }
  
    public Long getUserId() throws InvalidRequest {
      // The cast relies on offset 0 holding a Long variable; a mismatch with the definition array
      // fails with ClassCastException.
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }
  
    public void setUserId(Long userIdAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], userIdAdd);
      // Every setter writes the value and then calls updateSimpleStructure on the same definition,
      // in that order.
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }
  
    public Long getIdAccessConfiguration() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }
  
    public void setIdAccessConfiguration(Long idAccessConfigurationAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], idAccessConfigurationAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
  
    public Long getCompanyId() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }
  
    public void setCompanyId(Long companyIdAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], companyIdAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
    }
  
    public String getName() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }
  
    public void setName(String nameAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], nameAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
    }
  
    public String getPassword() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
    }
  
    public void setPassword(String passwordAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], passwordAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
    }
  
    /**
     * Offset 5 is creation_date, registered as a Date variable, which matches the cast.
     */
    public Date getCreationDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
    }
  
    public void setCreationDate(Date creationDateAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], creationDateAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
    }
  
    public Date getProgrammedDropDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
    }
  
    public void setProgrammedDropDate(Date programmedDropDateAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], programmedDropDateAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
    }
  
    public Long getFailedAuthentifAttempts() throws InvalidRequest {
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
    }
  
    public void setFailedAuthentifAttempts(Long failedAuthentifAttemptsAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], failedAuthentifAttemptsAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
    }
  
    public Date getNextAuthentificationDate() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
    }
  
    public void setNextAuthentificationDate(Date nextAuthentificationDateAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], nextAuthentificationDateAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
    }
  
    /**
     * Offset 9 is the last entry in the definition array, login_name.
     */
    public String getLoginName() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
    }
  
    public void setLoginName(String loginNameAdd) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], loginNameAdd);
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
    }
  
  }  

  public Iterator getGcss_userIterator();


  public Iterator getGcssUserIterator();

  /**
   * Cursor iterator over the container's rows: nActualPos is the index next() returns, and
   * bRemoved blocks a second remove() until next() is called again.
   */
  static class GcssUserIterator implements Iterator {
    private int nActualPos = 0;
    private boolean bRemoved = false;
    private IGcssUserUpdateExtendedRequest oContainer;
    protected GcssUserIterator(IGcssUserUpdateExtendedRequest oContainer) {
      this.oContainer = oContainer;
    }
    
    public boolean hasNext() {
      try {
        // The count is read again on each call, so rows changed through the container between
        // calls move the bound.
        return (nActualPos < oContainer.getGcssUserCount() && nActualPos >= 0);
      } catch (InvalidRequest invalidRequest) {
        throw new IllegalStateException(invalidRequest.getMessage());  
      }
    }
  
    public Object next() {
      try {
        // For example, with two rows, indexes 0 and 1 are returned, and a third call throws
        // NoSuchElementException.
        if (nActualPos < oContainer.getGcssUserCount() && nActualPos >= 0)
          bRemoved = false;
        else
          throw new NoSuchElementException();
        // Post-increment returns the row at the current index and then advances the cursor.
        return oContainer.getGcssUser(nActualPos++);
      } catch (InvalidRequest invalidRequest) {
        // An InvalidRequest from the count or the get is rethrown as NoSuchElementException with
        // the same message.
        throw new NoSuchElementException(invalidRequest.getMessage());  
      }
    }
  
    public void remove() {
      try {
        // Calling remove before any next() leaves the cursor at 0 and throws
        // NoSuchElementException.
        if (nActualPos <= 0) 
          throw new NoSuchElementException();
        if (bRemoved) 
          throw new IllegalStateException("Current element already removed");
        bRemoved = true;
        // Pre-decrement deletes the row last returned and steps the cursor back onto the row that
        // shifts into its slot; with the cursor at 2, index 1 is removed and next() returns the
        // former row 2.
        oContainer.removeGcssUser(--nActualPos);
      } catch (InvalidResult invalidResult) {
        throw new IllegalStateException(invalidResult.getMessage());
      }
    }
  }
}
