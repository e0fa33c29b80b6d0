package vrts.ob.gui.extension;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's menu handler: fills the menu bar and the popup menu for an object. */
public interface IMenuCustomizer {
	void update(IData dataObject, JMenuBar mainMenu);

	void updatePopupMenu(IData dataObject, JPopupMenu popupMenu);
}
