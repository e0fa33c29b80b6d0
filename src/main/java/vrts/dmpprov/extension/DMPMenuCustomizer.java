/*
 * Adds actions for the selected DMP or MPIO object to the Action menu of the menu bar, or to a
 * popup menu. Both update paths store the object in a static field, then createItems picks a
 * branch by object type. That branch adds each action whose isSupported check passes, with a
 * localized mnemonic. The object and item fields are static, so all instances share them and they
 * hold whatever the last call set.
 */
package vrts.dmpprov.extension;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import vrts.dmpprov.extension.actions.ArraySettingAction;
import vrts.dmpprov.extension.actions.DMPConfigAction;
import vrts.dmpprov.extension.actions.DeviceResettingAction;
import vrts.dmpprov.extension.actions.DeviceSettingAction;
import vrts.dmpprov.extension.actions.LoadBalacePolicyAction;
import vrts.dmpprov.extension.actions.MPIOStatisticsAction;
import vrts.dmpprov.extension.actions.PathDisableAction;
import vrts.dmpprov.extension.actions.PathEnableAction;
import vrts.dmpprov.extension.actions.PathPreferredAction;
import vrts.dmpprov.extension.actions.PurgeDisksAction;
import vrts.dmpprov.extension.actions.SetPrimaryPathAction;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.IMenuCustomizer;
import vrts.ob.gui.utils.MenuUtility;
import vrts.onegui.util.MnemonicUtil;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.menus.VMenuContainer;

/**
 * This class defines the menu item in the menu bar for Array_prov view panel
 *
 *
 */
public class DMPMenuCustomizer implements IMenuCustomizer {
	/**
	 * Set by update or updatePopupMenu just before createItems runs; createItems reads it instead
	 * of taking a parameter.
	 */
	private static IData object;

	private static JMenuItem arraysetting;

	private static JMenuItem devicesetting;

	private static JMenuItem disable;

	private static JMenuItem enable;

	private static JMenuItem preferred;

	private static JMenuItem purge;

	private static JMenuItem statistics;

	private static JMenuItem reset;

	private static JMenuItem dmpconfig;

	/**
	 * The constructor.
	 *
	 */
	public DMPMenuCustomizer() {

	}

	/**
	 * The overloads that take a selection vector leave the menu unchanged.
	 */
	public void update(IData dataObject, JMenuBar mainMenu, Vector selection) {
		// do nothing
	}

	public final void update(IData dataObject, JMenuBar mainMenu) {
		object = dataObject;
		JMenuItem action_menu = MenuUtility.getMenuItem(mainMenu,
				"ACTION_MENU");
		JMenu dmp_action_menu = null;
		// If ACTION_MENU is missing or is not a JMenu, the instanceof test fails and nothing is
		// added to the menu bar.
		if (action_menu instanceof JMenu) {
			dmp_action_menu = (JMenu) action_menu;
		}
		if (dmp_action_menu != null) {
			createItems(new VMenuContainer(dmp_action_menu));
		}

		if (VxVmCommon.getOSType(object) == 0) {
			JMenuItem helpMenuItem = MenuUtility.getMenuItem(mainMenu,
					"HELP_MENU");

			JMenu dmp_help_menu = null;
			if (helpMenuItem instanceof JMenu) {
				dmp_help_menu = (JMenu) helpMenuItem;
			}
		}
	}

	public void updatePopupMenu(IData dataObject, JPopupMenu popupMenu,
			Vector selection) {

	}

	/**
	 * Adds the actions supported by the selected object to the popup menu.
	 */
	public final void updatePopupMenu(IData dataObject, JPopupMenu popupMenu) {
		object = dataObject;
		VMenuContainer menuContainer = new VMenuContainer(popupMenu);
		createItems(menuContainer);
	}

	private static void createItems(VMenuContainer popupMenu) {

		// The branches are tested in order and only the first matching type runs: DMP paths, then
		// MPIO paths, then MPIO arrays. Every remaining object is offered only the DMP
		// configuration action.
		if (object.isA("vrts_dmp_prov_path")) {
			// A thrown exception is printed and skips the rest of that branch's items, while items
			// already added stay in the menu.
			try {

				if (ArraySettingAction.isSupported(object)) {
					arraysetting = popupMenu
							.add(new ArraySettingAction(object));
					// The mnemonic is looked up in DMPExtCommon.resource, so init must have loaded
					// that resource before any menu is built.
					MnemonicUtil
							.setMnemonicToControl(
									DMPExtCommon.resource
											.getMnemonic("array_settings_menu"),
									arraysetting);
				}
				if (DeviceSettingAction.isSupported(object)) {
					devicesetting = popupMenu.add(new DeviceSettingAction(
							object));
					MnemonicUtil
							.setMnemonicToControl(
									DMPExtCommon.resource
											.getMnemonic("device_settings_menu"),
									devicesetting);
				}
				if (PathDisableAction.isSupported(object)) {
					disable = popupMenu.add(new PathDisableAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("disable_path_menu"), disable);
				}
				if (PathEnableAction.isSupported(object)) {
					enable = popupMenu.add(new PathEnableAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("enable_path_menu"), enable);
				}
				if (PathPreferredAction.isSupported(object)) {
					preferred = popupMenu.add(new PathPreferredAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("preferred_path_menu"), preferred);
				}
				if (PurgeDisksAction.isSupported(object)) {
					purge = popupMenu.add(new PurgeDisksAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("purge_disks_menu"), purge);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (object.isA("vrts_mpio_prov_path")) {
			try {

				if (MPIOStatisticsAction.isSupported(object)) {
					statistics = popupMenu
							.add(new MPIOStatisticsAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("pathstatistics_menu"), statistics);
				}
				if (DeviceResettingAction.isSupported(object)) {
					reset = popupMenu.add(new DeviceResettingAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("resettings_menu"), reset);
				}
				if (LoadBalacePolicyAction.isSupported(object)) {
					LoadBalacePolicyAction lbpa = new LoadBalacePolicyAction(
							object);
					// For MPIO paths, the load balance action reuses the devicesetting field and
					// the device settings mnemonic. The item is enabled only if the action reports
					// itself enabled when the menu is built.
					devicesetting = popupMenu.add(lbpa);
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("device_settings_menu"), devicesetting);
					devicesetting.setEnabled(lbpa.isEnabled());
				}
				if (SetPrimaryPathAction.isSupported(object)) {
					SetPrimaryPathAction spa = new SetPrimaryPathAction(object);
					preferred = popupMenu.add(spa);
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("setprimarypath_menu"), preferred);
					// Same pattern: the primary path item is disabled when SetPrimaryPathAction
					// reports that it is not enabled.
					preferred.setEnabled(spa.isEnabled());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (object.isA("vrts_mpio_prov_array")) {
			try {

				// MPIO arrays are offered only array settings, the same action DMP paths get.
				if (ArraySettingAction.isSupported(object)) {
					arraysetting = popupMenu
							.add(new ArraySettingAction(object));
					MnemonicUtil
							.setMnemonicToControl(
									DMPExtCommon.resource
											.getMnemonic("array_settings_menu"),
									arraysetting);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (!object.isA("vrts_mpio_prov_array")) {
			try {

				if (DMPConfigAction.isSupported(object)) {
					dmpconfig = popupMenu.add(new DMPConfigAction(object));
					MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
							.getMnemonic("dmp_config_menu"), dmpconfig);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
}
