package vrts.dmpprov.extension.wizards;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * This class consists of GUI elements with what users can set load balancing
 * 
 */

public class DeviceSettingsPage2 extends DefaultWizardPage // Wizard page which
															// inherits
															// Default wizard
															// page
{
	/**
	 * Policy codes 1 to 7 match, in order, the seven radio buttons below, setBalanceType and
	 * getBalanceType.
	 */
	private static final long serialVersionUID = 1L;
	public static final String PAGE_ID = "DeviceSettingsPage2";

	/**
	 * Constructor for DeviceSettingsPage2 class. Requires a parent handle,
	 * previous and next pages identifiers as parameters.
	 */
	public DeviceSettingsPage2(DeviceSettingsWizard parenthandle, String prevPage, String nextPage) {
		/*
		 * Disable skip and finish buttons on this page
		 */
		super(parenthandle, prevPage, nextPage);
		// The same flag value 1 is used for both the skip and the finish buttons; the opening
		// comment says they are disabled here.
		setSkipButtonFlags(1);
		setFinishButtonFlags(1);
		setWaterMark(VxVmImages.ARRAY_SET_BANNER);
		mParentHandle = parenthandle;
		// buildUI must run before setValueToContrls, which selects and enables the radio buttons,
		// and before uiPane is sized below.
		setUIPanel(buildUI()); // add UI panel
		setValueToContrls();
		Dimension dSize = uiPane.getPreferredSize();
		// The page is padded beyond the panel's own preferred size. For example, 400x300 becomes
		// 500x350.
		setPreferredSize(new Dimension(dSize.width + 100, dSize.height + 50));
		setTitle(DMPExtCommon.resource.getText("DeviceSettingsWizard_TITLE2"));
		setDescription(DMPExtCommon.resource.getText("DeviceSettingsWizard_DESCRIPTION2"));
	}

	/*
	 * Creates UI panel
	 */

	public final VPanel buildUI() {
		/**
		 * Basic GUI decleration in WizardPage2
		 */
		uiPane = new VPanel();
		VContentPanel contentPanel = new VContentPanel();
		contentPanel.setLayout(new BorderLayout());
		gbc = new GridBagConstraints();
		JPanel jpBalancing = new JPanel();
		// This replaces the group made by the field initializer. Putting all seven buttons in one
		// group means at most one can be selected at a time.
		buttonGroupBalancing = new ButtonGroup();
		jpBalancing.setLayout(new BorderLayout());

		int nIndex = 0;

		// With a non-zero row count, GridLayout ignores the column count and uses (7 + 3 - 1) / 3
		// = 3 columns, so the seven buttons fill a 3x3 grid with two empty cells.
		JPanel jpRadios = new JPanel(new GridLayout(3, 2)); // balancing policy
															// radiobuttons
															// added to this
															// titled panel
		jpRadios.setBorder(BorderFactory.createTitledBorder(DMPExtCommon.resource.getString("LOAD_BALANC_ID")));
		nIndex++;

		buttonGroupBalancing.add(rbtnFailOver);
		buttonGroupBalancing.add(rbtnRoundRobin);
		buttonGroupBalancing.add(rbtnRoundRobinSubset);
		buttonGroupBalancing.add(rbtnDynamicLeastQueueDepth);
		buttonGroupBalancing.add(rbtnWeightedPaths);
		buttonGroupBalancing.add(rbtnLeastBlocks);
		buttonGroupBalancing.add(rbtnBalancedPath);

		jpRadios.add(rbtnFailOver);
		jpRadios.add(rbtnRoundRobin);
		jpRadios.add(rbtnRoundRobinSubset);
		jpRadios.add(rbtnDynamicLeastQueueDepth);
		jpRadios.add(rbtnWeightedPaths);
		jpRadios.add(rbtnLeastBlocks);
		jpRadios.add(rbtnBalancedPath);
		nIndex++;
		gbc.gridx = 0;
		gbc.gridy = nIndex++;
		gbc.insets = new Insets(3, 3, 3, 3);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		jpBalancing.add(jpRadios, BorderLayout.CENTER);
		// When the constructor builds the page, vSupportedlbpolicy is still null, so every button
		// starts disabled. setValueToContrls enables the supported ones afterwards.
		rbtnFailOver.setEnabled(isEnabled(1));
		rbtnRoundRobin.setEnabled(isEnabled(2));
		rbtnRoundRobinSubset.setEnabled(isEnabled(3));
		rbtnDynamicLeastQueueDepth.setEnabled(isEnabled(4));
		rbtnWeightedPaths.setEnabled(isEnabled(5));
		rbtnLeastBlocks.setEnabled(isEnabled(6));
		rbtnBalancedPath.setEnabled(isEnabled(7));

		rbtnFailOver.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_FAILOVER"));
		rbtnRoundRobin.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN"));
		rbtnRoundRobinSubset.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN_WITH_SUBSET"));
		rbtnDynamicLeastQueueDepth.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_DYN_LEAST_QUEUE_DEPTH"));
		rbtnWeightedPaths.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_WEIGHTED_PATHS"));
		rbtnLeastBlocks.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_LEAST_BLOCKS"));
		rbtnBalancedPath.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_BALANCED_PATH"));

		contentPanel.add(jpBalancing, BorderLayout.CENTER);
		uiPane.add(contentPanel);

		return uiPane;
	}

	/**
	 * Sets all available load balance types in the respective
	 * getSupportedlbpolicy method to Vector <br>
	 * and assigns it to the vSupportedlbpolicy. <br>
	 * Also this sets the current load balance type to the nLoadBalancePolicy
	 * 
	 */
	public final void setValueToContrls() {
		// nLoadBalancePolicy keeps the device's policy as read here. actOnNext compares the user's
		// choice against it.
		vSupportedlbpolicy = mParentHandle.getPath().getSupportedlbpolicy();
		nLoadBalancePolicy = mParentHandle.getPath().getLoadbalancepolicy();
		// The current policy is selected even when its code is missing from the supported list. In
		// that case its button is selected but disabled.
		setBalanceType(); // pre select load balancing type

		rbtnFailOver.setEnabled(isEnabled(1));
		rbtnRoundRobin.setEnabled(isEnabled(2));
		rbtnRoundRobinSubset.setEnabled(isEnabled(3));
		rbtnDynamicLeastQueueDepth.setEnabled(isEnabled(4));
		rbtnWeightedPaths.setEnabled(isEnabled(5));
		rbtnLeastBlocks.setEnabled(isEnabled(6));
		rbtnBalancedPath.setEnabled(isEnabled(7));
	}

	/**
	 * Checks whether this balancing policy is enabled or not w.r.t to the
	 * supported Policies
	 */
	public final boolean isEnabled(int nType) {
		// With no supported list, every policy is reported as unsupported and its button is
		// disabled.
		if (vSupportedlbpolicy == null)
			return false;

		for (int i = 0; i < vSupportedlbpolicy.size(); i++) {
			// Each element must be a Uint32, or this cast throws.
			if (nType == ((Uint32) (vSupportedlbpolicy.elementAt(i))).intValue()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Selects the current radiobutton of the load balance type for a device
	 */
	public final void setBalanceType() {
		// A code outside 1 to 7 selects no button, and getBalanceType then returns 0.
		switch (nLoadBalancePolicy) {
		case 1:
			rbtnFailOver.setSelected(true);
			break;
		case 2:
			rbtnRoundRobin.setSelected(true);
			break;
		case 3:
			rbtnRoundRobinSubset.setSelected(true);
			break;
		case 4:
			rbtnDynamicLeastQueueDepth.setSelected(true);
			break;
		case 5:
			rbtnWeightedPaths.setSelected(true);
			break;
		case 6:
			rbtnLeastBlocks.setSelected(true);
			break;
		case 7:
			rbtnBalancedPath.setSelected(true);
			break;
		}
	}

	/*
	 * Gets the selected balancing policy
	 */
	public final int getBalanceType() {
		// This local shadows the field, so reading the selection never changes the device's
		// original policy. It returns 0 when no button is selected.
		int nLoadBalancePolicy = 0;
		if (rbtnFailOver.isSelected())
			nLoadBalancePolicy = 1;
		else if (rbtnRoundRobin.isSelected())
			nLoadBalancePolicy = 2;
		else if (rbtnRoundRobinSubset.isSelected())
			nLoadBalancePolicy = 3;
		else if (rbtnDynamicLeastQueueDepth.isSelected())
			nLoadBalancePolicy = 4;
		else if (rbtnWeightedPaths.isSelected())
			nLoadBalancePolicy = 5;
		else if (rbtnLeastBlocks.isSelected())
			nLoadBalancePolicy = 6;
		else if (rbtnBalancedPath.isSelected())
			nLoadBalancePolicy = 7;
		return nLoadBalancePolicy;
	}

	/**
	 * Specifies what to do next depending upon the selection. <br>
	 * If the selected Load balance type is 'Round Robin With Subset', <br>
	 * 'Weighted paths' or 'Balanced path' the wizard takes<br>
	 * to the page where those parameters are set, else it takes to <br>
	 * Summary page. <br>
	 * 
	 */

	public final String actOnNext() {
		// The choice is stored on the wizard first, because the parameter page and the summary
		// read it from there.
		mParentHandle.setLoadbalancepolicy(getBalanceType());
		boolean bLBChange = true;
		// This flag is only used on the direct path to the summary. The three parameterised
		// policies below always flag a change.
		if (nLoadBalancePolicy == getBalanceType()) {
			bLBChange = false;
		}
		if (getBalanceType() == 3) {
			boolean bFlag = true;
			// Panel numbers do not follow policy codes: round robin with subset (3) uses panel 2,
			// weighted paths (5) panel 1 and balanced path (7) panel 3.
			mParentHandle.getLBPage().showSelectedPanel(2);
			// The parameter page's id is recorded so that Previous on the summary page returns to
			// it rather than to this page.
			mParentHandle.savePrevPage("DeviceSettingsRRWSPage");
			mParentHandle.setLBTypeChange(bFlag);
			return "DeviceSettingsRRWSPage";
		}
		if (getBalanceType() == 5) {
			boolean bFlag = true;
			mParentHandle.getLBPage().showSelectedPanel(1);
			mParentHandle.savePrevPage("DeviceSettingsRRWSPage");
			mParentHandle.setLBTypeChange(bFlag);
			return "DeviceSettingsRRWSPage";
		}
		if (getBalanceType() == 7) {
			boolean bFlag = true;
			mParentHandle.getLBPage().showSelectedPanel(3);
			mParentHandle.savePrevPage("DeviceSettingsRRWSPage");
			mParentHandle.setLBTypeChange(bFlag);
			return "DeviceSettingsRRWSPage";
		}
		mParentHandle.setLBTypeChange(bLBChange);
		// The summary text is filled here only for policies that skip the parameter page.
		mParentHandle.setSpecification();
		mParentHandle.savePrevPage(DeviceSettingsPage2.PAGE_ID);
		return DeviceSettingsPage4.PAGE_ID;
	}

	/**
	 * Shows the help document w.r.to this wizard page
	 */
	public final void actOnHelp() {
		VxVmCommon.showDocument("DeviceSettingsWizard", mParentHandle);
	}

	private VPanel uiPane = null;
	private DeviceSettingsWizard mParentHandle;
	private Vector vSupportedlbpolicy;

	private VoRadioButton rbtnFailOver = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_FAILOVER"));
	private VoRadioButton rbtnRoundRobin = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN"));
	private VoRadioButton rbtnRoundRobinSubset = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN_WITH_SUBSET"));
	private VoRadioButton rbtnDynamicLeastQueueDepth = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH"));
	private VoRadioButton rbtnWeightedPaths = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_WEIGHTED_PATHS"));
	private VoRadioButton rbtnLeastBlocks = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS"));
	private VoRadioButton rbtnBalancedPath = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_BALANCED_PATH"));
	private ButtonGroup buttonGroupBalancing = new ButtonGroup();
	private int nLoadBalancePolicy;
	private GridBagConstraints gbc;

}
