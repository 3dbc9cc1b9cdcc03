/*
 * Supplies the English text for message key "11", the update service's not-found error.
 */
package isf.domain.gcss;

import java.util.ListResourceBundle;

public class GcssAccessConfigurationUpdateServiceBundle_en extends ListResourceBundle
{
   public Object [][] getContents()
   {
      return contents;
   }

   static final Object[][] contents =
   {
      {"11", " The entity to modify has not been found."}
   };
}
