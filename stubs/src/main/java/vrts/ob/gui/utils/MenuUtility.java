package vrts.ob.gui.utils;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/** Stand-in for the console's menu helper: finds a menu or item by its name. */
public class MenuUtility {
	public static JMenuItem getMenuItem(JMenuBar bar, String name) {
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenuItem found = find(bar.getMenu(i), name);
			if (found != null)
				return found;
		}
		return null;
	}

	private static JMenuItem find(JMenuItem item, String name) {
		if (item == null)
			return null;
		if (name.equals(item.getName()))
			return item;
		if (item instanceof JMenu) {
			Component[] items = ((JMenu) item).getMenuComponents();
			for (int i = 0; i < items.length; i++) {
				if (items[i] instanceof JMenuItem) {
					JMenuItem found = find((JMenuItem) items[i], name);
					if (found != null)
						return found;
				}
			}
		}
		return null;
	}
}
