/*
 * Supplies the Spanish text for message key "11", the delete service's not-found error, chosen for
 * Spanish locales.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssAccessConfigurationDeleteServiceBundle_es extends ListResourceBundle
{
   public Object [][] getContents()
   {
      return contents;
   }

   static final Object[][] contents =
   {
      {"11", " No se ha encontrado la entidad que se deb\u00eda modificar."}
   };
}
