/*
 * Tests the Reset Settings dialog of path mp2-1. With the confirmation answered Yes, OK sends one
 * reset in the chosen scope and closes the dialog. With No, nothing is sent and the dialog stays
 * open.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.*;

import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VoRadioButton;

/** Reset Settings on an MPIO path: the scope sent after Yes, nothing after No. */
public class MpioResettingDialogTest extends ConsoleTestBase {
	@Test
	public void yesSendsTheResetWithTheArrayScopeAndCloses() throws Exception {
		press(find(console.popupMenu(object("mp2-1")), JMenuItem.class, DMPExtCommon.resource.getString("resettings_menu")));
		MpioResettingDialog d = showing(MpioResettingDialog.class);
		assertNotNull(find(d, VoRadioButton.class, " disk2"));
		assertNotNull(find(d, VoRadioButton.class, " dsm-alpha"));
		press(find(d, VoRadioButton.class, " array1"));
		press(find(d, JButton.class, "OK"));

		// The first message is the confirmation, and it names the chosen array.
		assertTrue(VOptionPane.messages.get(0).contains("array1"));
		// Choosing the array scope sends the reset with Entitycontrolsetting=2.
		assertEquals(Collections.singletonList("disk2-path1" + MPIO + "7 Entitycontrolsetting=2"), log());
		assertFalse(d.isDisplayable());
	}

	@Test
	public void noSendsNothingAndKeepsTheDialogOpen() throws Exception {
		// The No answer must be set before OK is pressed, since the confirmation reads it.
		VOptionPane.answer = VOptionPane.NO;
		MpioResettingDialog d = new MpioResettingDialog(frame(), object("mp2-1"));
		press(find(d, JButton.class, "OK"));

		// Only the confirmation is shown.
		assertEquals(1, VOptionPane.messages.size());
		assertTrue(log().isEmpty());
		assertTrue(d.isDisplayable());
		d.dispose();
	}
}
