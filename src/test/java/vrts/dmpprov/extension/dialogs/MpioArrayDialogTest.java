/*
 * Tests the MPIO array dialog built on path mp2-2, whose array is array1. It covers what the
 * dialog shows, the operations OK sends, the range check on each of the four timer fields, a
 * failed array query, and opening the dialog modally through ArraySettingAction. Each sent
 * operation is read back from log() as one string: the object, the MPIO string, a number and its
 * key=value pairs. Shown messages are read from VOptionPane.messages.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.*;
import static vrts.dmpprov.extension.DMPExtCommon.resource;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vrts.dmpprov.extension.actions.ArraySettingAction;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VoRadioButton;

/** The MPIO array dialog opened on an MPIO path: what it shows, checks and sends. */
public class MpioArrayDialogTest extends ConsoleTestBase {
	/**
	 * The dialog under test; each test sets it before timer() searches it.
	 */
	private MpioArrayDialog d;

	/**
	 * Reaches a timer's text field through the label whose text is the key's bundle text, so the
	 * field must be linked to that label with setLabelFor.
	 */
	private JTextField timer(String key) {
		return (JTextField) find(d, JLabel.class, resource.getText(key)).getLabelFor();
	}

	@Test
	public void okSendsTheChangedPolicyAndTimersWithTheirScopes() throws Exception {
		d = new MpioArrayDialog(frame(), object("mp2-2"));
		// The array name is shown with a leading space.
		assertNotNull(find(d, JLabel.class, " array1"));
		assertEquals(2, find(d, JList.class, "").getModel().getSize());
		assertTrue(find(d, VoRadioButton.class, resource.getString("Mpio_FAILOVER")).isSelected());
		assertEquals("60", timer("Mpio_Scsicmdtimeout").getText());
		timer("Mpio_Scsicmdtimeout").setText("90");
		press(find(d, VoRadioButton.class, resource.getString("Mpio_ROUND_ROBIN")));
		press(find(d, JButton.class, "OK"));

		// Two operations in order: the policy change (round robin, sent as 2) with
		// Entitycontrolsetting=2, then all four timers with Entitycontrolsetting=1, where only
		// Scsicmdtimeout moved from 60 to 90.
		assertEquals(Arrays.asList("disk2-path2" + MPIO + "1 Loadbalancepolicy=2 Numberpaths=0 Mpiopathids=[] "
				+ "Pathweights=[] Blockshift=0 Activestates=[] Entitycontrolsetting=2", "disk2-path2" + MPIO
				+ "4 Testpathretrycount=3 Scsicmdtimeout=90 Kernelsleeptime=200 Failoverretrycount=10 Entitycontrolsetting=1"),
				log());
		assertFalse(d.isDisplayable());
	}

	@Test
	public void arraySettingsOnAnMpioPathOpensTheDialog() throws Exception {
		final ArraySettingAction action = new ArraySettingAction(object("mp2-2"));
		// invokeLater lets the test thread go on while the modal dialog blocks the event thread
		// inside actionPerformed; showing() then picks the dialog up.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				action.actionPerformed(null); // the modal dialog holds this until it closes
			}
		});
		d = showing(MpioArrayDialog.class);
		assertNotNull(find(d, JLabel.class, " array1"));
		press(find(d, JButton.class, "Cancel"));
		// Cancel sends nothing.
		assertTrue(log().isEmpty());
	}

	@Test
	public void aPolicyWithoutAButtonIsNotSentWhenOnlyATimerChanges() throws Exception {
		// With array1's policy set to 7, which has no radio button here, changing only a timer
		// must not send a policy operation.
		object("array1").setProperty(new Property(3, 0, "Loadbalancepolicy", new Uint32(7)));
		d = new MpioArrayDialog(frame(), object("mp2-2"));
		timer("Mpio_Scsicmdtimeout").setText("90");
		press(find(d, JButton.class, "OK"));
		assertEquals(Collections.singletonList("disk2-path2" + MPIO + "4 Testpathretrycount=3 Scsicmdtimeout=90 "
				+ "Kernelsleeptime=200 Failoverretrycount=10 Entitycontrolsetting=1"), log());
	}

	@Test
	public void aFailedArrayQueryIsShownAndTheDialogStillOpens() throws Exception {
		// Even when the path's query throws, the dialog is built: its list shows the NONE_ID entry
		// and the wait-for-update message appears once.
		d = new MpioArrayDialog(frame(), failing("mp2-2", new IllegalStateException("provider busy")));
		assertEquals(resource.getString("NONE_ID"), find(d, JList.class, "").getModel().getElementAt(0));
		assertEquals(Collections.singletonList(resource.getString("msg_wait_for_system_update")), VOptionPane.messages);
	}

	@Test
	public void aTimerOutsideItsBoundsIsRefusedWithItsMessageAndTheEdgesPass() throws Exception {
		d = new MpioArrayDialog(frame(), object("mp2-2"));
		// { timer, refused value, what the error key adds to the timer's key }
		String[][] cases = { { "Mpio_Testpathretrycount", "51", "" }, { "Mpio_Scsicmdtimeout", "29", "" },
				{ "Mpio_Scsicmdtimeout", "121", "" }, { "Mpio_Kernelsleeptime", "199", "t" },
				{ "Mpio_Kernelsleeptime", "10000", "t" }, { "Mpio_Failoverretrycount", "", "" },
				{ "Mpio_Failoverretrycount", "51", "" } };
		// Each case clears the messages so it counts only its own error, and puts the old text
		// back afterwards so that exactly one field is out of range per press. The error key is
		// the timer key plus the third column plus "_ERROR", so Kernelsleeptime uses
		// "Mpio_Kernelsleeptimet_ERROR".
		for (String[] c : cases) {
			String old = timer(c[0]).getText();
			timer(c[0]).setText(c[1]);
			VOptionPane.messages.clear();
			press(find(d, JButton.class, "OK"));
			// The refused value is the assertion message, so a failure names its case.
			assertEquals(c[1], Collections.singletonList(resource.getString(c[0] + c[2] + "_ERROR")), VOptionPane.messages);
			// A refused value keeps the dialog open.
			assertTrue(d.isDisplayable());
			timer(c[0]).setText(old);
		}
		// None of the refused presses sent anything.
		assertTrue(log().isEmpty());

		// The accepted edges next to the refused values: 50, 120, 9999 and 0.
		timer("Mpio_Testpathretrycount").setText("50");
		timer("Mpio_Scsicmdtimeout").setText("120");
		timer("Mpio_Kernelsleeptime").setText("9999");
		timer("Mpio_Failoverretrycount").setText("0");
		press(find(d, JButton.class, "OK"));
		// Only the timers operation is sent, because the policy did not change.
		assertEquals(Collections.singletonList("disk2-path2" + MPIO + "4 Testpathretrycount=50 Scsicmdtimeout=120 "
				+ "Kernelsleeptime=9999 Failoverretrycount=0 Entitycontrolsetting=1"), log());
	}
}
