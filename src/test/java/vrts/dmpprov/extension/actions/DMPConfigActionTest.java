/*
 * Sets os.version to "6.10", opens the console and checks that no item of the host's popup menu
 * has the DMP configuration label. The original value is put back after each test.
 */
package vrts.dmpprov.extension.actions;

import static org.junit.Assert.assertFalse;

import java.awt.Component;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;

/** DMP Configuration is offered only where os.version is 6.1. */
public class DMPConfigActionTest {
	/**
	 * Read when the test instance is made, before any test changes the property.
	 */
	private final String osVersion = System.getProperty("os.version");

	@After
	public void tearDown() {
		// System properties are shared by the whole JVM, so later tests would otherwise see the
		// changed value.
		System.setProperty("os.version", osVersion);
	}

	@Test
	public void notOfferedWhereOsVersionIsNot61() throws Exception {
		// The value begins with "6.1" but is not it, and the item must still be absent.
		System.setProperty("os.version", "6.10");
		Console console = new Console("stubs/data/sample.dat");
		IData host = (IData) Environment.getContainer().getObjects("VRTS_SystemGroup").get(0);
		for (Component c : console.popupMenu(host).getComponents())
			assertFalse(c instanceof JMenuItem
					&& DMPExtCommon.resource.getString("dmp_config_menu").equals(((JMenuItem) c).getText()));
	}
}
