package vrts.dmpprov.extension.wizards;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.common.ui.VTextArea;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioArraytypechange;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/*
 * This class is performs the task of changing LoadBalance policy depending upon the information from the user.
 * It also displays the summary of the information provided in the previous pages to the user before performing 
 * the task  
 */

public class DeviceSettingsPage4 extends DefaultSFWizardPage {
	private static final long serialVersionUID = 1L;
	public static final String PAGE_ID = "DeviceSettingsPage4";
	private DeviceSettingsWizard mParentHandle;
	private VTextArea specText;

	/*
	 * Constructor
	 */
	public DeviceSettingsPage4(DeviceSettingsWizard parenthandle, String prevPage) {
		super(parenthandle, prevPage, 2);
		mParentHandle = parenthandle;
		setUIPanel(buildUI()); // Add UI Panel
		setSkipButtonFlags(1);
		setWelcomeMsg(DMPExtCommon.resource.getText("DeviceSettingsWizard_DESCRIPTION4"));
		setWaterMark(VxVmImages.ARRAY_SET_WATERMARK);
		setWatermarkOverlayImage(VxVmImages.ARRAY_SET_WATERMARK_OVERLAY);
	}

	/*
	 * Builds the panel with related UI components
	 */
	public final VPanel buildUI() {

		VPanel uiPane = new VPanel();
		uiPane.setLayout(new BorderLayout());
		VLabel specTitle = new VLabel(DMPExtCommon.resource.getText("DeviceSettingsWizard_SPECIFICATION_TITLE"));
		specText = new VTextArea("");

		VScrollPane scrollPane = new VScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.getViewport().add(specText);
		scrollPane.getViewport().setBackground(UIManager.getColor("Table.background"));
		scrollPane.setPreferredSize(new Dimension(300, 250));
		scrollPane.setBorder(new VThinBevelBorder());

		VPanel centerPanel = new VPanel();
		centerPanel.setBackground(UIManager.getColor("Table.background"));

		centerPanel.add(specTitle);
		centerPanel.add(scrollPane);
		specTitle.getAccessibleContext()
				.setAccessibleDescription(DMPExtCommon.resource.getText("DeviceSettingsWizard_SPECIFICATION_TITLE"));
		uiPane.setBackground(UIManager.getColor("Table.background"));

		uiPane.setPreferredSize(new Dimension(300, 300));
		uiPane.add(centerPanel, BorderLayout.CENTER);
		return uiPane;
	}

	/*
	 * Performs the load balancing change and then closes the wizard, as this
	 * is the final page
	 */
	public final void actOnFinish() {
		// The previous and finish buttons are set before the operation runs, so they cannot be
		// pressed again while it is in progress.
		this.setPreviousButtonFlags(2);
		this.setFinishButtonFlags(2);
		try {
			performOperation();
		}
		catch (Exception e) {
			// Failures are only printed. The wizard still closes below.
			e.printStackTrace();
		}
		/* Since no more steps work as cancel */
		this.actOnCancel();
	}

	/*
	 * Shows the specifications gathered in the previous pages
	 */
	public final void setSpecifications(Vector v) {
		// Each element must be a String. The result has one line per element, so an empty vector
		// leaves the text area blank.
		StringBuffer str = new StringBuffer();

		for (int i = 0; i < v.size(); i++) {
			str.append((String) (v.elementAt(i)));
			str.append("\n");
		}
		specText.setText(str.toString());
		// The accessible name and description mirror the visible text, so screen readers announce
		// the whole summary.
		specText.getAccessibleContext().setAccessibleName(str.toString());
		specText.getAccessibleContext().setAccessibleDescription(str.toString());
		specText.setEditable(false);
	}

	/**
	 * Checks for SCSI-2 reservation mode of the device
	 */
	boolean checkLBSettingValidations() {

		// A device in SCSI-2 reservation mode blocks any load balancing change.
		if (mParentHandle.getDevice().isScsi2Reservation())
			return false;
		return true;
	}

	/**
	 * It changes to the load balacning and its parameters depending upon this
	 * load balancing type
	 */
	private void performOperation() throws Exception {

		// When the policy was not changed, nothing is sent to the device.
		if (mParentHandle.getLBTypeChange()) {

			if (!checkLBSettingValidations()) {
				// After this error dialog, the method returns without sending anything.
				VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("DeviceSettingsWizard_LBERROR"),
						DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
				return;
			}
			try {
				// The policy is sent as its decimal string. For example, code 3 becomes "3".
				String sLBPolicy = (new Integer(mParentHandle.getLoadbalancepolicy())).toString();

				String sEntityControlSetting = "1";
				IData Data = mParentHandle.getPath().getIData();
				MethodMpioArraytypechange arraytypeChange = new MethodMpioArraytypechange(Data);
				arraytypeChange.setLoadbalancepolicy(sLBPolicy);
				// Path ids, states or weights, and the path count are sent only for codes 3 and 5.
				// A block shift is sent only for 7. Every other code sends just the policy.
				if (mParentHandle.getLoadbalancepolicy() == 3) {
					arraytypeChange.setMpiopathids(mParentHandle.getPathMPIOIds());
					arraytypeChange.setActivestates(mParentHandle.getActiveStates());
					arraytypeChange.setNumberpaths(mParentHandle.getPathsNumber());
				}
				else if (mParentHandle.getLoadbalancepolicy() == 5) {
					arraytypeChange.setMpiopathids(mParentHandle.getPathMPIOIds());
					arraytypeChange.setPathWeights(mParentHandle.getPathWeights());
					arraytypeChange.setNumberpaths(mParentHandle.getPathsNumber());
				}
				else {
					if (mParentHandle.getLoadbalancepolicy() == 7)
						arraytypeChange.setBlockShift(mParentHandle.getBlockShift());
				}
				arraytypeChange.setEntityControlSetting(sEntityControlSetting);
				arraytypeChange.callDispatch();
				PropertySet oOutArgs = arraytypeChange.getResultSet();
				XError error = arraytypeChange.getError();

				// Errors from the dispatched call are reported through handleTaskError. Thrown
				// exceptions show the device type failure message.
				if (error != null) {
					DMPExtCommon.handleTaskError(Data, error, oOutArgs);

				}

			}
			catch (Exception e) {
				e.printStackTrace();
				VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_deviceType_failed"),
						DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
			}
		}

	}

	/*
	 * Returns the previous page which is to be performed
	 */
	public String actOnPrevious() {
		return mParentHandle.getPrevPage();
	}

	/**
	 * for displaying the online help
	 */
	public final void actOnHelp() {
		VxVmCommon.showDocument("DeviceSettingsWizard", mParentHandle);
	}
}
