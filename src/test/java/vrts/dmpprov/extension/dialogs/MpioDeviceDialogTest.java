/*
 * Tests the MPIO device dialog on path mp7-1. It checks which load balance radio buttons are
 * enabled and selected, that the info text follows the chosen policy, and the single operation OK
 * sends. It also checks that the text of an XError thrown by the provider is shown as the message.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.*;
import static vrts.dmpprov.extension.DMPExtCommon.resource;

import java.util.Collections;

import javax.swing.JButton;

import org.junit.Test;

import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VInfoArea;
import vrts.onegui.vm.widgets.VoRadioButton;

/** The MPIO device dialog opened by a caller on an MPIO path. */
public class MpioDeviceDialogTest extends ConsoleTestBase {
	@Test
	public void offersTheSupportedPoliciesAndOkSendsTheChosenOne() throws Exception {
		// disk7-path1: round robin; supports failover, round robin, least queue depth, least blocks
		MpioDeviceDialog d = new MpioDeviceDialog(frame(), object("mp7-1"));
		assertTrue(radio(d, "Mpio_ROUND_ROBIN").isSelected());
		assertFalse(radio(d, "Mpio_ROUND_ROBIN_WITH_SUBSET").isEnabled());
		assertFalse(radio(d, "Mpio_WEIGHTED_PATHS").isEnabled());
		assertNotNull(find(d, VInfoArea.class, resource.getText("Mpio_ROUND_ROBIN_INFO")));
		// Choosing least blocks must send Loadbalancepolicy=6 with Entitycontrolsetting=1.
		press(radio(d, "Mpio_LEAST_BLOCKS"));
		assertNotNull(find(d, VInfoArea.class, resource.getText("Mpio_LEAST_BLOCKS_INFO")));
		press(find(d, JButton.class, "OK"));

		assertEquals(Collections.singletonList("disk7-path1" + MPIO + "1 Loadbalancepolicy=6 Entitycontrolsetting=1"), log());
		assertFalse(d.isDisplayable());
	}

	@Test
	public void aProviderErrorWithoutAnAnswerIsShown() throws Exception {
		// The XError is built with a message and a null second argument; its message text is what
		// the user sees.
		MpioDeviceDialog d = new MpioDeviceDialog(frame(), failing("mp7-1", new XError("provider busy", null)));
		press(radio(d, "Mpio_LEAST_BLOCKS"));
		press(find(d, JButton.class, "OK"));
		assertEquals(Collections.singletonList("provider busy"), VOptionPane.messages);
	}

	/**
	 * Radio buttons are found by the bundle text of their key.
	 */
	private static VoRadioButton radio(MpioDeviceDialog d, String key) {
		return find(d, VoRadioButton.class, resource.getString(key));
	}
}
