/*
 * Adjusts the property pages for a selected object in its constructor. Outside debug mode it first
 * removes every DefaultPropertyPage, then inserts at index 0 the page matching the first of four
 * path, array or DSM types that the object is. An object of none of these types gets no page
 * added.
 */
package vrts.dmpprov.extension.dialogs;

import java.util.Enumeration;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.extension.IPropertyPages;
import vrts.ob.gui.isis.DefaultPropertyPage;
import vrts.ob.gui.widgets.property.IPropertyPage;

public class DMPPropertyPage {
	
	public DMPPropertyPage(IData uoObject, IPropertyPages propertyPages) {
		IPropertyPage property = null;
		// outside debug mode the default property pages are removed
		if ( !Environment.getDebug() )
		{
	    	Enumeration properties = propertyPages.getPropertyPages();

	    	while ( properties.hasMoreElements() )
	    	{
				property = (IPropertyPage) properties.nextElement();
				if ( property instanceof DefaultPropertyPage )
				{
		        	propertyPages.removePropertyPage( property );
				}
	    	}
		}
    	
    	// isA is tested in order and the first match wins, so only one page is ever inserted.
    	if ( uoObject.isA( "vrts_dmp_prov_path" ) )
		{
    		property = new DMPProperty( uoObject );
        	propertyPages.insertPropertyPage( property, 0 );
    	}
    	else if ( uoObject.isA( "vrts_mpio_prov_path" ) )
		{
       		property = new MpioProperty( uoObject );
        	propertyPages.insertPropertyPage( property, 0 );
		}
    	else if ( uoObject.isA( "vrts_mpio_prov_array" ) )
		{
       		property = new MpioArrayProperty( uoObject );
        	propertyPages.insertPropertyPage( property, 0 );
		}
    	else if ( uoObject.isA( "vrts_mpio_prov_dsm" ) )
		{
       		property = new MpioDSMProperty( uoObject );
        	propertyPages.insertPropertyPage( property, 0 );
		}
	}
}
