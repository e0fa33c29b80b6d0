/*
 * Opens the console on the sample data and checks the popup menu of the first vrts_dmp_prov_path
 * object. Its menu item texts, in order, must begin with the localized labels of six path actions.
 */
package vrts.dmpprov.extension;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.Test;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;

/** The plug-in started by the console on the sample data. */
public class DMPEntryPointTest {
	@Test
	public void popupMenuOfADmpPathHoldsTheSixPathItems() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		IData path = (IData) Environment.getContainer().getObjects("vrts_dmp_prov_path").get(0);

		JPopupMenu popup = console.popupMenu(path);

		List<String> items = new ArrayList<String>();
		// Only JMenuItems are kept, so separators and other components do not shift the positions
		// compared below.
		for (Component c : popup.getComponents()) {
			if (c instanceof JMenuItem) {
				items.add(((JMenuItem) c).getText());
			}
		}
		List<String> expected = new ArrayList<String>();
		for (String key : Arrays.asList("array_settings_menu", "device_settings_menu", "disable_path_menu",
				"enable_path_menu", "preferred_path_menu", "purge_disks_menu")) {
			expected.add(DMPExtCommon.resource.getString(key));
		}
		// Only the first six items are compared, so more may follow; with fewer than six, subList
		// throws and the test fails.
		assertEquals(expected, items.subList(0, 6));
	}
}
