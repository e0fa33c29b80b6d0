package vrts.vxvm.ce.gui.menus;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/** Stand-in for the client library's holder that adds actions to a menu or a popup menu alike. */
public class VMenuContainer {
	private final JComponent menu;

	public VMenuContainer(JMenu menu) {
		this.menu = menu;
	}

	public VMenuContainer(JPopupMenu menu) {
		this.menu = menu;
	}

	/** Adds an item for the action and gives it. */
	public JMenuItem add(Action action) {
		return menu instanceof JMenu ? ((JMenu) menu).add(action) : ((JPopupMenu) menu).add(action);
	}
}
