/*
 * Builds the Set Primary Path dialog for three paths. It checks that the device scope button is
 * enabled and selected only for a failover path that is not primary. In every other case the array
 * scope is selected.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import vrts.onegui.vm.widgets.VoRadioButton;

/** The scope choices of Set Primary Path. */
public class MpioPrimaryDialogTest extends ConsoleTestBase {
	@Test
	public void deviceScopeIsOfferedOnlyUnderFailoverForAPathNotPrimary() {
		assertDeviceScope("mp2-2", " disk2", true); // failover, not primary
		assertDeviceScope("mp2-1", " disk2", false); // failover, primary
		assertDeviceScope("mp10-1", " disk10", false); // round robin
	}

	/**
	 * Each dialog is disposed before the next path's dialog is built.
	 */
	private static void assertDeviceScope(String path, String disk, boolean offered) {
		MpioPrimaryDialog d = new MpioPrimaryDialog(frame(), object(path));
		VoRadioButton device = find(d, VoRadioButton.class, disk);
		assertEquals(path, offered, device.isEnabled());
		assertEquals(path, offered, device.isSelected());
		assertEquals(path, !offered, find(d, VoRadioButton.class, " array1").isSelected());
		d.dispose();
	}
}
