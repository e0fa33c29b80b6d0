package vrts.dmpprov.extension.wizards;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.DataContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.vm.dialogs.VOptionPane;

/** The load balance wizard of an MPIO path's device, opened from the path's popup menu. */
public class DeviceSettingsWizardTest {
	static final String MPIO = " {74162FE4-1435-417B-CF35-B95FEF7308B6} ";
	static Console console;

	@Before
	public void answer() {
		reset(VOptionPane.YES);
	}

	@After
	public void clear() {
		reset(null);
	}

	/** Sets the message boxes' answer, forgets their messages and closes any wizard left open. */
	static void reset(Integer answer) {
		VOptionPane.answer = answer;
		VOptionPane.messages.clear();
		for (Window w : Window.getWindows()) {
			if (w instanceof Wizard) {
				w.dispose();
			}
		}
	}

	/** The sample object of the id, with a console started on the sample data. */
	static IData start(String id) throws Exception {
		console = new Console("stubs/data/sample.dat");
		return ((DataContainer) Environment.getContainer()).getObject(new VxObjID(id));
	}

	static List<String> log() {
		return ((DataContainer) Environment.getContainer()).getProvider().getLog();
	}

	/** Runs the popup item of the object named by the bundle key as a click would; the wizard it shows. */
	static Wizard open(String id, String key) throws Exception {
		IData o = start(id);
		for (Component c : console.popupMenu(o).getComponents()) {
			if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(DMPExtCommon.resource.getString(key))) {
				JMenuItem item = (JMenuItem) c;
				new Thread(() -> item.getAction().actionPerformed(null)).start();
			}
		}
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			for (Window w : Window.getWindows()) {
				if (w instanceof Wizard && w.isShowing()) {
					return (Wizard) w;
				}
			}
		}
		throw new AssertionError("no wizard shown");
	}

	/** The first component of the type inside c whose text (of a button or label) is text, any when text is null. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component k : c.getComponents()) {
			Object t = k instanceof AbstractButton ? ((AbstractButton) k).getText() : k instanceof JLabel ? ((JLabel) k).getText() : null;
			if (type.isInstance(k) && (text == null || text.equals(t))) {
				return type.cast(k);
			}
			T f = k instanceof Container ? find((Container) k, type, text) : null;
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** Clicks the button of the text (a bundle key when it has one) on the event thread. */
	static void click(Container c, String text) throws Exception {
		String label = text.contains("_") ? DMPExtCommon.resource.getString(text) : text;
		SwingUtilities.invokeAndWait(() -> find(c, AbstractButton.class, label).doClick());
	}

	@Test
	public void weightedPathsFromThePathMenuSendPolicyIdsWeightsAndCount() throws Exception {
		Wizard w = open("mp2-1", "device_settings_menu");
		click(w, "Next >");
		click(w, "Mpio_WEIGHTED_PATHS");
		click(w, "Next >");
		SwingUtilities.invokeAndWait(() -> {
			JTable t = find(w, JTable.class, null);
			t.editCellAt(1, 1);
			((JTextField) t.getEditorComponent()).setText("7");
		});
		click(w, "Next >");
		click(w, "Finish");
		assertEquals(Arrays.asList("disk2-path1" + MPIO + "1 Loadbalancepolicy=5 Numberpaths=3"
				+ " Mpiopathids=[50331648, 50331649, 50331658] Pathweights=[1, 7, 3] Blockshift=0 Activestates=[]"
				+ " Entitycontrolsetting=1"), log());
	}

	@Test
	public void unchangedPolicySendsNothing() throws Exception {
		Wizard w = open("mp2-1", "device_settings_menu");
		click(w, "Next >");
		click(w, "Next >");
		click(w, "Finish");
		assertEquals(Arrays.asList(), log());
	}

	@Test
	public void scsi2ReservedDiskBlocksThePolicyChangeWithItsMessage() throws Exception {
		DeviceSettingsWizard w = new DeviceSettingsWizard(start("mp7-1"));
		click(w.getPage2(), "Mpio_FAILOVER");
		DeviceSettingsPage4 summary = find(w, DeviceSettingsPage4.class, null);
		w.getPage2().actOnNext();
		summary.actOnFinish();
		assertEquals(Arrays.asList(DMPExtCommon.resource.getString("DeviceSettingsWizard_LBERROR")), VOptionPane.messages);
		assertEquals(Arrays.asList(), log());
	}
}
