package vrts.ob.gui.widgets.property;

import javax.swing.JComponent;

/** Stand-in for the console's property page: a titled tab of the Properties dialog. */
public interface IPropertyPage {
	String getTitle();

	JComponent getComponent();

	void onConfirm();
}
