package vrts.ob.gui.extension;

import java.util.Enumeration;

import vrts.ob.gui.widgets.property.IPropertyPage;

/** Stand-in for the console's list of property pages shown in the Properties dialog. */
public interface IPropertyPages {
	Enumeration getPropertyPages();

	void removePropertyPage(IPropertyPage page);

	void insertPropertyPage(IPropertyPage page, int index);
}
