/*
 * Wizard page that shows and edits one array's load-balancing policy, four path and timer
 * settings, SCSI3 support and a DSM control option. The constructor calls buildUI and then
 * setValueToContrls, which copies the selected array's values from the parent wizard into the
 * controls; that order matters, because buildUI computes bDisallowpreferpathset and
 * setValueToContrls reads it. On Next, actOnNext runs checkValidations and passes the values to
 * the wizard. It then moves to a sub-page for policies 3, 5 and 7, or to ArraySettingsPage4 for
 * the rest. Policy codes 1 to 7 map to the seven radio buttons in the same order in isEnabled,
 * setBalanceType and getBalanceType.
 */
package vrts.dmpprov.extension.wizards;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import vrts.common.ui.VLabel;
import vrts.common.ui.VOptionPane;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Int32;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.widgets.VInfoArea;
import vrts.onegui.vm.widgets.VIntegerTextField;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmMisc;
import vrts.vxvm.util.objects2.VmMiscSCSISupportGet;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class ArraySettingsPage2 extends DefaultWizardPage implements ActionListener
{ // start class

	private static final long serialVersionUID = 1L;
	public static final String PAGE_ID = "ArraySettingsPage2";

	/**
	 * Owning wizard: it supplies the selected array in setValueToContrls and buildUI, and receives
	 * every edited value in actOnNext.
	 */
	private ArraySettingsWizard mParentHandle;
	private String sName = " ";
	/**
	 * Policy codes the array supports, as Uint32 elements; it stays null until setValueToContrls
	 * runs, and isEnabled treats null as "nothing supported".
	 */
	private Vector vSupportedlbpolicy;
	/**
	 * Values loaded from the array. checkValidations replaces the four numeric ones with checked
	 * input, while nLoadBalancePolicy keeps the loaded policy so actOnNext can tell whether it
	 * changed.
	 */
	private int nLoadBalancePolicy, nTestpathretrycount, nScsicmdtimeout,
			nKernelsleeptime, nFailoverretrycount;
	/**
	 * True when the chosen policy differs from the loaded one, or when a sub-page policy is
	 * chosen; passed to the wizard in actOnNext.
	 */
	private boolean bLBTypeChange;
	/**
	 * Set once in buildUI and read again in setValueToContrls, so round robin with subset and
	 * weighted paths stay disabled after re-enabling.
	 */
	boolean bDisallowpreferpathset;
	/**
	 * SCSI3 support flag where 0 means off and 1 means on. buildUI sets it from a query,
	 * setValueToContrls overwrites it from the array, and checkValidations reads it.
	 */
	private int nSCSI;
	/**
	 * Misc object for the selected array, used in buildUI to tell DMPSA hosts apart and to query
	 * SCSI3 support.
	 */
	private VmMisc misc;

	private VoRadioButton rbtnFailOver = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_FAILOVER"));
	private VoRadioButton rbtnRoundRobin = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN"));
	private VoRadioButton rbtnRoundRobinSubset = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN_WITH_SUBSET"));
	private VoRadioButton rbtnDynamicLeastQueueDepth = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH"));
	private VoRadioButton rbtnWeightedPaths = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_WEIGHTED_PATHS"));
	private VoRadioButton rbtnLeastBlocks = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS"));
	private VoRadioButton rbtnBalancedPath = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_BALANCED_PATH"));
	/**
	 * Created in buildUI rather than here; it always starts unselected, and actOnNext passes its
	 * state to the wizard.
	 */
	private VoCheckBox chkDSM;

	private VInfoArea infoArea = new VInfoArea("");

	/**
	 * This instance is replaced in buildUI before any button is added; the group keeps at most one
	 * policy button selected.
	 */
	private ButtonGroup buttonGroupBalancing = new ButtonGroup();
	private ButtonGroup buttonGroupSCSI = new ButtonGroup();

	/**
	 * Numeric inputs for the four timer and retry settings; checkValidations parses and
	 * range-checks them on Next.
	 */
	private VIntegerTextField txtTestpathretrycount = new VIntegerTextField();
	private VIntegerTextField txtScsicmdtimeout = new VIntegerTextField();
	private VIntegerTextField txtKernelsleeptime = new VIntegerTextField();
	private VIntegerTextField txtFailoverretrycount = new VIntegerTextField();

	/**
	 * Five sub-panels stacked in rows 0 to 4 of uiPane: load balancing, timers, SCSI, DSM checkbox
	 * and info bar.
	 */
	private JPanel SCSIPanel = new JPanel();
	private JPanel AllArrayPanel = new JPanel();
	private JPanel ControlTimerSettingPanel = new JPanel();
	private JPanel LoadBalancingPanel = new JPanel();
	private JPanel InfoAreaPanel = new JPanel();

	private VPanel uiPane;
	private VoCheckBox chkSCSI3 = new VoCheckBox(VxVmCommon.resource
			.getText("SCSI3_SUPPORT"));
	/**
	 * Response of the SCSI3 support query in buildUI; it stays null if the query throws XError.
	 */
	OperationResponse or = null;

	public ArraySettingsPage2(ArraySettingsWizard owner, String pageName,
			String desc) // Constructor Args
	{ // start Constructor

		super(owner, pageName, desc);
		setSkipButtonFlags(1);
		setFinishButtonFlags(1);
		setWaterMark(VxVmImages.ARRAY_SET_BANNER);

		this.mParentHandle = owner;

		// buildUI has to run first: it computes bDisallowpreferpathset and creates chkDSM, and
		// setValueToContrls uses both.
		setUIPanel(buildUI());

		// Fills the freshly built controls with the selected array's current settings.
		setValueToContrls();

		setTitle(DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE2"));
		setDescription(DMPExtCommon.resource
				.getText("ArraySettingsWizard_DESCRIPTION2"));

	} // end Constructor

	/**
	 * Builds the whole page and returns it; the label components are local, and only the fields
	 * above keep references to the controls.
	 */
	public final VPanel buildUI() { // Start buildUI

		uiPane = new VPanel();

		// Each GridBagLayout gets one trailing column and row with a tiny weight, so that empty
		// track takes the spare space and the real cells stay at their preferred size.
		uiPane.setLayout(new GridBagLayout());
		((GridBagLayout) uiPane.getLayout()).columnWidths = new int[] { 0, 0 };
		((GridBagLayout) uiPane.getLayout()).rowHeights = new int[] { 0, 0, 0,
				0, 0 };
		((GridBagLayout) uiPane.getLayout()).columnWeights = new double[] {
				0.0, 1.0E-4 };
		((GridBagLayout) uiPane.getLayout()).rowWeights = new double[] { 0.0,
				0.0, 0.0, 0.0, 1.0E-4 };

		LoadBalancingPanel.setLayout(new GridBagLayout());

		((GridBagLayout) LoadBalancingPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0, 0, 0 };
		((GridBagLayout) LoadBalancingPanel.getLayout()).rowHeights = new int[] {
				0, 0, 0, 0 };
		((GridBagLayout) LoadBalancingPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0, 0.0, 1.0E-4 };
		((GridBagLayout) LoadBalancingPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0, 0.0, 1.0E-4 };

		ControlTimerSettingPanel.setLayout(new GridBagLayout());
		((GridBagLayout) ControlTimerSettingPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((GridBagLayout) ControlTimerSettingPanel.getLayout()).rowHeights = new int[] {
				0, 0, 0, 0, 0 };
		((GridBagLayout) ControlTimerSettingPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 1.0E-4 };
		((GridBagLayout) ControlTimerSettingPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0, 0.0, 0.0, 1.0E-4 };

		SCSIPanel.setBorder(new TitledBorder("SCSI Settings"));
		SCSIPanel.setLayout(new GridBagLayout());
		((GridBagLayout) SCSIPanel.getLayout()).columnWidths = new int[] { 0,
				0, 0 };
		((GridBagLayout) SCSIPanel.getLayout()).rowHeights = new int[] { 0, 0 };
		((GridBagLayout) SCSIPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 1.0E-4 };
		((GridBagLayout) SCSIPanel.getLayout()).rowWeights = new double[] {
				0.0, 1.0E-4 };

		AllArrayPanel.setLayout(new GridBagLayout());
		((GridBagLayout) AllArrayPanel.getLayout()).columnWidths = new int[] {
				0, 0 };
		((GridBagLayout) AllArrayPanel.getLayout()).rowHeights = new int[] { 0,
				0 };
		((GridBagLayout) AllArrayPanel.getLayout()).columnWeights = new double[] {
				0.0, 1.0E-4 };
		((GridBagLayout) AllArrayPanel.getLayout()).rowWeights = new double[] {
				0.0, 1.0E-4 };

		InfoAreaPanel.setLayout(new GridBagLayout());
		((GridBagLayout) InfoAreaPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((GridBagLayout) InfoAreaPanel.getLayout()).rowHeights = new int[] { 0,
				0 };
		((GridBagLayout) InfoAreaPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 1.0E-4 };
		((GridBagLayout) InfoAreaPanel.getLayout()).rowWeights = new double[] {
				0.0, 1.0E-4 };

		// All seven policy buttons report to actionPerformed, which calls updateDSMOption whenever
		// the selection changes.
		rbtnFailOver.addActionListener(this);
		rbtnRoundRobin.addActionListener(this);
		rbtnRoundRobinSubset.addActionListener(this);
		rbtnDynamicLeastQueueDepth.addActionListener(this);
		rbtnWeightedPaths.addActionListener(this);
		rbtnLeastBlocks.addActionListener(this);
		rbtnBalancedPath.addActionListener(this);

		buttonGroupBalancing = new ButtonGroup();
		LoadBalancingPanel.setBorder(BorderFactory
				.createTitledBorder(DMPExtCommon.resource
						.getString("LOAD_BALANC_ID")));

		buttonGroupBalancing.add(rbtnFailOver);
		buttonGroupBalancing.add(rbtnRoundRobin);
		buttonGroupBalancing.add(rbtnRoundRobinSubset);
		buttonGroupBalancing.add(rbtnDynamicLeastQueueDepth);
		buttonGroupBalancing.add(rbtnWeightedPaths);
		buttonGroupBalancing.add(rbtnLeastBlocks);
		buttonGroupBalancing.add(rbtnBalancedPath);

		// Buttons form a grid of three columns: failover, round robin and subset in row 0; queue
		// depth, weighted paths and least blocks in row 1; balanced path alone in row 2.
		LoadBalancingPanel.add(rbtnFailOver, new GridBagConstraints(0, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnRoundRobin, new GridBagConstraints(1, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnRoundRobinSubset, new GridBagConstraints(2,
				0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnDynamicLeastQueueDepth,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnWeightedPaths, new GridBagConstraints(1, 1,
				1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnLeastBlocks, new GridBagConstraints(2, 1, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
		LoadBalancingPanel.add(rbtnBalancedPath, new GridBagConstraints(0, 2,
				1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));

		uiPane.add(LoadBalancingPanel, new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 20, 2, 0), 0, 7));

		ControlTimerSettingPanel.setBorder(BorderFactory
				.createTitledBorder(DMPExtCommon.resource
						.getString("CONTROL_TIMET_SET_ID")));

		VLabel lblTestpathretrycount = new VLabel(
				DMPExtCommon.resource.getText("Mpio_Testpathretrycount"));
		VLabel lblScsicmdtimeout = new VLabel(
				DMPExtCommon.resource.getText("Mpio_Scsicmdtimeout"));
		VLabel lblKernelsleeptime = new VLabel(
				DMPExtCommon.resource.getText("Mpio_Kernelsleeptime"));
		VLabel lblFailoverretrycount = new VLabel(
				DMPExtCommon.resource.getText("Mpio_Failoverretrycount"));
		lblTestpathretrycount.setHorizontalAlignment(SwingConstants.LEFT);
		ControlTimerSettingPanel.add(lblTestpathretrycount,
				new GridBagConstraints(0, 0, 1, 1, 0.3, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 5, 5, 5), -50, 0));
		// A right inset of 225 keeps each text field narrow instead of stretching it across the
		// panel.
		ControlTimerSettingPanel.add(txtTestpathretrycount,
				new GridBagConstraints(1, 0, 1, 1, 0.7, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 5, 225), 0, 0));
		ControlTimerSettingPanel.add(lblScsicmdtimeout,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 5, 5, 5), 0, 0));
		ControlTimerSettingPanel.add(txtScsicmdtimeout,
				new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 5, 225), 0, 0));
		ControlTimerSettingPanel.add(lblKernelsleeptime,
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 5, 5, 5), 0, 0));
		ControlTimerSettingPanel.add(txtKernelsleeptime,
				new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 5, 225), 0, 0));
		ControlTimerSettingPanel.add(lblFailoverretrycount,
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 5, 8, 5), 0, 0));

		ControlTimerSettingPanel.add(txtFailoverretrycount,
				new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 0, 8, 225), 0, 0));

		// The numeric fields still hold their default 0 here because setValueToContrls has not run
		// yet; it writes the real values afterwards.
		txtTestpathretrycount.setText(Integer.toString(nTestpathretrycount));
		txtScsicmdtimeout.setText(Integer.toString(nScsicmdtimeout));
		txtKernelsleeptime.setText(Integer.toString(nKernelsleeptime));
		txtFailoverretrycount.setText(Integer.toString(nFailoverretrycount));

		uiPane.add(ControlTimerSettingPanel, new GridBagConstraints(0, 1, 1, 1,
				0.0, -5.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 20, 2, 0), 1, 0));

		// vSupportedlbpolicy is still null during construction, so every isEnabled call here
		// returns false; setValueToContrls redoes the enabling with the loaded list.
		rbtnFailOver.setEnabled(isEnabled(1));
		rbtnRoundRobin.setEnabled(isEnabled(2));
		rbtnRoundRobinSubset.setEnabled(isEnabled(3));
		rbtnDynamicLeastQueueDepth.setEnabled(isEnabled(4));
		rbtnWeightedPaths.setEnabled(isEnabled(5));
		rbtnLeastBlocks.setEnabled(isEnabled(6));
		rbtnBalancedPath.setEnabled(isEnabled(7));

		// The page stores this result so that setValueToContrls can apply the same restriction
		// after it re-enables the buttons.
		bDisallowpreferpathset = isDisallowpreferpathset();
		// When the array disallows a preferred path set, both policies that need per-path choices
		// are disabled, whatever the supported list says.
		if (bDisallowpreferpathset == true) {
			rbtnRoundRobinSubset.setEnabled(false);
			rbtnWeightedPaths.setEnabled(false);
		}

		rbtnFailOver.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_FAILOVER"));
		rbtnRoundRobin.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_ROUND_ROBIN"));
		rbtnRoundRobinSubset.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_ROUND_ROBIN_WITH_SUBSET"));
		rbtnDynamicLeastQueueDepth.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_DYN_LEAST_QUEUE_DEPTH"));
		rbtnWeightedPaths.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_WEIGHTED_PATHS"));
		rbtnLeastBlocks.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_LEAST_BLOCKS"));
		rbtnBalancedPath.setMnemonic(DMPExtCommon.resource
				.getMnemonic("Mpio_BALANCED_PATH"));

		// Mnemonics for the fields

		lblTestpathretrycount.setLabelFor(txtTestpathretrycount);
		// Links each label's mnemonic to its text field through setLabelFor, so the key moves
		// focus to the field.
		MnemonicUtil
				.setMnemonicToControl(DMPExtCommon.resource
						.getMnemonic("Mpio_Testpathretrycount"),
						lblTestpathretrycount);
		lblTestpathretrycount.getAccessibleContext().setAccessibleDescription(
				DMPExtCommon.resource.getText("Mpio_Testpathretrycount"));

		lblScsicmdtimeout.setLabelFor(txtScsicmdtimeout);
		MnemonicUtil.setMnemonicToControl(
				DMPExtCommon.resource.getMnemonic("Mpio_Scsicmdtimeout"),
				lblScsicmdtimeout);
		lblScsicmdtimeout.getAccessibleContext().setAccessibleDescription(
				DMPExtCommon.resource.getText("Mpio_Scsicmdtimeout"));

		lblKernelsleeptime.setLabelFor(txtKernelsleeptime);
		MnemonicUtil.setMnemonicToControl(
				DMPExtCommon.resource.getMnemonic("Mpio_Kernelsleeptime"),
				lblKernelsleeptime);
		lblKernelsleeptime.getAccessibleContext().setAccessibleDescription(
				DMPExtCommon.resource.getText("Mpio_Kernelsleeptime"));

		lblFailoverretrycount.setLabelFor(txtFailoverretrycount);
		MnemonicUtil.setMnemonicToControl(
				DMPExtCommon.resource.getMnemonic("Mpio_Failoverretrycount"),
				lblFailoverretrycount);
		lblFailoverretrycount.getAccessibleContext().setAccessibleDescription(
				DMPExtCommon.resource.getText("Mpio_Failoverretrycount"));

		// SCSI3 attributes details
		SCSIPanel.add(chkSCSI3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 5, 5), 0, 0));
		MnemonicUtil.setMnemonicToControl(
				VxVmCommon.resource.getMnemonic("SCSI3_SUPPORT"), chkSCSI3);
		uiPane.add(SCSIPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 20, 4, 0), 0, 0));

		// Check box for the DSM control setting
		chkDSM = new VoCheckBox(
				DMPExtCommon.resource.getString("Mpio_DSM_CONTROL_Setting"));
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource
				.getMnemonic("Mpio_DSM_CONTROL_Setting"), chkDSM);
		chkDSM.setSelected(false);
		chkDSM.setEnabled(true);

		AllArrayPanel.add(chkDSM, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 6, 0, 0), 0, 0));
		uiPane.add(AllArrayPanel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 20, 4, 0), 0, 0));

		// Info bar carrying the SCSI3 message; buildUI hides or shows its panel according to
		// nSCSI.
		infoArea
				.setInfoMessage(DMPExtCommon.resource.getText("Mpio_SCSI3_InfoBar_Message"));
		InfoAreaPanel.add(infoArea, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		uiPane.add(InfoAreaPanel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));

		// Looks up the misc object for the selected array, so the same array drives both the query
		// and the loaded values.
		misc = VmObjectFactory.getMiscObject(mParentHandle.getSelectedArray()
				.getIData());
		// The SCSI3 query and the toggling of the info bar happen only when the host is not DMPSA;
		// otherwise the info panel keeps its default visibility.
		if (!misc.isDMPSA()) {
			or = null;
			try {
				or = (new VmMiscSCSISupportGet(misc)).doOperation();
			} catch (XError e) {
			}

			// Reads the Int32 property SupportSCSI3 from the response; if the call failed or the
			// property is missing, nSCSI keeps its default 0 and the info panel is hidden.
			if (or != null) {
				PropertySet attrPropSet = or.getPropertySet();
				Property checkProp = attrPropSet.getProperty("SupportSCSI3");
				if (checkProp != null)
					nSCSI = ((Int32) checkProp.getValue()).intValue();
			}
			// Only 0 hides and only 1 shows; any other value leaves the panel's visibility
			// unchanged.
			if (nSCSI == 0)
				InfoAreaPanel.hide();
			else if (nSCSI == 1)
				InfoAreaPanel.show();
		}

		return uiPane;

	} // end buildUI()

	/**
	 * Reads from getArray() rather than getSelectedArray(); any positive count counts as
	 * disallowed, so 0 or a negative count returns false.
	 */
	public boolean isDisallowpreferpathset() {
		int ndisallowpreferpathset = mParentHandle.getArray()
				.getDisallowpreferpathset();
		if (ndisallowpreferpathset > 0)
			return true;
		else
			return false;
	}

	/**
	 * Loads every setting of the wizard's selected array into fields and controls; it relies on
	 * buildUI having set bDisallowpreferpathset and created chkDSM.
	 */
	public final void setValueToContrls() {
		vSupportedlbpolicy = mParentHandle.getSelectedArray()
				.getSupportedlbpolicy();
		nLoadBalancePolicy = mParentHandle.getSelectedArray()
				.getLoadbalancepolicy();
		nTestpathretrycount = mParentHandle.getSelectedArray()
				.getTestpathretrycount();
		nScsicmdtimeout = mParentHandle.getSelectedArray()
				.getScsicmdtimeout();
		nKernelsleeptime = mParentHandle.getSelectedArray()
				.getKernelsleeptime();
		nFailoverretrycount = mParentHandle.getSelectedArray()
				.getFailoverretrycount();

		// Must follow the loading of nLoadBalancePolicy, because it selects the button for that
		// code.
		setBalanceType();

		rbtnFailOver.setEnabled(isEnabled(1));
		rbtnRoundRobin.setEnabled(isEnabled(2));
		rbtnRoundRobinSubset.setEnabled(isEnabled(3));
		rbtnDynamicLeastQueueDepth.setEnabled(isEnabled(4));
		rbtnWeightedPaths.setEnabled(isEnabled(5));
		rbtnLeastBlocks.setEnabled(isEnabled(6));
		rbtnBalancedPath.setEnabled(isEnabled(7));

		if (bDisallowpreferpathset == true) {
			rbtnRoundRobinSubset.setEnabled(false);
			rbtnWeightedPaths.setEnabled(false);
		}

		txtTestpathretrycount.setText(Integer.toString(nTestpathretrycount));
		txtScsicmdtimeout.setText(Integer.toString(nScsicmdtimeout));
		txtKernelsleeptime.setText(Integer.toString(nKernelsleeptime));
		txtFailoverretrycount.setText(Integer.toString(nFailoverretrycount));

		// Replaces the nSCSI value from buildUI with the array's own persistence flag; values
		// other than 0 or 1 leave the checkbox as it was.
		nSCSI = mParentHandle.getSelectedArray()
				.isScsi3persistencesupport();
		// Reflect the array's SCSI3 persistence support in the check box
		if (nSCSI == 0) {
			chkSCSI3.setSelected(false);
		} else if (nSCSI == 1) {
			chkSCSI3.setSelected(true);
		}
		updateDSMOption();

	} // end setValueToControls()

	/**
	 * Linear scan of the supported list. For example, with [1, 2, 4], isEnabled(4) returns true
	 * and isEnabled(3) returns false.
	 */
	public final boolean isEnabled(int nBalconfig) {
		if (vSupportedlbpolicy == null)
			return false;
		for (int i = 0; i < vSupportedlbpolicy.size(); i++) {
			// Every element has to be a Uint32; an element of any other type would throw
			// ClassCastException here.
			int n = (((Uint32) vSupportedlbpolicy.elementAt(i)).intValue());
			if (nBalconfig == n) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Selects the button that matches the loaded code; a code outside 1 to 7 selects nothing and
	 * leaves any earlier selection in place.
	 */
	public final void setBalanceType() {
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

	/**
	 * Reverse of setBalanceType. It returns 0 when no button is selected, which happens when the
	 * loaded code was outside 1 to 7 and the user picked none.
	 */
	public final int getBalanceType() {
		int nType = 0;
		if (rbtnFailOver.isSelected() == true) {
			nType = 1;
		} else if (rbtnRoundRobin.isSelected() == true)
			nType = 2;
		else if (rbtnRoundRobinSubset.isSelected() == true)
			nType = 3;
		else if (rbtnDynamicLeastQueueDepth.isSelected() == true)
			nType = 4;
		else if (rbtnWeightedPaths.isSelected() == true)
			nType = 5;
		else if (rbtnLeastBlocks.isSelected() == true)
			nType = 6;
		else if (rbtnBalancedPath.isSelected() == true)
			nType = 7;

		return nType;

	}

	/**
	 * Fired by any of the seven policy buttons registered in buildUI.
	 */
	@Override
	public final void actionPerformed(ActionEvent aev) {

		updateDSMOption();

	}

	public void updateDSMOption() {

		if (rbtnRoundRobinSubset.isSelected()) {
		} else if (rbtnWeightedPaths.isSelected()) {
		} else {
		}

	}

	/**
	 * Checks the fields in order and stops at the first failure: test path retry 0–50, SCSI
	 * timeout 30–120, kernel sleep 200–10000, failover retry 0–50. An empty field only shows an
	 * error. A value out of range or not a number also resets the text to the lower bound. For
	 * example, "150" for the timeout shows an error, resets the field to "30" and returns false.
	 * Fields checked before the failure keep their updated values.
	 */
	private boolean checkValidations() {
		Integer nValue = null;
		String sTestpathretrycount = txtTestpathretrycount.getText().trim();

		if (sTestpathretrycount.length() < 1) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Testpathretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.ERROR_MESSAGE);
			return false;
		}
		try {
			// Text that is not a decimal integer makes this throw NumberFormatException; the catch
			// below shows a warning and resets the field.
			nValue = new Integer(sTestpathretrycount);

			if ((nValue.intValue() < 0) || (nValue.intValue() > 50)) {
				VOptionPane
						.showMessageDialog(
								this,
								DMPExtCommon.resource
										.getString("Mpio_Testpathretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"),
								VOptionPane.ERROR_MESSAGE);
				txtTestpathretrycount.setText("0");
				return false;
			} else {
				nTestpathretrycount = nValue.intValue();

			}
		} catch (Exception c) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Testpathretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.WARNING_MESSAGE);
			txtTestpathretrycount.setText("0");
			return false;
		}

		String sScsicmdtimeout = txtScsicmdtimeout.getText().trim();
		if (sScsicmdtimeout.length() < 1) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Scsicmdtimeout_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.ERROR_MESSAGE);
			return false;
		}
		try {
			nValue = new Integer(sScsicmdtimeout);

			if ((nValue.intValue() < 30) || (nValue.intValue() > 120)) {
				VOptionPane
						.showMessageDialog(
								this,
								DMPExtCommon.resource
										.getString("Mpio_Scsicmdtimeout_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"),
								VOptionPane.ERROR_MESSAGE);
				txtScsicmdtimeout.setText("30");
				return false;
			} else {
				nScsicmdtimeout = nValue.intValue();
			}
		} catch (Exception c) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Scsicmdtimeout_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.WARNING_MESSAGE);
			txtScsicmdtimeout.setText("30");

			return false;
		}

		String sKernelsleeptime = txtKernelsleeptime.getText().trim();
		if (sKernelsleeptime.length() < 1) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Kernelsleeptimet_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.ERROR_MESSAGE);
			return false;
		}
		try {
			nValue = new Integer(sKernelsleeptime);

			if ((nValue.intValue() < 200) || (nValue.intValue() > 10000)) {
				VOptionPane
						.showMessageDialog(
								this,
								DMPExtCommon.resource
										.getString("Mpio_Kernelsleeptimet_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"),
								VOptionPane.ERROR_MESSAGE);
				txtKernelsleeptime.setText("200");
				return false;
			} else {
				nKernelsleeptime = nValue.intValue();
			}
		} catch (Exception c) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Kernelsleeptimet_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.WARNING_MESSAGE);
			txtKernelsleeptime.setText("200");
			return false;
		}

		String sFailoverretrycount = txtFailoverretrycount.getText().trim();
		if (sFailoverretrycount.length() < 1) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Failoverretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.ERROR_MESSAGE);
			return false;
		}
		try {
			nValue = new Integer(sFailoverretrycount);

			if ((nValue.intValue() < 0) || (nValue.intValue() > 50)) {
				VOptionPane
						.showMessageDialog(
								this,
								DMPExtCommon.resource
										.getString("Mpio_Failoverretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"),
								VOptionPane.ERROR_MESSAGE);
				txtFailoverretrycount.setText("0");
				return false;
			} else {
				if (nValue.intValue() != nFailoverretrycount) {
					nFailoverretrycount = nValue.intValue();
				}
			}
		} catch (Exception c) {
			VOptionPane
					.showMessageDialog(
							this,
							DMPExtCommon.resource
									.getString("Mpio_Failoverretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"),
							VOptionPane.WARNING_MESSAGE);
			txtFailoverretrycount.setText("0");
			return false;
		}

		// Only informs when SCSI3 is selected for an array whose flag is 0; it does not block
		// Next, and validation still returns true.
		if (chkSCSI3.isSelected() && nSCSI == 0)
			VOptionPane.showMessageDialog(this,
					DMPExtCommon.resource
							.getString("Mpio_SCSI3_Warning_Message"),
					DMPExtCommon.resource.getString("WARNING_ID"),
					VOptionPane.INFORMATION_MESSAGE);

		return true;

	}

	/**
	 * Returns the ID of the next page; on failed validation it returns this page's own ID, so the
	 * wizard stays here.
	 */
	public final String actOnNext() {
		if (!checkValidations())
			return "ArraySettingsPage2";

		// Compares the chosen code with the loaded one: choosing 2 when 2 was loaded gives false,
		// and choosing 4 gives true.
		int nType = getBalanceType();
		bLBTypeChange = true;
		if (nLoadBalancePolicy == nType) {
			bLBTypeChange = false;
		}

		// Calls getBalanceType again rather than using nType; both return the same code because
		// nothing changes the selection in between.
		mParentHandle.setLoadbalancepolicy(getBalanceType());
		mParentHandle.setTestpathretrycount(nTestpathretrycount);
		mParentHandle.setScsicmdtimeout(nScsicmdtimeout);
		mParentHandle.setKernelsleeptime(nKernelsleeptime);
		mParentHandle.setFailoverretrycount(nFailoverretrycount);
		mParentHandle.setDSMSelection(chkDSM.isSelected());

		// Maps the checkbox to reservation type 1 (selected) or 0 (not selected), whatever nSCSI
		// says.
		if (chkSCSI3.isSelected()) {
			mParentHandle.setScsiReservationType(1);
		} else {
			mParentHandle.setScsiReservationType(0);
		}

		// Policies 3, 5 and 7 need extra settings. Each shows the matching panel on the
		// load-balancing page (2, 1 and 3 in turn), forces bLBTypeChange to true even if the
		// policy is unchanged, and goes to ArraySettingsRRWSPage.
		int nSelectedTyp = getBalanceType();
		if (nSelectedTyp == 3) {
			bLBTypeChange = true;
			mParentHandle.getLBPage().showSelectedPanel(2);
			mParentHandle.savePrevPage("ArraySettingsRRWSPage");
			mParentHandle.setLBTypeChange(bLBTypeChange);
			return "ArraySettingsRRWSPage";
		} else if (nSelectedTyp == 5) {
			bLBTypeChange = true;
			mParentHandle.getLBPage().showSelectedPanel(1);
			mParentHandle.savePrevPage("ArraySettingsRRWSPage");
			mParentHandle.setLBTypeChange(bLBTypeChange);
			return "ArraySettingsRRWSPage";
		} else if (nSelectedTyp == 7) {
			bLBTypeChange = true;
			mParentHandle.getLBPage().showSelectedPanel(3);
			mParentHandle.savePrevPage("ArraySettingsRRWSPage");
			mParentHandle.setLBTypeChange(bLBTypeChange);
			return "ArraySettingsRRWSPage";
		}

		// Every other policy skips the sub-page. Page 4's previous page is set to this one so Back
		// returns here, and setSpecification runs before the move.
		mParentHandle.setLBTypeChange(bLBTypeChange);
		mParentHandle.page4.setPrevPage("ArraySettingsPage2");
		mParentHandle.setSpecification();

		return "ArraySettingsPage4";

	}

	/**
	 * Opens the help document for the wizard, with the parent wizard as owner.
	 */
	public final void actOnHelp() {
		VxVmCommon.showDocument("ArraySettingsWizard", mParentHandle);
	}

} // end class
