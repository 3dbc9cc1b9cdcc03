package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Interface providing services of {@code __GcssCompanyUpdate__} complex variable definition
 */
public interface IGcssCompanyUpdateExtendedRequest extends Request, IValidable {

	/**
	 * Gets count of {@code GcssCompany} var occurences in current {@code IGcssCompanyUpdateExtendedRequest}
	 *
	 * @return count of {@code GcssCompany} var occurences in current instance
	 */
	int getGcssCompanyCount() throws InvalidRequest ;

	/**
	 * Read {@code GcssCompany} var from current {@code IGcssCompanyUpdateExtendedRequest} at specified position
	 *
	 * @param index position (0..count-1) of {@code GcssCompany} var be returned
	 * @return {@code GcssCompany} var at specified position
	 */
	GcssCompany getGcssCompany(int index) throws InvalidRequest ;

	/**
	 * Append specified {@code GcssCompany} var at end of current {@code IGcssCompanyUpdateExtendedRequest}
	 *
	 * @param val {@code GcssCompany} var
	 */
	void addGcssCompany(GcssCompany val) throws InvalidResult ;

	/**
	 * Remove {@code GcssCompany} var at specified position in current {@code IGcssCompanyUpdateExtendedRequest}
	 *
	 * @param index position (0..count-1) of {@code GcssCompany} var to be removed
	 */
	void removeGcssCompany(int index) throws InvalidResult ;

	/**
	 * Returns current instance as result
	 *
	 * @return current instance as result
	 */
	Result toResult() throws InvalidResult ;

	/**
	 * Returns {@code Iterator} instance used to iterate {@code GcssCompany} var instances
	 *
	 * @return {@code Iterator} instance used to iterate {@code GcssCompany} var instances
	 */
	Iterator getGcss_companyIterator();

	Iterator getGcssCompanyIterator();

   /**
    * Nested in an interface, this class is implicitly static, so it needs no enclosing instance.
    * Its single complex definition holds the repeated GcssCompany entries.
    */
   public class __GcssCompanyUpdate__ extends ExchangeStructure {

      private int nInitialComplexDefinition;

      protected __GcssCompanyUpdate__(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         // The superclass receives the residence flags as (local, global), the reverse of this
         // constructor's own parameter order.
         super(sName, bLocalResidence, bGlobalResidence);
         // appendComplexDefinitions returns the offset where this block starts in
         // complexDefinitions. Every accessor below adds its slot (0 here) to that offset.
         nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[]{
            new GcssCompany()
         });
      }

      public __GcssCompanyUpdate__() {
         this("gcss_companyUpdate", false, false);
         // Only this public constructor installs the arranger. An instance built through the
         // protected constructor gets none from this class.
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public int getGcssCompanyCount() throws InvalidRequest {
         return readFinalStructureForRead(0 + nInitialComplexDefinition).readInstanceCount();
      }

      public GcssCompany getGcssCompany(int index) throws InvalidRequest {
         return (GcssCompany)readFinalStructureForRead(0 + nInitialComplexDefinition).readInstance(index);
      }

      public void addGcssCompany(GcssCompany var) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).addInstance(var);
         // The list changes first, and then updateComplexStructure is called for the same slot.
         // Both calls must use the same index.
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }

      public void removeGcssCompany(int index) throws InvalidResult {
         readFinalStructureForWrite(0 + nInitialComplexDefinition).removeInstance(index);
         this.updateComplexStructure(complexDefinitions[0 + nInitialComplexDefinition]);
      }
   }

   public class GcssCompany extends ExchangeStructure {

      private int nInitialSimpleDefinition;

      protected GcssCompany(String sName, boolean bGlobalResidence, boolean bLocalResidence) {
         super(sName, bLocalResidence, bGlobalResidence);
         // Offset 0 is company_id and offset 1 is name. If this array is reordered, every
         // hard-coded index in the getters and setters below must change with it.
         nInitialSimpleDefinition = appendSimpleDefinitions(new ExchangeVariable[]{
            new ExchangeVariable_Long("company_id", "COMPANY_ID", true),
            new ExchangeVariable_String("name", "NAME", true)
         });
      }

      public GcssCompany() {
         this("gcss_company", false, true);
         this.writeArranger(new StructureArrangerNudeImpl(this));
      }

      public Long getCompanyId() throws InvalidRequest {
         return ((Long)readFieldValue(simpleDefinitions[0 + nInitialSimpleDefinition], false));
      }

      public void setCompanyId(Long var) throws InvalidResult {
         writeFieldValueObj(simpleDefinitions[0 + nInitialSimpleDefinition], var);
         this.updateSimpleStructure(simpleDefinitions[0 + nInitialSimpleDefinition]);
      }

      public String getName() throws InvalidRequest {
         return ((String)readFieldValue(simpleDefinitions[1 + nInitialSimpleDefinition], false));
      }

      public void setName(String var) throws InvalidResult {
         writeFieldValueObj(simpleDefinitions[1 + nInitialSimpleDefinition], var);
         this.updateSimpleStructure(simpleDefinitions[1 + nInitialSimpleDefinition]);
      }
   }

   /**
    * {@code Iterator} implementation supporting iterable access to specified {@code IGcssCompanyUpdateExtendedRequest} 
    * container instance. Use {@code hasNext()} method to find out whether the
    * list includes more elements, and {@code next()} to obtain sequentially
    * next element.
    */
   public class GcssCompanyIterator  implements Iterator {

      /**
       * This is the index that the next call to next() returns. It stays within 0..count.
       */
      private int nActualPos = 0;
      /**
       * remove() sets this flag and next() clears it, so at most one remove is allowed per next.
       */
      private boolean bRemoved = false;
      private IGcssCompanyUpdateExtendedRequest oContainer;

      /**
       * The count is read from the container on every call, so changes made through the container
       * between calls show up at once.
       */
      protected GcssCompanyIterator(IGcssCompanyUpdateExtendedRequest oContainer) {
         this.oContainer = oContainer;
      }

      public boolean hasNext() {
         try {
            if ((nActualPos < oContainer.getGcssCompanyCount()) && (nActualPos >= 0)) {
               return(true);
            }
            return(false);
         }
         catch(InvalidRequest ex) {
            // Iterator methods cannot throw the checked InvalidRequest, so it is rethrown
            // unchecked, keeping only its message.
            throw new IllegalStateException(ex.getMessage());
         }
      }

      public Object next() {
         try {
            if ((nActualPos >= oContainer.getGcssCompanyCount()) || (nActualPos < 0)) {
               throw new NoSuchElementException();
            }
            bRemoved = false;
            // The post-increment returns the current element and then advances. With 3 entries,
            // after the third call nActualPos is 3 and hasNext() returns false.
            return(oContainer.getGcssCompany(nActualPos++));
         }
         catch(InvalidRequest ex) {
            throw new NoSuchElementException(ex.getMessage());
         }
      }

      public void remove() {
         try {
            // This fails before the first next(), when no element has been returned yet.
            if (nActualPos <= 0) {
               throw new NoSuchElementException();
            }
            if (bRemoved) {
               throw new java.lang.IllegalStateException("Current element already removed");
            }
            bRemoved = true;
            // The position is decremented before removing. After next() returned index 2
            // (nActualPos 3), this removes index 2 and sets nActualPos to 2, so the following
            // next() returns the entry that moved down from index 3.
            oContainer.removeGcssCompany(--nActualPos);
         }
         catch(InvalidResult ex) {
            throw new java.lang.IllegalStateException(ex.getMessage());
         }
      }
   }
}
