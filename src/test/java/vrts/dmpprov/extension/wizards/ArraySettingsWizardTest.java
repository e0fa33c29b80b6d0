/*
 * Tests the array settings wizard of array1 and array2. The wizard is either opened from the
 * array's popup menu and clicked through, or built directly with its pages' actOnNext and
 * actOnFinish called. Each test checks the logged operations for the timers, the load balance
 * policy and the SCSI-3 reservation, and the messages shown. Helpers and MPIO come from
 * DeviceSettingsWizardTest, whose reset runs before and after every test: it sets the Yes answer,
 * clears messages and disposes leftover wizards.
 */
package vrts.dmpprov.extension.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.MPIO;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.click;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.find;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.log;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.open;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.reset;
import static vrts.dmpprov.extension.wizards.DeviceSettingsWizardTest.start;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.vxvm.ce.VxVmCommon;

/** The array settings wizard of an MPIO array, opened from the array's popup menu. */
public class ArraySettingsWizardTest {
	/**
	 * Sits between the object and the number in the reservation operation's log line, as MPIO does
	 * for the MPIO operations.
	 */
	static final String SCSI = " {9C4E7B20-1A3F-4D86-B5E2-7F0A3C6D9E54} ";

	@Before
	public void answer() {
		reset(VOptionPane.YES);
	}

	@After
	public void clear() {
		reset(null);
	}

	/** Types the text into page 2's field labelled by the bundle key. */
	static void type(ArraySettingsWizard w, String key, String text) throws Exception {
		// The field is set on the event thread, and the call waits, so the next click sees the new
		// text.
		SwingUtilities.invokeAndWait(() -> ((JTextField) find(w.page2, JLabel.class, DMPExtCommon.resource.getString(key))
				.getLabelFor()).setText(text));
	}

	@Test
	public void balancedPathFromTheArrayMenuSendsTimersPolicyAndReservationInArrayOrDsmScope() throws Exception {
		// The three numbers are the Entitycontrolsetting values expected for the timers, policy
		// and reservation operations: "1 2 1" without the DSM control setting, "2 3 2" with it.
		for (String scope : new String[] { "1 2 1", "2 3 2" }) {
			ArraySettingsWizard w = (ArraySettingsWizard) open("array1", "array_settings_menu");
			click(w, "Next >");
			type(w, "Mpio_Scsicmdtimeout", "90");
			// Balanced path is sent as Loadbalancepolicy=7.
			click(w, "Mpio_BALANCED_PATH");
			// This click turns the reservation support from the sample's 1 to 0.
			click(w, VxVmCommon.resource.getString("SCSI3_SUPPORT"));
			if (scope.startsWith("2")) {
				click(w, "Mpio_DSM_CONTROL_Setting");
			}
			click(w, "Next >");
			// The 4096 block size is sent as Blockshift=12, since 2^12 = 4096.
			SwingUtilities.invokeAndWait(() -> find(w, JComboBox.class, null).setSelectedItem("4096"));
			click(w, "Next >");
			click(w, "Finish");
			String[] s = scope.split(" ");
			assertEquals(Arrays.asList(
					"array1" + MPIO + "4 Testpathretrycount=3 Scsicmdtimeout=90 Kernelsleeptime=200 Failoverretrycount=10"
							+ " Entitycontrolsetting=" + s[0],
					"array1" + MPIO + "1 Loadbalancepolicy=7 Numberpaths=0 Mpiopathids=[] Pathweights=[] Blockshift=12"
							+ " Activestates=[] Entitycontrolsetting=" + s[1],
					"array1" + SCSI + "2 Scsi3persistencesupport=0 Entitycontrolsetting=" + s[2]), log());
		}
	}

	@Test
	public void timerOutOfBoundsKeepsPage2WithItsMessage() throws Exception {
		ArraySettingsWizard w = (ArraySettingsWizard) open("array1", "array_settings_menu");
		click(w, "Next >");
		type(w, "Mpio_Scsicmdtimeout", "121");
		click(w, "Next >");
		// A refused timeout keeps the wizard on page 2 and shows that timer's error.
		assertTrue(w.page2.isVisible());
		assertEquals(Arrays.asList(DMPExtCommon.resource.getString("Mpio_Scsicmdtimeout_ERROR")), VOptionPane.messages);
		type(w, "Mpio_Scsicmdtimeout", "120");
		click(w, "Next >");
		// With 120, the edge value, Next moves past page 2 to page 4.
		assertTrue(w.page4.isVisible());
		click(w, "Cancel");
	}

	@Test
	public void unchangedPolicyIsNotSent() throws Exception {
		// Built without showing it; actOnNext and actOnFinish stand in for the button presses.
		ArraySettingsWizard w = new ArraySettingsWizard(start("array1"));
		w.page2.actOnNext();
		w.page4.actOnFinish();
		// With nothing changed, the timers and the unchanged reservation (1) are still sent, both
		// with Entitycontrolsetting=1, but no policy operation is sent.
		assertEquals(Arrays.asList("array1" + MPIO + "4 Testpathretrycount=3 Scsicmdtimeout=60 Kernelsleeptime=200"
				+ " Failoverretrycount=10 Entitycontrolsetting=1", "array1" + SCSI + "2 Scsi3persistencesupport=1"
				+ " Entitycontrolsetting=1"), log());
	}

	@Test
	public void scsi2ReservedDiskBlocksThePolicyChangeWithItsMessage() throws Exception {
		// In array2, the test expects a disk's SCSI-2 reservation to refuse a switch to failover.
		ArraySettingsWizard w = new ArraySettingsWizard(start("array2"));
		click(w.page2, "Mpio_FAILOVER");
		w.page2.actOnNext();
		w.page4.actOnFinish();
		assertEquals(Arrays.asList(DMPExtCommon.resource.getString("ArraySettingsWizard_LBERROR")), VOptionPane.messages);
		// The policy change shows its LBERROR message and is left out, while the two other
		// operations are still sent.
		assertEquals(2, log().size());
		assertFalse(log().toString().contains("Loadbalancepolicy"));
	}
}
