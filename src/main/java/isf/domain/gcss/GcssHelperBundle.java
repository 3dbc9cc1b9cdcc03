package isf.domain.gcss;

import java.util.ListResourceBundle;

/**
 * The messages of GcssHelper. It has no locale, so this is the base bundle, found on any default
 * locale.
 */
public class GcssHelperBundle extends ListResourceBundle
{
	
	public Object[][] getContents(){ return contents;}
	/**
	 * Keys are the codes -2 and -3 as strings; $(0) is the element name, $(1) the attribute name.
	 */
	static final Object[][] contents =
	{
		{"-2","The element '$(0)' has not been found."}, // missing content element
		{"-3","The element '$(0)' has no value for the attribute '$(1)'."} // missing iderror attribute
	};

}
