/*
 * Exercises the DMP path actions on the console the base class starts. The first test clicks every
 * enabled path item of every path and expects only the licence error. The middle tests dispatch
 * provider methods directly and compare log lines: object name, interface id, a number, then
 * name=value pairs. The last builds one path per case and checks each action's enabled state.
 */
package vrts.dmpprov.extension.actions;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JMenuItem;

import org.junit.Test;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.ConsoleTestBase;
import vrts.dmpprov.interfaces.methods.MethodDmppathmgmtEnable;
import vrts.dmpprov.interfaces.methods.MethodDmppathmgmtSetpreferred;
import vrts.dmpprov.interfaces.methods.MethodPurgeDisksPurge;
import vrts.ob.ci.dom.DataContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/** The actions on a DMP path: the licence check, the operations behind it, when each is offered. */
public class DMPPathActionTest extends ConsoleTestBase {
	/**
	 * Enable and set-preferred log this interface id; purge logs its own.
	 */
	private static final String PATH_IF = MethodDmppathmgmtEnable.GUID_STRING;

	@Test
	public void everyDmpPathItemShowsTheLicenceErrorAndSendsNothing() throws Exception {
		Set<String> clicked = new HashSet<String>();
		int clicks = 0;
		for (Object o : Environment.getContainer().getObjects("vrts_dmp_prov_path")) {
			Component[] items = console.popupMenu((IData) o).getComponents();
			// The first six components are taken as the path items; a cast fails if one is not a
			// JMenuItem.
			for (int i = 0; i < 6; i++) {
				JMenuItem item = (JMenuItem) items[i];
				if (item.isEnabled()) {
					item.doClick();
					clicked.add(item.getText());
					clicks++;
				}
			}
		}
		// Across all paths each of the six labels must have been enabled and clicked at least
		// once.
		assertEquals(6, clicked.size());
		// One licence message is expected per click, so the list length equals clicks.
		assertEquals(Collections.nCopies(clicks, DMPExtCommon.resource.getString("INVALID_LICENSE_ID")),
				VOptionPane.messages);
		// No click may reach the provider.
		assertEquals(Collections.emptyList(), log());
	}

	@Test
	public void enableAndDisableSendEnablepathOneAndZero() throws Exception {
		MethodDmppathmgmtEnable enable = new MethodDmppathmgmtEnable(object("dp12-2"));
		enable.setEnablepath("1");
		enable.callDispatch();
		MethodDmppathmgmtEnable disable = new MethodDmppathmgmtEnable(object("dp3-1"));
		disable.setEnablepath("0");
		disable.callDispatch();
		// dp12-2 logs as disk12-path2 and dp3-1 as disk3-path1; both lines carry 1 and the
		// Enablepath value given.
		assertEquals(Arrays.asList("disk12-path2 " + PATH_IF + " 1 Enablepath=1",
				"disk3-path1 " + PATH_IF + " 1 Enablepath=0"), log());
	}

	@Test
	public void setPreferredSendsTrueForAPathNotYetPreferred() throws Exception {
		MethodDmppathmgmtSetpreferred preferred = new MethodDmppathmgmtSetpreferred(object("dp3-1"));
		preferred.setSetpreferred("true");
		preferred.callDispatch();
		// Set-preferred logs 3 with the value given.
		assertEquals(Arrays.asList("disk3-path1 " + PATH_IF + " 3 Setpreferred=true"), log());
	}

	@Test
	public void purgeReachesTheProvider() throws Exception {
		new MethodPurgeDisksPurge(object("dp3-1")).callDispatch();
		// Purge logs 0 and no parameters.
		assertEquals(Arrays.asList("disk3-path1 " + MethodPurgeDisksPurge.GUID_STRING + " 0"), log());
	}

	@Test
	public void enableDisableAndPreferredAreOfferedOnlyForTheirConditionStateAndTypes() throws Exception {
		// Condition State Arraytype Devtype Ispreferred, then Enable Disable Preferred enabled
		String[] cases = { "0 0 0 0 false 101", "1 0 1 0 false 011", "2 0 0 1 false 001", "1 1 0 0 false 010",
				"1 0 1 1 false 010", "1 0 0 2 false 010", "1 0 0 0 true 010" };
		// Each case becomes object p<i> of type vrts_dmp_prov_path with five typed properties in
		// the text form DataContainer.read parses.
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < cases.length; i++) {
			String[] v = cases[i].split(" ");
			data.append("object p" + i + " vrts_dmp_prov_path\n  Condition u32 " + v[0] + "\n  State u32 " + v[1]
					+ "\n  Arraytype u32 " + v[2] + "\n  Devtype u32 " + v[3] + "\n  Ispreferred bool " + v[4] + "\n");
		}
		DataContainer container = DataContainer.read(new StringReader(data.toString()));
		for (int i = 0; i < cases.length; i++) {
			IData p = container.getObject(new VxObjID("p" + i));
			// Three digits in the order enable, disable, preferred; for "1 0 1 0 false 011",
			// enable is off and the other two are on.
			String got = on(new PathEnableAction(p)) + on(new PathDisableAction(p)) + on(new PathPreferredAction(p));
			// The expected digits are the case's last three characters, and the whole case is the
			// failure message.
			assertEquals(cases[i], cases[i].substring(cases[i].length() - 3), got);
		}
	}

	private static String on(Action action) {
		return action.isEnabled() ? "1" : "0";
	}
}
