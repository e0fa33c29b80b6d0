/*
 * Drives DMPConfigDialog on the host object and checks the lines it sends to the provider for each
 * chosen DSM and the warnings it shows. The first test opens it from the host's popup with
 * os.version set to 6.1; the others construct it directly. The click helper presses buttons by
 * text on the event thread, in order: moving DSMs to the chosen list, a policy, SCSI-3 and OK.
 * tearDown restores os.version and disposes the dialog.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VInfoArea;
import vrts.vxvm.ce.VxVmCommon;

/** The DMP configuration dialog, from its action to what reaches the provider. */
public class DMPConfigDialogTest extends ConsoleTestBase {
	/**
	 * The DSM interface id as it appears in log lines.
	 */
	private static final String DSM = "{3F6A2C41-8B1D-4E52-A7C9-5D0E6B2F8A13}";
	private final String osVersion = System.getProperty("os.version");
	/**
	 * JUnit makes a new instance per test, so this is null unless the test opened a dialog.
	 */
	private DMPConfigDialog dialog;

	@After
	public void tearDown() throws Exception {
		System.setProperty("os.version", osVersion);
		// A test that failed before opening a dialog leaves nothing to dispose.
		if (dialog != null)
			SwingUtilities.invokeAndWait(() -> dialog.dispose());
	}

