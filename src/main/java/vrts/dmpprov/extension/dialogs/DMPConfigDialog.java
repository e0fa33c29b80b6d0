/*
 * Lets the user pick installed DSMs and apply one load-balance policy, an optional block size and
 * a SCSI-3 setting to all of them. While the form is built, a query of installed DSMs fills four
 * parallel vectors: full names, SCSI flags, policies and block shifts. A short name is cut from
 * each full name and shown in the left list. On OK the input is checked, then doTask maps each
 * chosen short name back to its index in those vectors and sends a request only where the stored
 * value differs from the chosen one. The dialog closes only when every request succeeded.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import vrts.common.ui.VLabel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VInfoArea;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;
import vrts.vxvm.ce.gui.widgets.VmTaskDialog;
import vrts.vxvm.util.objects2.MpioDsmCentric;
import vrts.vxvm.util.objects2.VmDSMLoadBalance;
import vrts.vxvm.util.objects2.VmDSMScsiSupport;
import vrts.vxvm.util.objects2.VmQueryInstalledDSM;

/**
 * Listens to its own five policy radio buttons so that the block-size controls follow the
 * balanced-path choice.
 */
public class DMPConfigDialog extends VmTaskDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private VoRadioButton rbtnFailOver = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_FAILOVER"));
	private VoRadioButton rbtnRoundRobin = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN"));
	private VoRadioButton rbtnDynamicLeastQueueDepth = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH"));
	private VoRadioButton rbtnLeastBlocks = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS"));
	private VoRadioButton rbtnBalancedPath = new VoRadioButton(
			DMPExtCommon.resource.getString("Mpio_BALANCED_PATH"));
	/**
	 * The left list holds the short names from dsmNameList; doTask reads the right list as the set
	 * of DSMs to change.
	 */
	private List2ListPanel list2list;
	private IData object;
	private ButtonGroup buttonGroupBalancing = new ButtonGroup();

	/**
	 * Response of the last server operation, shared by the query and doTask; each of them resets
	 * it to null before use.
	 */
	OperationResponse or = null;
	private JPanel LoadBalancingPanel = new JPanel();
	private JPanel DSMSelectionPanel = new JPanel();
	private JPanel InfoAreaPanel = new JPanel();
	private JPanel SCSIPanel = new JPanel();
	private JPanel dataLengthPanel = new JPanel();

	private vrts.common.ui.frame.VBaseFrame frame;

	private VoCheckBox chkSCSI3 = new VoCheckBox(VxVmCommon.resource
			.getText("SCSI3_SUPPORT"));

	private VInfoArea infoArea = new VInfoArea("");
	private VLabel lblBS = new VLabel(DMPExtCommon.resource.getText("Mpio_BS"));
	private VoComboBox comboBS = new VoComboBox();
	/**
	 * Full DSM names from the query, in the order the server returned them; doTask sends these to
	 * the server, found by the index of the matching short name. Stays null if the query fails or
	 * returns no name list.
	 */
	private Vector dsmList;
	/**
	 * SCSI-3 flag per DSM, parallel to dsmList; after parsing it is compared with the 1 or 0 taken
	 * from the checkbox.
	 */
	private Vector dsmScsiList;
	/**
	 * Current policy code per DSM, parallel to dsmList, compared with the code from
	 * getBalanceType.
	 */
	private Vector dsmLoadBalanceList;
	/**
	 * Current block shift per DSM, parallel to dsmList; the combo index plus 9 is compared with
	 * it.
	 */
	private Vector dsmBlockShiftList;
	/**
	 * Block shift sent with the most recent load-balance request, set only inside doTask.
	 */
	int nBlockShift;
	VContentPanel cp;
	/**
	 * First object of type vrts_mpio_prov_dsm_centric found under the dialog object; the query and
	 * every change request are aimed at it.
	 */
	MpioDsmCentric dsmCentric_Obj;
	/**
	 * Short names cut from dsmList by Extract_DSM_Name_From_Device_Name, in the same order and of
	 * the same size as dsmList.
	 */
	Vector dsmNameList;

	public DMPConfigDialog(vrts.common.ui.frame.VBaseFrame frame, IData object) {
		super(frame, false, "dmp_configuration_title", new VISISObject(object));

		this.frame = frame;
		this.object = object;

		// Runs after the object is stored, because the DSM query inside build reads it.
		build();
	}

	/*
	 * Private method which creates and initializes the dialog
	 */

	private void build() {
		cp = new VContentPanel();
		cp.setLayout(new GridBagLayout());

		list2list = new List2ListPanel();

		list2list.setList1Title(DMPExtCommon.resource
				.getString("AVAILABLE_DSM_LIST_BORDER_TITLE"));
		list2list.setList2Title(DMPExtCommon.resource
				.getString("SELECTED_DSM_LIST_BORDER_TITLE"));
		list2list
				.setLeftPaneName(VxVmCommon.resource.getText("AVAILABLE_DISK_LIST"));
		list2list.setLeftPaneDescription(VxVmCommon.resource
				.getText("AVAILABLE_DISK_LIST_DESCR"));
		list2list
				.setRightPaneName(VxVmCommon.resource.getText("SELECTED_DISK_LIST"));
		list2list.setRightPaneDescription(VxVmCommon.resource
				.getText("SELECTED_DISK_LIST_DESCR"));
		list2list.setPreferredSize(new java.awt.Dimension(375, 170));

		// Must run before the name extraction, which reads dsmList; if nothing is found, dsmList
		// stays null and the left list stays empty.
		QueryInstalledSymantecDSMs();

		Extract_DSM_Name_From_Device_Name();

		// dsmNameList always exists after the extraction, but it is added only when the query
		// returned names.
		if (dsmList != null && dsmList.size() > 0)
			list2list.addList1Objects(dsmNameList);

		// Row index, used at 0 for the list in DSMSelectionPanel, then reset and counted up as
		// each panel is stacked in cp.
		int baseRow = 0;

		// Each panel gets fixed column and row arrays; only the last column and row have a weight,
		// 0.0001, so GridBagLayout gives all extra space to them and the real cells keep their
		// preferred size.
		DSMSelectionPanel.setLayout(new GridBagLayout());
		((java.awt.GridBagLayout) DSMSelectionPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0, 0, 0 };
		((java.awt.GridBagLayout) DSMSelectionPanel.getLayout()).rowHeights = new int[] {
				0, 0, 0, 0 };
		((java.awt.GridBagLayout) DSMSelectionPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0, 0.0, 0.0001 };
		((java.awt.GridBagLayout) DSMSelectionPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0, 0.0, 0.0001 };

		LoadBalancingPanel.setLayout(new java.awt.GridBagLayout());
		((java.awt.GridBagLayout) LoadBalancingPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((java.awt.GridBagLayout) LoadBalancingPanel.getLayout()).rowHeights = new int[] {
				0, 0, 0, 0, 0 };
		((java.awt.GridBagLayout) LoadBalancingPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0001 };
		((java.awt.GridBagLayout) LoadBalancingPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0, 0.0, 0.0, 0.0001 };

		dataLengthPanel.setLayout(new java.awt.GridBagLayout());
		((java.awt.GridBagLayout) dataLengthPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((java.awt.GridBagLayout) dataLengthPanel.getLayout()).rowHeights = new int[] {
				0, 0, 0, 0, 0 };
		((java.awt.GridBagLayout) dataLengthPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0001 };
		((java.awt.GridBagLayout) dataLengthPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0, 0.0, 0.0, 0.0001 };

		SCSIPanel.setBorder(new TitledBorder("SCSI Settings"));

		SCSIPanel.setLayout(new java.awt.GridBagLayout());
		((java.awt.GridBagLayout) SCSIPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((java.awt.GridBagLayout) SCSIPanel.getLayout()).rowHeights = new int[] {
				0, 0 };
		((java.awt.GridBagLayout) SCSIPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0001 };
		((java.awt.GridBagLayout) SCSIPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0001 };

		InfoAreaPanel.setLayout(new java.awt.GridBagLayout());
		((java.awt.GridBagLayout) InfoAreaPanel.getLayout()).columnWidths = new int[] {
				0, 0, 0 };
		((java.awt.GridBagLayout) InfoAreaPanel.getLayout()).rowHeights = new int[] {
				0, 0 };
		((java.awt.GridBagLayout) InfoAreaPanel.getLayout()).columnWeights = new double[] {
				0.0, 0.0, 0.0001 };
		((java.awt.GridBagLayout) InfoAreaPanel.getLayout()).rowWeights = new double[] {
				0.0, 0.0001 };

		// Every policy button reports to actionPerformed, which turns the block-size controls on
		// or off.
		rbtnFailOver.addActionListener(this);
		rbtnRoundRobin.addActionListener(this);
		rbtnDynamicLeastQueueDepth.addActionListener(this);
		rbtnLeastBlocks.addActionListener(this);
		rbtnBalancedPath.addActionListener(this);

		LoadBalancingPanel
				.setBorder(BorderFactory
						.createTitledBorder(DMPExtCommon.resource
								.getString("LOAD_BALANC_ID")));

		DSMSelectionPanel.setBorder(BorderFactory
				.createTitledBorder(DMPExtCommon.resource
						.getString("DSM_SELECTION_ID")));

		// In one ButtonGroup at most one policy can be selected; none is selected at first, and
		// Input_Validations rejects that state.
		buttonGroupBalancing.add(rbtnFailOver);
		buttonGroupBalancing.add(rbtnRoundRobin);
		buttonGroupBalancing.add(rbtnDynamicLeastQueueDepth);
		buttonGroupBalancing.add(rbtnLeastBlocks);
		buttonGroupBalancing.add(rbtnBalancedPath);

		DSMSelectionPanel
				.add(list2list, new GridBagConstraints(0, baseRow, 1, 1, 0.3,
						0.0, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL,
						new Insets(0, 5, 5, 5), -50, 0));

		// The policy buttons sit on a three-column grid: failover, round robin and least queue
		// depth on row 0, least blocks and balanced path on row 1.
		LoadBalancingPanel.add(rbtnFailOver, new java.awt.GridBagConstraints(0,
				0, 1, 1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						0, 5, 5), 0, 0));

		LoadBalancingPanel.add(rbtnRoundRobin, new java.awt.GridBagConstraints(
				1, 0, 1, 1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						0, 5, 5), 0, 0));

		LoadBalancingPanel.add(rbtnDynamicLeastQueueDepth,
				new java.awt.GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
						java.awt.GridBagConstraints.CENTER,
						java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(
								0, 0, 5, 5), 0, 0));

		LoadBalancingPanel.add(rbtnLeastBlocks, new java.awt.GridBagConstraints(
				0, 1, 1, 1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						0, 5, 5), 0, 0));

		LoadBalancingPanel.add(rbtnBalancedPath, new java.awt.GridBagConstraints(
				1, 1, 1, 1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						0, 0, 5), 0, 0));

		SCSIPanel.add(chkSCSI3, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 5, 5), 0, 0));

		MnemonicUtil.setMnemonicToControl(VxVmCommon.resource
				.getMnemonic("SCSI3_SUPPORT"), chkSCSI3);

		infoArea.setInfoMessage(DMPExtCommon.resource
				.getText("DSM_Configuration_InfoBar_Message"));

		InfoAreaPanel.add(infoArea, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));

		baseRow = 0;
		cp.add(DSMSelectionPanel, new java.awt.GridBagConstraints(0, baseRow,
				1, 1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						1, 10, 0), 0, 7));

		baseRow++;
		cp.add(LoadBalancingPanel, new java.awt.GridBagConstraints(0, baseRow,
				1, 1, 0.0, -5.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						1, 10, 0), 0, 0));

		baseRow++;
		// buildBSPanel replaces comboBS with a new combo, so it must run before the block-size
		// controls are disabled below; otherwise the disabling would reach only the discarded
		// combo.
		buildBSPanel();
		cp.add(dataLengthPanel, new java.awt.GridBagConstraints(0, baseRow, 1,
				1, 0.0, 0.0, java.awt.GridBagConstraints.CENTER,
				java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0,
						1, 10, 0), 0, 7));
		dataLengthPanel.setBorder(BorderFactory
				.createTitledBorder(DMPExtCommon.resource
						.getString("DSM_DATA_LENGTH_BLOCK_ID")));

		baseRow++;
		cp.add(SCSIPanel, new GridBagConstraints(0, baseRow, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 1, 10, 0), 0, 0));

		// Row 4 is the row after the SCSI panel, which sits at row 3 at this point.
		cp.add(InfoAreaPanel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 0, 0, 0), 0, -15));

		// The block-size controls start disabled because no policy is selected yet;
		// actionPerformed enables them for balanced path.
		dataLengthPanel.setEnabled(false);
		lblBS.setEnabled(false);
		comboBS.setEnabled(false);

		// cp is handed to the dialog only after all panels are in it.
		setVContentPanel(cp);
	}

	/**
	 * Reads the state of the balanced-path button, not the event source, so every button change
	 * brings the three controls into line; for example, picking round robin after balanced path
	 * disables them again.
	 */
	public void actionPerformed(ActionEvent e) {

		if (rbtnBalancedPath.isSelected()) {
			dataLengthPanel.setEnabled(true);
			lblBS.setEnabled(true);
			comboBS.setEnabled(true);
		} else {
			dataLengthPanel.setEnabled(false);
			lblBS.setEnabled(false);
			comboBS.setEnabled(false);
		}

	}

	/**
	 * Nothing is sent when validation fails. Otherwise the server work runs under a wait cursor,
	 * and super.okAction closes the dialog only when doTask returns true.
	 */
	protected void okAction(ActionEvent e) {

		if (Input_Validations()) {
			setWaitCursor(true);
			if (doTask())
				super.okAction(e);

			// The cursor is reset whether or not the dialog closed.
			setWaitCursor(false);
		}

	}

	protected void cancelAction(ActionEvent e) {
		super.cancelAction(e);
	}

	public void helpAction(ActionEvent e) {
		showHelpDocument("DMPConfigDialog");
	}

	/** Builds the Block Size panel. */
	public void buildBSPanel() {

		// The items are the powers of two from 512 (2^9) to 65536 (2^16), so item index plus 9 is
		// the exponent. For example, index 3 shows 4096 and gives shift 12. Index 0, 512, is
		// preselected.
		comboBS = new VoComboBox();
		comboBS.addItem(new Integer(512).toString());
		comboBS.addItem(new Integer(1024).toString());
		comboBS.addItem(new Integer(2048).toString());
		comboBS.addItem(new Integer(4096).toString());
		comboBS.addItem(new Integer(8192).toString());
		comboBS.addItem(new Integer(16384).toString());
		comboBS.addItem(new Integer(32768).toString());
		comboBS.addItem(new Integer(65536).toString());
		comboBS.setSelectedIndex(0);

		dataLengthPanel.add(lblBS, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 5, 5), 0, 0));

		dataLengthPanel.add(comboBS, new GridBagConstraints(1, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 5, 5), 0, 0));
	}

	/**
	 * Fills dsmList and the three parallel vectors from one query against the first dsm-centric
	 * object under the dialog object. If no such object exists or the query throws, all four stay
	 * null. Each vector is created only when its own property is present, so one missing property
	 * leaves only that vector null.
	 */
	public void QueryInstalledSymantecDSMs() {

		Vector object_obj = VxVmCommon.getObjects(object,
				"vrts_mpio_prov_dsm_centric");
		// Reset so that the result check below sees only this query's response.
		or = null;
		if (object_obj.size() > 0) {
			try {
				dsmCentric_Obj = new MpioDsmCentric((IData) object_obj
						.elementAt(0));

				VmQueryInstalledDSM dsmListAgent = new VmQueryInstalledDSM();
				dsmListAgent.setObject(dsmCentric_Obj);
				dsmListAgent.setDSMFileName("");
				// Any exception here is shown and leaves or null, so no output vectors are built.
				or = dsmListAgent.doOperation();

			} catch (Exception e) {
				e.printStackTrace();
				VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("msg_wait_for_system_update"),
						DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
			}

			// The four output lists are read by fixed property keys, and each is copied element by
			// element into a new Vector.
			if (or != null) {
				PropertySet ps = or.getPropertySet();

				Property dsmNameProp = ps.getProperty("OutputVdsmNameList");

				if (dsmNameProp != null) {
					dsmList = new Vector();
					String dsmName = "";
					// Each element is cast to UnicodeString and stored as a plain String, which
					// the String casts in doTask rely on.
					Vector dsmListVec = (Vector) dsmNameProp.getValue();
					for (int i = 0; i < dsmListVec.size(); i++) {
						UnicodeString dsmObj = (UnicodeString) dsmListVec
								.elementAt(i);
						dsmName = dsmObj.toString();
						dsmList.add(dsmName);
					}
				}

				Property scsiSupportProp = ps.getProperty("OutputScsi3SupportList");

				if (scsiSupportProp != null) {
					dsmScsiList = new Vector();
					// SCSI, load-balance and block-shift elements are copied as they are; doTask
					// turns them into ints through toString and Integer.parseInt.
					Vector dsmScsiListVec = (Vector) scsiSupportProp.getValue();
					for (int i = 0; i < dsmScsiListVec.size(); i++) {

						dsmScsiList.add(dsmScsiListVec.elementAt(i));
					}
				}

				Property loadBalanceProp = ps.getProperty("OutputLoadBalanceList");

				if (loadBalanceProp != null) {
					dsmLoadBalanceList = new Vector();
					Vector dsmLoadBalanceListVec = (Vector) loadBalanceProp.getValue();
					for (int i = 0; i < dsmLoadBalanceListVec.size(); i++) {

						dsmLoadBalanceList.add(dsmLoadBalanceListVec
								.elementAt(i));
					}
				}

				Property blockShiftProp = ps.getProperty("OutputBlockShiftList");

				if (blockShiftProp != null) {
					dsmBlockShiftList = new Vector();
					Vector dsmBlockShiftListVec = (Vector) blockShiftProp.getValue();
					for (int i = 0; i < dsmBlockShiftListVec.size(); i++) {

						dsmBlockShiftList.add(dsmBlockShiftListVec
								.elementAt(i));
					}
				}

			}
		}
	}

	/**
	 * Sends changes for every DSM on the right list in two passes: load balance with block shift
	 * first, then SCSI-3 support. A failure for one DSM is shown and sets the result to false, but
	 * the loop goes on to the other DSMs. Returns true only when neither pass threw.
	 */
	public boolean doTask() {

		Vector allList2Objects = list2list.getAllList2Objects();
		// Selected policy code: 1 failover, 2 round robin, 4 least queue depth, 6 least blocks, 7
		// balanced path.
		int loadBalance = getBalanceType();
		boolean bDone = true;
		or = null;
		for (int i = 0; i < allList2Objects.size(); i++) {
			try {

				String dsmNametoServer = (String) allList2Objects.elementAt(i);
				// The name, load-balance, block-shift and SCSI vectors are looked up by the
				// position of the short name in dsmNameList. They must stay parallel to dsmList.
				// An unknown name gives index -1, so elementAt throws; the catch below then reports
				// that DSM. With duplicate short names, the first match wins.
				int current_dsm_loadbalance = Integer
						.parseInt(dsmLoadBalanceList.elementAt(
								dsmNameList.indexOf(dsmNametoServer))
								.toString());
				// A request is sent only when this DSM's current policy differs from the selected
				// one, or when balanced path is kept with another block size. The block shift is
				// sent only as part of that request.
				if (current_dsm_loadbalance != loadBalance || (rbtnBalancedPath.isSelected()
						&& comboBS.getSelectedIndex() + 9 != Integer.parseInt(dsmBlockShiftList.elementAt(
								dsmNameList.indexOf(dsmNametoServer)).toString()))) {

					// Example: a DSM on round robin (2) with balanced path chosen gets a request;
					// a DSM already on 7 with stored shift 9 and the combo at 512 (index 0, so 9)
					// gets none.
					VmDSMLoadBalance dsmLoadBalance = new VmDSMLoadBalance();
					dsmLoadBalance.setObject(dsmCentric_Obj);
					dsmLoadBalance
							.setDSMFileName((String) dsmList.elementAt(dsmNameList
									.indexOf(allList2Objects
											.elementAt(i))));

					dsmLoadBalance.setDSMLoadBalance(loadBalance);
					if (rbtnBalancedPath.isSelected()) {
						nBlockShift = comboBS.getSelectedIndex() + 9;
					} else {
						// Without balanced path, the DSM's stored block shift is sent back
						// unchanged, so only the policy changes.
						nBlockShift = Integer.parseInt(
								dsmBlockShiftList.elementAt(
										dsmNameList.indexOf(dsmNametoServer))
										.toString());
					}
					dsmLoadBalance.setDSMBlockShift(nBlockShift);

					or = dsmLoadBalance.doOperation();
				}
			} catch (Exception e) {
				e.printStackTrace();
				bDone = false;
				VOptionPane.showMessageDialog(this, MessageFormat.format(DMPExtCommon.resource
						.getString("set_dsmLoadBalance_failed"), new Object[] { allList2Objects.elementAt(i) }),
						DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
			}
		}// end of for loop

		// The SCSI pass starts only after a load-balance request was tried for every DSM.
		or = null;
		int scsiEnable;
		// The checkbox maps to 1 or 0, the same coding that is parsed from dsmScsiList.
		if (chkSCSI3.isSelected())
			scsiEnable = 1;
		else
			scsiEnable = 0;

		for (int i = 0; i < allList2Objects.size(); i++) {
			try {

				String dsmNametoServer = (String) allList2Objects.elementAt(i);
				int current_dsm_scsiEnable = Integer
						.parseInt(dsmScsiList.elementAt(
								dsmNameList.indexOf(dsmNametoServer))
								.toString());
				// A DSM whose stored flag already matches is skipped; for example, a stored 1 with
				// the box checked sends nothing. An unknown name fails at the lookup above and is
				// reported with the set_dsmScsi3_failed message.
				if (current_dsm_scsiEnable != scsiEnable) {

					VmDSMScsiSupport dsmScsi = new VmDSMScsiSupport();
					dsmScsi.setObject(dsmCentric_Obj);
					// The server gets the full name from dsmList at the short name's index, as in
					// the first pass.
					dsmScsi
							.setDSMFileName((String) dsmList.elementAt(dsmNameList
									.indexOf(allList2Objects
											.elementAt(i))));

					dsmScsi.setDSMScsiSupport(scsiEnable);

					or = dsmScsi.doOperation();
				}
			} catch (Exception e) {
				e.printStackTrace();
				bDone = false;
				VOptionPane.showMessageDialog(this, MessageFormat.format(DMPExtCommon.resource
						.getString("set_dsmScsi3_failed"), new Object[] { allList2Objects.elementAt(i) }),
						DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
			}
		}// end of for loop

		// Each DSM that failed was reported above; the dialog then stays open.
		return bDone;
	}

	/*
	 * Method which gets load balance selection.
	 */
	public final int getBalanceType() {
		// Stays 0 when no button is selected; okAction never reaches doTask in that case, because
		// Input_Validations returns false first.
		int loadbalance = 0;

		if (rbtnFailOver.isSelected())
			loadbalance = 1;
		else if (rbtnRoundRobin.isSelected())
			loadbalance = 2;
		else if (rbtnDynamicLeastQueueDepth.isSelected())
			loadbalance = 4;
		else if (rbtnLeastBlocks.isSelected())
			loadbalance = 6;
		else if (rbtnBalancedPath.isSelected())
			loadbalance = 7;

		return loadbalance;

	}

	/**
	 * Builds dsmNameList with one short name per dsmList entry, taking the part after the last
	 * hyphen: "a-b-c" gives "c", and a name with no hyphen is kept whole. Two full names with the
	 * same tail give equal short names.
	 */
	public void Extract_DSM_Name_From_Device_Name() {

		dsmNameList = new Vector();

		if (dsmList != null && dsmList.size() > 0) {
			for (int i = 0; i < dsmList.size(); i++) {
				String[] temp = null;
				String s1 = dsmList.elementAt(i).toString();
				String delimeter = "-"; // Set the delimeter
				temp = s1.split(delimeter);
				// split removes trailing empty strings, so "a-b-" gives "b" rather than an empty
				// name.
				dsmNameList.add(temp[temp.length - 1]);
			}
		}
	}

	/**
	 * Shows a warning and returns false when no policy is selected or the right list is empty. The
	 * policy check comes first, so with both missing only the policy warning appears.
	 */
	public boolean Input_Validations() {

		/* check for load Balance policy selection */
		if (!rbtnBalancedPath.isSelected()
				&& !rbtnDynamicLeastQueueDepth.isSelected()
				&& !rbtnFailOver.isSelected() && !rbtnLeastBlocks.isSelected()
				&& !rbtnRoundRobin.isSelected()) {

			VOptionPane.showMessageDialog(this,
					VxVmCommon.resource
							.getUMIMessage("DSM_Configuration_LOADBALANCEPOLICY_ERROR", 1),
					VxVmCommon.resource.getText("PRODUCT_NAME"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}

		/* check for DSM avavilable for selection */
		Vector allList2Objects = list2list.getAllList2Objects();
		// The warning shows when the right list exists but holds no DSM.
		if (allList2Objects != null && allList2Objects.size() < 1) {
			VOptionPane.showMessageDialog(this,
					VxVmCommon.resource
							.getUMIMessage("DSM_Configuration_NO_DSMs_ERROR", 1),
					VxVmCommon.resource.getText("PRODUCT_NAME"),
					JOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;

	}

}// end of class
