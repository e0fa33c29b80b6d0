/*
 * Uses the base class's console to check the Set Primary Path item on MPIO paths. Clicking it for
 * mp2-2 opens MpioPrimaryDialog, and OK sends the change to the provider, updates the object and
 * closes the dialog. The item is disabled for mp2-1.
 */
package vrts.dmpprov.extension.actions;

import static org.junit.Assert.*;

import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.MpioPrimaryDialog;
import vrts.dmpprov.extension.dialogs.ConsoleTestBase;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.Bool;

/** Set Primary Path on an MPIO path. */
public class SetPrimaryPathActionTest extends ConsoleTestBase {
	private JMenuItem item(IData path) {
		// The item is found by the end of its text, in a popup built fresh for the path.
		return find(console.popupMenu(path), JMenuItem.class, DMPExtCommon.resource.getString("setprimarypath_menu"));
	}

	@Test
	public void yesMakesThePathPrimaryForItsDevice() throws Exception {
		IData path = object("mp2-2");
		final JMenuItem item = item(path);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				item.doClick(); // the modal dialog holds this until it closes
			}
		});
		// The test thread polls for the dialog while the click waits on the event thread.
		MpioPrimaryDialog d = showing(MpioPrimaryDialog.class);
		press(find(d, JButton.class, "OK"));

		// MPIO carries its own surrounding spaces; the line holds the path name, 2 and two
		// parameters.
		assertEquals(Collections.singletonList("disk2-path2" + MPIO + "2 Primarypath=true Entitycontrolsetting=1"), log());
		assertTrue(((Bool) path.getProperty("Primarypath").getValue()).booleanValue());
		// Not displayable means the dialog was disposed, not just hidden.
		assertFalse(d.isDisplayable());
	}

	@Test
	public void theItemIsDisabledWhenThePathDisallowsAPrimaryPath() {
		// mp2-1 disallows a primary path while mp2-2 allows one.
		assertFalse(item(object("mp2-1")).isEnabled());
		assertTrue(item(object("mp2-2")).isEnabled());
	}
}