	@Test
	public void okFromTheActionSendsPolicyAndScsiForTheChosenDsm() throws Exception {
		System.setProperty("os.version", "6.1");
		IData host = host();
		SwingUtilities.invokeAndWait(() -> button(console.popupMenu(host),
				DMPExtCommon.resource.getString("dmp_config_menu")).doClick());
		// If no DMPConfigDialog is showing, dialog stays null and the next lookup fails.
		for (Window w : Window.getWindows())
			if (w instanceof DMPConfigDialog && w.isShowing())
				dialog = (DMPConfigDialog) w;
		VInfoArea info = find(dialog, VInfoArea.class, DMPExtCommon.resource.getText("DSM_Configuration_InfoBar_Message"));
		// The info area must be at least one text line plus its top inset tall, so its message is
		// not cut off.
		assertTrue(info.getHeight() >= info.getInsets().top + info.getFontMetrics(info.getFont()).getHeight());
		JList installed = lists().get(0);
		assertEquals(Arrays.asList("alpha", "beta"), Arrays.asList(installed.getModel().getElementAt(0),
				installed.getModel().getElementAt(1)));
		SwingUtilities.invokeAndWait(() -> {
			// Only beta is selected and added, so only dsm-beta gets lines.
			installed.setSelectedValue("beta", false);
			button(dialog, VxVmCommon.resource.getText("L2L_ADD")).doClick();
			button(dialog, DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS")).doClick();
			button(dialog, VxVmCommon.resource.getText("SCSI3_SUPPORT")).doClick();
			button(dialog, "OK").doClick();
		});
		// Two lines for beta: 2 with its file name, policy 6 and Blockshift 10, a block size of
		// 1024 as 2^10; then 3 with the SCSI-3 setting.
		assertEquals(Arrays.asList("dsm-beta " + DSM + " 2 Dsmfilename=vdsm-beta Loadbalancepolicy=6 Blockshift=10",
				"dsm-beta " + DSM + " 3 Dsmfilename=vdsm-beta Registrypersistenceaa=1"), log());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void balancedPathSendsTheBlockShiftOfTheBlockSize() throws Exception {
		// dsm-alpha already balances by path, with another block size
		object("dsm1").setProperty(new Property(3, 0, "Loadbalancepolicy", new Uint32(7)));
		dialog = new DMPConfigDialog((VBaseFrame) Environment.getParentFrame(), host());
		click(VxVmCommon.resource.getText("L2L_ADD_ALL"), DMPExtCommon.resource.getString("Mpio_BALANCED_PATH"));
		// An empty suffix matches any text, so this takes the first JComboBox in the dialog.
		find(dialog, JComboBox.class, "").setSelectedItem("4096");
		click("OK");
		// 4096 is 2^12, hence Blockshift=12; alpha is sent too, since only its block size differs.
		// contains leaves the order open.
		assertTrue(log().contains("dsm-alpha " + DSM + " 2 Dsmfilename=vdsm-alpha Loadbalancepolicy=7 Blockshift=12"));
		assertTrue(log().contains("dsm-beta " + DSM + " 2 Dsmfilename=vdsm-beta Loadbalancepolicy=7 Blockshift=12"));
	}

	@Test
	public void aDsmAlreadyAtThePolicyAndScsiSettingIsNotSent() throws Exception {
		dialog = new DMPConfigDialog((VBaseFrame) Environment.getParentFrame(), host());
		// With failover and SCSI-3 chosen for both DSMs, only beta is expected to be sent.
		click(VxVmCommon.resource.getText("L2L_ADD_ALL"), DMPExtCommon.resource.getString("Mpio_FAILOVER"),
				VxVmCommon.resource.getText("SCSI3_SUPPORT"), "OK");
		// Failover is logged as policy 1.
		assertEquals(Arrays.asList("dsm-beta " + DSM + " 2 Dsmfilename=vdsm-beta Loadbalancepolicy=1 Blockshift=10",
				"dsm-beta " + DSM + " 3 Dsmfilename=vdsm-beta Registrypersistenceaa=1"), log());
	}

	@Test
	public void aDsmTheProviderNoLongerHasIsReportedAndKeepsTheDialogOpen() throws Exception {
		dialog = new DMPConfigDialog((VBaseFrame) Environment.getParentFrame(), host());
		// Shown first so the end of the test can check it is still showing.
		SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
		// dsm2 is dsm-beta; its file name is changed to one the provider does not have, so both of
		// its operations fail.
		object("dsm2").setProperty(new Property(7, 0, "Dsmfilename", new UnicodeString("vdsm-gone")));
		click(VxVmCommon.resource.getText("L2L_ADD_ALL"), DMPExtCommon.resource.getString("Mpio_FAILOVER"),
				VxVmCommon.resource.getText("SCSI3_SUPPORT"), "OK");
		// One message per failed operation, each formatted with the DSM's name "beta".
		assertEquals(Arrays.asList(MessageFormat.format(DMPExtCommon.resource.getString("set_dsmLoadBalance_failed"), "beta"),
				MessageFormat.format(DMPExtCommon.resource.getString("set_dsmScsi3_failed"), "beta")), VOptionPane.messages);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void noPolicyOrNoDsmWarnsAndKeepsTheDialogOpen() throws Exception {
		dialog = new DMPConfigDialog((VBaseFrame) Environment.getParentFrame(), host());
		SwingUtilities.invokeAndWait(() -> dialog.setVisible(true));
		// DSMs chosen but no policy gives the policy error; then no DSMs with a policy gives the
		// no-DSM error.
		click(VxVmCommon.resource.getText("L2L_ADD_ALL"), "OK");
		click(VxVmCommon.resource.getText("L2L_REMOVE_ALL"), DMPExtCommon.resource.getString("Mpio_FAILOVER"), "OK");
		assertEquals(Arrays.asList(VxVmCommon.resource.getText("DSM_Configuration_LOADBALANCEPOLICY_ERROR"),
				VxVmCommon.resource.getText("DSM_Configuration_NO_DSMs_ERROR")), VOptionPane.messages);
		assertTrue(dialog.isShowing());
		// Neither attempt may reach the provider.
		assertTrue(log().isEmpty());
	}

	private IData host() throws Exception {
		return (IData) Environment.getContainer().getObjects("VRTS_SystemGroup").get(0);
	}

	private List<JList> lists() {
		List<JList> l = new java.util.ArrayList<JList>();
		collect(dialog, l);
		return l;
	}

	/**
	 * Depth first; a JList's own children are not searched.
	 */
	private static void collect(Container c, List<JList> l) {
		for (Component k : c.getComponents()) {
			if (k instanceof JList)
				l.add((JList) k);
			else if (k instanceof Container)
				collect((Container) k, l);
		}
	}

	/** Presses the buttons with these texts, in order, on the event thread. */
	private void click(String... texts) throws Exception {
		// All presses run in one event-thread task, so their listeners finish before the test
		// reads the log.
		SwingUtilities.invokeAndWait(() -> {
			for (String t : texts)
				button(dialog, t).doClick();
		});
	}

	private static AbstractButton button(Container c, String text) {
		// First button in depth-first order whose text ends with the given text.
		return find(c, AbstractButton.class, text);
	}
}
