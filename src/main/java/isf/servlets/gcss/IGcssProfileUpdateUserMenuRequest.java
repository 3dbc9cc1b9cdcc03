/*
 * Reads a gcss_profileUpdateUserMenu request as a list of gcss_profileUpdateMenu records. Each
 * record holds a profile id and a dtd string as simple fields, plus a nested menu structure whose
 * text lives in an inner field rather than an ordinary field. The outer accessors reach the record
 * list through the complex-definition index saved at construction. getMenu reaches the nested menu
 * the same way before reading its inner value.
 */
package isf.servlets.gcss;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.InvalidRequest;

/**
 *  Interface Request for gcss_profileUpdateUserMenu<br/>
 * <br/>
 */
public interface IGcssProfileUpdateUserMenuRequest extends isf.servlets.Request, isf.servlets.IValidable {
   /**
    * Returns the number of iterations of gcss_profileUpdateMenu<br/>
    * <br/>
    * @return the number of iterations of gcss_profileUpdateMenu<br/>
    * @exception InvalidRequest
    */
   int getGcssProfileUpdateMenuCount() throws InvalidRequest;

   /**
    * Returns the instance of gcss_profileUpdateMenu at the specified zero-based index<br/>
    * <br/>
    * @return the gcss_profileUpdateMenu instance of index nIndex <br/>
    * @exception InvalidRequest
    */
   GcssProfileUpdateMenu getGcssProfileUpdateMenu(int nIndex) throws InvalidRequest;


/******************************************
          STRUCTURE gcss_profileUpdateUserMenu
******************************************/

public static class __GcssProfileUpdateUserMenu__ extends ExchangeStructure {

   private int nInitialComplexDefinition;

   protected __GcssProfileUpdateUserMenu__(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new GcssProfileUpdateMenu()
      });

   }

   public __GcssProfileUpdateUserMenu__() {
      this("gcss_profileUpdateUserMenu", false, false);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   public int getGcssProfileUpdateMenuCount() throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      return structure.readInstanceCount();
   }

   public GcssProfileUpdateMenu getGcssProfileUpdateMenu(int nIndex) throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      // nIndex is zero-based. The cast matches because GcssProfileUpdateMenu is the only
      // definition appended at this slot.
      return (GcssProfileUpdateMenu) structure.readInstance(nIndex);
   }

}

static class GcssProfileUpdateMenu extends ExchangeStructure {

   private int nInitialSimpleDefinition;
   /**
    * A record keeps two start indexes because it appends to both lists: simpleDefinitions for
    * profile_id and dtd, and complexDefinitions for the Menu.
    */
   private int nInitialComplexDefinition;
   protected GcssProfileUpdateMenu(String szName, boolean bInnerField, boolean bIsComplex) {
      super(szName, bIsComplex, bInnerField);
      nInitialSimpleDefinition = super.appendSimpleDefinitions(new ExchangeVariable[] {
         new ExchangeVariable_Long("profile_id", "PROFILE_ID", true),
         new ExchangeVariable_String("dtd", "DTD", true)
      });
      nInitialComplexDefinition = super.appendComplexDefinitions(new ExchangeStructure[] {
         new Menu()
      });

   }

   public GcssProfileUpdateMenu() {
      this("gcss_profileUpdateMenu", false, true);
      super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
   }

   /**
    * Reads only instance 0 of the nested menu list and returns its inner-field string; any further
    * menu instances are not looked at.
    */
   public String getMenu() throws InvalidRequest {
      isf.servlets.ExchangeStructure structure = super.readFinalStructureForRead(
         nInitialComplexDefinition + 0
      );
      Menu menu = (Menu) structure.readInstance(0);
      return menu.get();
   }

   public Long getProfileId() throws InvalidRequest {
      return (Long) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 0],
         false);
   }

   public String getDtd() throws InvalidRequest {
      return (String) super.readFieldValue(
         super.simpleDefinitions[nInitialSimpleDefinition + 1],
         false);
   }

   /**
    * Nested menu structure, built with the inner-field flag set and the complex flag clear. Its
    * value is the inner field named menu, while the appended fields hold a single dummy string.
    */
   public static class Menu extends ExchangeStructure {
      private int nInitialField;
      protected Menu(String szName, boolean bInnerField, boolean bIsComplex) {
         super(szName, bIsComplex, bInnerField);
         // The inner field is set before appendFields runs. get() reads it directly rather than
         // through fields, so it needs no offset.
         super.innerField = new ExchangeVariable_String("menu", "MENU", true);
         // The dummy variable uses the two-argument constructor, unlike every other variable in
         // these structures, which passes a third argument of true.
         nInitialField = super.appendFields(new ExchangeVariable[] {
            new ExchangeVariable_String("dummy", "")
         });
      }
      public Menu() {
         // Inner-field true and complex false, the opposite of the flags the enclosing record
         // passes.
         this("menu", true, false);
         super.writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
      }
      public String get() throws InvalidRequest {
         return (String) super.readFieldValue(
            super.innerField,
            false
         );
      }
      /**
       * Offset 0 from nInitialField is the dummy entry, the only field appended.
       */
      public String getDummy() throws InvalidRequest {
         return (String) super.readFieldValue(
            super.fields[nInitialField + 0],
            false
         );
      }
   }

}
}
