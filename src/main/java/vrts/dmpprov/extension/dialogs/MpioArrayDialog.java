/*
 * Shows a modal dialog that reports one MPIO array's name, type, disks, load-balance policy and
 * timers, and lets the user change the policy and timers. The constructor fetches everything with
 * one dispatch call into fields, builds the panels from those fields, and then selects the radio
 * button for the stored policy. That order is required: initComponents reads the fields, and
 * setBalanceType needs the buttons to exist. On OK, checkValidations parses and range-checks the
 * four timer fields, stores accepted values and flags changes. performOperation then sends a
 * policy-change call and/or a timer-change call, chosen by those flags and the DSM checkbox.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioArraytimerchange;
import vrts.dmpprov.interfaces.methods.MethodMpioArraytypechange;
import vrts.dmpprov.interfaces.methods.MethodMpioGetArrayinfo;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VIntegerTextField;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.util.VmCompareNumberInString;

/**
 * The MpioArrayDialog class displays information and allows for certain configuration changes at the 
 * MPIO array level
 *
 * @see vrts.onegui.vm.dialogs.VDialog
 */

public class MpioArrayDialog extends VDialog {

    private static final long serialVersionUID = 1L;
	private JPanel	pnlData;
	private VoCheckBox		chkDSM;
	/**
	 * Policy codes 1 to 6 map to the first six buttons in this order, and code 7 maps to
	 * rbtnVendorSpecific, which is only touched behind null checks.
	 */
	private VoRadioButton	rbtnFailOver, rbtnRoundRobin, rbtnRoundRobinSubset, rbtnDynamicLeastQueueDepth, rbtnWeightedPaths, rbtnLeastBlocks, rbtnVendorSpecific;
	private ButtonGroup		buttonGroupBalancing;
	private JList 			diskList;
	private VIntegerTextField 		txtTestpathretrycount, txtScsicmdtimeout, txtKernelsleeptime, txtFailoverretrycount;
	/**
	 * Left null when DmpProvMpio construction throws InvalidTypeException, which the constructor
	 * ignores; isEnabled reads the supported policies from it.
	 */
	private DmpProvMpio		path;
    private IData			object;
	/**
	 * Starts empty, so setDiskList shows the NONE entry if getArrayinfo fails before it replaces
	 * this with the fetched disk list.
	 */
	private Vector			vList = new Vector();
	private String			sArrayname;
	private String			sArraytype;
	/**
	 * The policy code read from the array. performOperation compares it with getBalanceType to
	 * decide whether the policy changed.
	 */
	private int				nLoadBalancePolicy;
	private int				nDevices;
	/**
	 * These four hold the fetched timer values until checkValidations overwrites them with
	 * accepted input, so after OK they hold the values that are sent.
	 */
	private int				nTestpathretrycount;
	private int				nScsicmdtimeout;
	private int				nKernelsleeptime;
	private int				nFailoverretrycount;
    /**
     * Both flags start false, are only ever set to true, and stay true for the life of this dialog
     * instance.
     */
    private boolean			bTimersChanged = false;
    private boolean			bLoadBalancePolicyChanged = false;
    /**
     * setDiskList sorts vList in place with this comparator before filling the list.
     */
    private	Comparator		compare;
    private GridBagLayout	gbl;
    /**
     * A single mutable constraints object is reused for every placement. GridBagLayout copies it
     * on add, so each block sets only the fields it needs, and any field left unset, such as
     * gridwidth once it is REMAINDER, carries over to later adds.
     */
    private GridBagConstraints gbc;

    public MpioArrayDialog( VBaseFrame parent, IData dataobj ) {
		super( parent, DMPExtCommon.getLocalizedDialogTitle("DMPArrayDialog_Title_ID", dataobj),
                true, false);
		// If the data object is not of the expected type the exception is dropped, and the dialog
		// is still built with path left null.
		try {
			path = new DmpProvMpio( dataobj );
		} catch ( InvalidTypeException te ) {
		}

		object = dataobj;
		compare = new VmCompareNumberInString();
        VContentPanel pnl = new VContentPanel();
        gbl = new GridBagLayout();
 		gbc = new GridBagConstraints();
        pnl.setLayout(new BorderLayout());
        // Must run before initComponents, because labels, text fields and the disk list are filled
        // from the fields set here.
        getArrayinfo(); 
        initComponents();
        pnl.add(pnlData, BorderLayout.CENTER );
        setVActionPanel(new VActionPanel(true,false,false,true,false,true));
        setVContentPanel(pnl);
        // Runs after initComponents because it selects buttons that initComponents creates.
        setBalanceType();
		// Sizes the dialog from the preferred sizes that initComponents forced onto the three
		// panels.
		pack();
    }

    /**
     * Init the components of the panel.
     */
    private void initComponents(){ 
        // Starts at 0 by 0 and is widened only by the balancing panel. Its width is then copied to
        // all three panels, for example a 320-pixel balancing panel makes the device and timer
        // panels 320 wide too, each keeping its own preferred height.
        Dimension totalSize = new Dimension();
        JPanel pnlLogicaldevices;
        JPanel pnlBalancing;
        VContentPanel pnlControlTimerModification;
        VLabel lblTestpathretrycount;
        VLabel lblScsicmdtimeout;
        VLabel lblKernelsleeptime;
        VLabel lblFailoverretrycount;

        pnlData = new JPanel();
		{
			VLabel lblArrayname = new VLabel();
			VLabel lblArraytype = new VLabel();
			VLabel lblDeviceNum = new VLabel();
    		chkDSM = new VoCheckBox (DMPExtCommon.resource.getText("Mpio_DSM_CONTROL"));
			rbtnFailOver = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_FAILOVER") );					
			rbtnRoundRobin = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN") );					
			rbtnRoundRobinSubset = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN_WITH_SUBSET") );					
			rbtnDynamicLeastQueueDepth = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH") );					
			rbtnWeightedPaths = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_WEIGHTED_PATHS") );					
			rbtnLeastBlocks = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS") );					
			buttonGroupBalancing = new ButtonGroup();
			{
				// This is an alias of pnlData, so the name and type labels land in rows 0 and 1 of
				// the data panel itself.
				JPanel pnlArrayinfo = pnlData;
				pnlArrayinfo.setLayout( gbl );
				// Name
				lblArrayname.setText( DMPExtCommon.resource.getString("NAME_ID") + " " + sArrayname);
				gbc.gridx	= 0;
				gbc.gridy	= 0;
				gbc.insets	= new Insets(3, 3, 3, 3);
				gbc.anchor	= GridBagConstraints.WEST;
				pnlArrayinfo.add(lblArrayname, gbc);
				// Type
				lblArraytype.setText( DMPExtCommon.resource.getString("Type_ID") + " " + sArraytype);
				gbc.gridx	= 0;
				gbc.gridy	= 1;
				gbc.insets	= new Insets(3, 3, 3, 3);
				gbc.anchor	= GridBagConstraints.WEST;
				pnlArrayinfo.add(lblArraytype, gbc);
			}
			{
				pnlLogicaldevices = new JPanel();
				pnlLogicaldevices.setLayout( gbl );
				pnlLogicaldevices.setBorder( BorderFactory.createTitledBorder( DMPExtCommon.resource.getString("DEVICE_ID") ) );
				{
					JPanel pnlDevices = new JPanel();
					pnlDevices.setLayout( gbl );
					// nDevices stays 0 if the fetch failed, so the label would read 0.
					Integer tmp = new Integer( nDevices );
					String devices = tmp.toString();
					lblDeviceNum.setText( DMPExtCommon.resource.getString("DEVICE_NUM_ID") + " " + devices );
					gbc.gridx		= 0;
					gbc.gridy		= 0;
					gbc.insets		= new Insets(3, 3, 3, 3);
					gbc.anchor		= GridBagConstraints.WEST;
					pnlLogicaldevices.add(lblDeviceNum, gbc);
				}
	        	diskList = new JList();
		        diskList.addKeyListener(this);
            	diskList.setVisibleRowCount(4);
            	DefaultListModel listModel = new DefaultListModel();
 			   	// The blank placeholder exists only so setDiskList can remove index 0
 			   	// unconditionally; an empty model would make that removal throw.
 			   	listModel.addElement("             ");    
            	diskList.setModel(listModel );
            	// A fixed cell width and four visible rows keep the scroll pane's size independent
            	// of disk-name lengths.
            	diskList.setFixedCellWidth(100);
		        setDiskList();
				gbc.gridx				= 0;
				gbc.gridy				= 1;
				gbc.insets				= new Insets(3, 3, 3, 3);
				gbc.anchor				= GridBagConstraints.WEST;
				pnlLogicaldevices.add(new JScrollPane(diskList), gbc);
				gbc.gridx				= 0;
				gbc.gridy				= 2;
				gbc.insets				= new Insets(3, 3, 3, 3);
				gbc.anchor				= GridBagConstraints.WEST;
				// REMAINDER makes the devices panel end its row; later blocks set it again
				// explicitly.
				gbc.gridwidth			= GridBagConstraints.REMAINDER;
				pnlData.add(pnlLogicaldevices,gbc);
			}
			{
				// Three rows of two cells hold the six policy buttons placed below.
				pnlBalancing = new JPanel(new GridLayout(3,2));
				pnlBalancing.setBorder( BorderFactory.createTitledBorder( DMPExtCommon.resource.getString("LOAD_BALANC_ID") ) );
				buttonGroupBalancing.add(rbtnFailOver);
				buttonGroupBalancing.add(rbtnRoundRobin);
				buttonGroupBalancing.add(rbtnRoundRobinSubset);
				buttonGroupBalancing.add(rbtnDynamicLeastQueueDepth);
				buttonGroupBalancing.add(rbtnWeightedPaths);
				buttonGroupBalancing.add(rbtnLeastBlocks);
				// ButtonGroup.add returns without effect for a null button, so this has no effect
				// while rbtnVendorSpecific is null.
				buttonGroupBalancing.add(rbtnVendorSpecific);
				pnlBalancing.add(rbtnFailOver);
				pnlBalancing.add(rbtnRoundRobin);
				pnlBalancing.add(rbtnRoundRobinSubset);
				pnlBalancing.add(rbtnDynamicLeastQueueDepth);
				pnlBalancing.add(rbtnWeightedPaths);
				pnlBalancing.add(rbtnLeastBlocks);
				gbc.gridx		= 0;
				gbc.gridy		= 3;
				gbc.insets		= new Insets(3, 3, 3, 3);
				gbc.anchor		= GridBagConstraints.WEST;
				gbc.gridwidth	= GridBagConstraints.REMAINDER;
				pnlData.add(pnlBalancing,gbc);
			}
			{
				pnlControlTimerModification = new VContentPanel();
				pnlControlTimerModification.setBorder( new CompoundBorder (
					new TitledBorder( DMPExtCommon.resource.getString("CONTROL_TIMET_SET_ID") ),
					new EmptyBorder( new Insets( 0, 10, 10, 15) )
				) );

				lblTestpathretrycount = new VLabel( DMPExtCommon.resource.getText("Mpio_Testpathretrycount") );
				lblScsicmdtimeout = new VLabel( DMPExtCommon.resource.getText("Mpio_Scsicmdtimeout") );
				lblKernelsleeptime = new VLabel( DMPExtCommon.resource.getText("Mpio_Kernelsleeptime") );
				lblFailoverretrycount = new VLabel( DMPExtCommon.resource.getText("Mpio_Failoverretrycount") );

				// iRow1 is post-incremented on each call, so the four captions go in rows 0 to 3,
				// each with a ten-column integer field.
				int iRow1 = 0;
				int iTextLength1 = 10;
				txtTestpathretrycount		= pnlControlTimerModification.placeIntegerCaption( lblTestpathretrycount, 		0, iRow1++, 1, 1, iTextLength1, null, VGuiGlobals.insets_5_0_0_0 );
				txtScsicmdtimeout			= pnlControlTimerModification.placeIntegerCaption( lblScsicmdtimeout, 			0, iRow1++, 1, 1, iTextLength1, null, VGuiGlobals.insets_5_0_0_0 );
				txtKernelsleeptime			= pnlControlTimerModification.placeIntegerCaption( lblKernelsleeptime, 			0, iRow1++, 1, 1, iTextLength1, null, VGuiGlobals.insets_5_0_0_0 );
				txtFailoverretrycount		= pnlControlTimerModification.placeIntegerCaption( lblFailoverretrycount, 		0, iRow1++, 1, 1, iTextLength1, null, VGuiGlobals.insets_5_0_0_0 );

				// Prefills each field with the fetched value, or 0 if the fetch failed, since int
				// fields default to 0.
				txtTestpathretrycount.setText(Integer.toString(nTestpathretrycount));
				txtScsicmdtimeout.setText(Integer.toString(nScsicmdtimeout));
				txtKernelsleeptime.setText(Integer.toString(nKernelsleeptime));
				txtFailoverretrycount.setText(Integer.toString(nFailoverretrycount));


				gbc.gridx		= 0;
				gbc.gridy		= 4;
				gbc.insets		= new Insets(3, 3, 3, 3);
				gbc.anchor		= GridBagConstraints.WEST;
				gbc.gridwidth	= GridBagConstraints.REMAINDER;
				pnlData.add(pnlControlTimerModification,gbc);
			}
			{
				VContentPanel pnldsm = new VContentPanel();
				pnldsm.setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, VGuiGlobals.emptyInsets, 0, 0);
				pnldsm.add(chkDSM);
				gbc.gridx		= 0;
				gbc.gridy		= 5;
				gbc.insets		= new Insets(3, 3, 3, 3);
				gbc.anchor		= GridBagConstraints.WEST;
				gbc.gridwidth	= GridBagConstraints.REMAINDER;
				pnlData.add(pnldsm,gbc);

			}
			// Only the balancing panel's width feeds totalSize, so the other panels' own preferred
			// widths are overridden even when wider.
			java.awt.Dimension balSize = pnlBalancing.getPreferredSize();
			java.awt.Dimension ldnSize = pnlLogicaldevices.getPreferredSize();
			java.awt.Dimension dmpSize = pnlControlTimerModification.getPreferredSize();
			if (totalSize.width < balSize.width) {
				totalSize.width = balSize.width;
			}
			ldnSize.width = totalSize.width;
			pnlLogicaldevices.setPreferredSize(ldnSize);
			balSize.width = totalSize.width;
			pnlBalancing.setPreferredSize(balSize);
			dmpSize.width = totalSize.width;
			pnlControlTimerModification.setPreferredSize(dmpSize);

		}
		// Disables each button whose code does not appear in the array's supported-policy list. A
		// button's selection from setBalanceType still applies even when it is disabled.
		if ((!isEnabled(1 ))) rbtnFailOver.setEnabled(false);
		if ((!isEnabled(2 ))) rbtnRoundRobin.setEnabled(false);
		if ((!isEnabled(3 ))) rbtnRoundRobinSubset.setEnabled(false);
		if ((!isEnabled(4 ))) rbtnDynamicLeastQueueDepth.setEnabled(false);
		if ((!isEnabled(5 ))) rbtnWeightedPaths.setEnabled(false);
		if ((!isEnabled(6 ))) rbtnLeastBlocks.setEnabled(false);

       
        // Each mnemonic comes from the same resource key as the control's text.
        chkDSM.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_DSM_CONTROL"));
        rbtnFailOver.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_FAILOVER"));
        rbtnRoundRobin.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN"));
        rbtnRoundRobinSubset.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN_WITH_SUBSET"));
        rbtnDynamicLeastQueueDepth.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_DYN_LEAST_QUEUE_DEPTH"));
        rbtnWeightedPaths.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_WEIGHTED_PATHS"));
        rbtnLeastBlocks.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_LEAST_BLOCKS"));

		// Each caption is tied to its text field and gets the mnemonic and accessible description
		// from the caption's own resource key.
		lblTestpathretrycount.setLabelFor(txtTestpathretrycount);
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_Testpathretrycount"), lblTestpathretrycount);
		lblTestpathretrycount.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("Mpio_Testpathretrycount"));

		lblScsicmdtimeout.setLabelFor(txtScsicmdtimeout);
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_Scsicmdtimeout"), lblScsicmdtimeout);
		lblScsicmdtimeout.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("Mpio_Scsicmdtimeout"));

		lblKernelsleeptime.setLabelFor(txtKernelsleeptime);
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_Kernelsleeptime"), lblKernelsleeptime);
		lblKernelsleeptime.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("Mpio_Kernelsleeptime"));

		lblFailoverretrycount.setLabelFor(txtFailoverretrycount );
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_Failoverretrycount"), lblFailoverretrycount );
		lblFailoverretrycount.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("Mpio_Failoverretrycount") );
	}

    /**
     * Get the array information
     */
    private void getArrayinfo() {
 		// One dispatch returns every value. If any step throws, the fields already assigned keep
 		// their values and the rest keep their defaults (null strings, 0, empty vector). An error
 		// box is then shown and construction continues.
 		try {
			MethodMpioGetArrayinfo method = new MethodMpioGetArrayinfo( object );
			method.callDispatch();
			sArrayname = method.getArrayname();
			// The numeric array type is turned straight into display text; the raw code is not
			// kept.
			sArraytype = getArraytype( method.getArraytype() );
			nLoadBalancePolicy	= method.getLoadbalancepolicy();
			vList = method.getDisklist();
			nDevices = method.getNumberdevices();
			nTestpathretrycount = method.getTestpathretrycount();
			nScsicmdtimeout = method.getScsicmdtimeout();
			nKernelsleeptime = method.getKernelsleeptime();
			nFailoverretrycount = method.getFailoverretrycount();
        } catch (Exception e) {
			e.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("msg_wait_for_system_update"),
						DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
		}
    }

    /**
     * Translate the array type code to a display value
     * @param nControlparam array type code
     * 
     * @return String localized display value for the array type
     */
    public final String getArraytype(int nControlparam){
        // Unknown text is the default, so any code other than 1 to 4, for example 0 or 5, displays
        // as unknown; code 3 gives the AP SAN text.
        String rtnVal =  DMPExtCommon.resource.getString("Mpio_ARRAY_UNKNOWN");
        
        switch (nControlparam) {
                case 1:               
                     rtnVal = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_STANDBY");
                    break;
                case 2:
                     rtnVal = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_CONCURRENT");
                    break;
                case 3:
                     rtnVal = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_SAN");
                    break;
                case 4:
                     rtnVal = DMPExtCommon.resource.getString("Mpio_ARRAY_AA");
                    break;
                default: 
                    
                    break;
        }
        
        return rtnVal;
    }

    /**
     * Precondition: the model still holds the placeholder. A second call would remove the first
     * real disk instead. An empty list shows a single NONE entry; otherwise vList is sorted in
     * place and each entry is shown through getI18NDiskName.
     */
    public final void setDiskList(){
        DefaultListModel listModel = (DefaultListModel) diskList.getModel();
        listModel.removeElementAt(0);
        if (vList.size() == 0) {
        	listModel.addElement(DMPExtCommon.resource.getString("NONE_ID"));
        }
        else 
        {
            Collections.sort(vList, compare);
			for (int diskno = 0; diskno < vList.size(); diskno++) {
             listModel.addElement(getI18NDiskName((vList.elementAt(diskno))));
			}
        }
        // Not focusable, so the list is only for display and keyboard focus skips it.
        diskList.setFocusable(false);
    }
    
    /**
     * Tell whether the given load balance policy is supported
     * @param lbp	load balance policy code
     */
	public final boolean isEnabled(int lbp) {
		// This local shadows the vList field. A null list means no policy is enabled, and each
		// element must be a Uint32 or the cast throws. For example, a list holding 1 and 2 makes
		// isEnabled(3) false.
		Vector vList = path.getSupportedlbpolicy();
		if (vList == null)
			return false;
		for (int loadindex = 0; loadindex < vList.size(); loadindex++) {
			if (lbp == ((Uint32)vList.elementAt(loadindex)).intValue())
				return true;
		}
		return false;
	}
	public final void setBalanceType() {
		// A code outside 1 to 7 selects nothing. The group then has no selection, and
		// getBalanceType returns 0.
		switch(nLoadBalancePolicy) {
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
				if (rbtnVendorSpecific != null)
					rbtnVendorSpecific.setSelected(true);
				break;
		}
	}
	public final int getBalanceType() {
		// 0 means no button is selected; performOperation skips the policy call in that case.
		int status = 0;
		if (rbtnFailOver.isSelected())
			status = 1;
		else if (rbtnRoundRobin.isSelected())
			status = 2;
		else if (rbtnRoundRobinSubset.isSelected())
			status = 3;
		else if (rbtnDynamicLeastQueueDepth.isSelected())
			status = 4;
		else if (rbtnWeightedPaths.isSelected())
			status = 5;
		else if (rbtnLeastBlocks.isSelected())
			status = 6;
		else if (rbtnVendorSpecific != null && rbtnVendorSpecific.isSelected())
			status = 7;
		return status;
	}
    /**
     * Handle the Ok button
     * @param e	ActionEvent object passed in from the ActionListener
     */
    protected final void okAction(java.awt.event.ActionEvent e) {
        // A failed validation returns here, so the dialog stays open with the offending field
        // reset.
        if (!checkValidations())
        	return;
        setWaitCursor(true);
        try {
            // Exceptions from the operation are only printed; the dialog still closes through
            // super.okAction.
            performOperation();
        } catch (Exception xe) {
			xe.printStackTrace();
        }
        super.okAction(e);
        setWaitCursor(false);
    }
    /**
     * Validate the timer fields and find out whether the timers have been changed
     */
    private boolean checkValidations() {
        // Checks the four fields in order and stops at the first failure, so fields accepted
        // before it are already stored and may have set bTimersChanged. Accepted ranges are 0 to
        // 50, 30 to 120, 200 to 9999 and 0 to 50. A value out of range shows an error; text that
        // does not parse shows a warning. Both reset the field to its lower bound.
        String strbuild = "";
			// Test Path Retry Count
        		strbuild = txtTestpathretrycount.getText().trim();
   				if (strbuild.length() < 1) {

					VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Testpathretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
					return false;
    			}
		        else {
					try {
        				// Throws NumberFormatException for non-digits or values beyond int range,
        				// such as abc or 99999999999, which the catch turns into a warning and a
        				// reset to 0.
        				Integer tempVal = new Integer( strbuild );
        				if ( tempVal.intValue() < 0 || tempVal.intValue() > 50) {
							VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Testpathretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
							txtTestpathretrycount.setText("0");
        					return false;
        				} else {
							// Check to see if the value has changed
							if (tempVal.intValue() != nTestpathretrycount)
								bTimersChanged = true;
							nTestpathretrycount = tempVal.intValue();
        				}
					} catch (Exception nfe) {
						VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Testpathretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.WARNING_MESSAGE);
						txtTestpathretrycount.setText("0");
						return false;
					}
            	}
			// "Scsicmdtimeout",			
        		strbuild = txtScsicmdtimeout.getText().trim();
   				if (strbuild.length() < 1) {

					VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Scsicmdtimeout_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
					return false;
    			}
		        else {
					try {
        				Integer tempVal = new Integer( strbuild );
        				// For example, 20 fails this check: the field is reset to 30 and OK is
        				// refused; 45 is accepted.
        				if ( tempVal.intValue() < 30 || tempVal.intValue() > 120) {
							VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Scsicmdtimeout_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
							txtScsicmdtimeout.setText("30");
        					return false;
        				} else {
							if (tempVal.intValue() != nScsicmdtimeout)
								bTimersChanged = true;
							nScsicmdtimeout = tempVal.intValue();
        				}
					} catch (Exception nfe) {
						VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Scsicmdtimeout_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.WARNING_MESSAGE);
						txtScsicmdtimeout.setText("30");
						return false;
					}
            	}
			// "Kernelsleeptime",			
        		strbuild = txtKernelsleeptime.getText().trim();
   				if (strbuild.length() < 1) {

					VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Kernelsleeptimet_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
					return false;
    			}
		        else {
					try {
        				Integer tempVal = new Integer( strbuild );
        				// For example, 150 is rejected and the field reset to 200; 500 is accepted
        				// and stored.
        				if ( tempVal.intValue() < 200 || tempVal.intValue() > 9999) {
							VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Kernelsleeptimet_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
							txtKernelsleeptime.setText("200");
        					return false;
        				} else {
							if (tempVal.intValue() != nKernelsleeptime)
								bTimersChanged = true;
							nKernelsleeptime = tempVal.intValue();
        				}
					} catch (Exception nfe) {
						VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Kernelsleeptimet_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.WARNING_MESSAGE);
						txtKernelsleeptime.setText("200");
						return false;
					}
            	}
			// "Failoverretrycount",			
        		strbuild = txtFailoverretrycount.getText().trim();
   				if (strbuild.length() < 1) {

					VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Failoverretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
					return false;
    			}
		        else {
					try {
        				Integer tempVal = new Integer( strbuild );
        				if ( tempVal.intValue() < 0 || tempVal.intValue() > 50) {
							VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Failoverretrycount_ERROR"),
								DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.ERROR_MESSAGE);
							txtFailoverretrycount.setText("0");
        					return false;
        				} else {
							if (tempVal.intValue() != nFailoverretrycount)
								bTimersChanged = true;
							nFailoverretrycount = tempVal.intValue();
        				}
					} catch (Exception nfe) {
						VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("Mpio_Failoverretrycount_ERROR"),
							DMPExtCommon.resource.getString("ERROR_ID"), JOptionPane.WARNING_MESSAGE);
						txtFailoverretrycount.setText("0");
						return false;
					}
            	}
        return true;
    }
	private void performOperation() {
		// The DSM checkbox forces both the policy call and the timer call, even when nothing was
		// changed. The policy call needs a selected button.
		if (chkDSM.isSelected()) {
			bTimersChanged = true;
			bLoadBalancePolicyChanged = true;
		} else {
			// For example, a stored policy of 2 with the fourth button selected gives 4, which
			// flags a change.
			if (getBalanceType() != nLoadBalancePolicy)
				bLoadBalancePolicyChanged = true;
		}
		//
		// Load balance policy
		//
		try {
			// A policy code of 0, meaning no selection, never reaches the dispatch even when the
			// flag is set.
			if (bLoadBalancePolicyChanged && getBalanceType() != 0) {
		  		Integer tempVal	= new Integer( getBalanceType() );
				String	strLBP	= tempVal.toString();
				// The entity-control setting is passed as a string and switches from 2 to 3 when
				// the DSM box is checked.
				String	strEC	= "2";
				if (chkDSM.isSelected())
					strEC	= "3";
				MethodMpioArraytypechange method = new MethodMpioArraytypechange( object );
				method.setLoadbalancepolicy(strLBP);
				method.setEntityControlSetting(strEC);
				method.callDispatch();
				PropertySet returnPropertySet = method.getResultSet();
				XError xe = method.getError();
				// Errors the call reports through XError go to handleTaskError together with the
				// result set; thrown exceptions only reach the catch below.
				if (xe != null)
					DMPExtCommon.handleTaskError(object, xe, returnPropertySet);
			}
        } catch (Exception e) {
			e.printStackTrace();
        }

		//
		// Array timers
		//
		try {
			if (bTimersChanged) {
		  		// Here the entity-control setting is 1, or 2 when the DSM box is checked.
		  		String	strEC	= "1";
				if (chkDSM.isSelected())
					strEC	= "2";
				MethodMpioArraytimerchange method = new MethodMpioArraytimerchange( object );
				// All four timers are sent together, including those the user did not change.
				method.setTestpathretrycount(new Integer(nTestpathretrycount).toString());
				method.setScsicmdtimeout(new Integer(nScsicmdtimeout).toString());
				method.setKernelsleeptime(new Integer(nKernelsleeptime).toString());
				method.setFailoverretrycount(new Integer(nFailoverretrycount).toString());
				method.setEntityControlSetting(strEC);
				method.callDispatch();
				PropertySet returnPropertySet = method.getResultSet();
				XError xe = method.getError();
				if (xe != null)
					DMPExtCommon.handleTaskError(object, xe, returnPropertySet);
			}
        } catch (Exception e) {
			e.printStackTrace();
        }
	}
    /**
     * Handle the Cancel button
     * @param e	ActionEvent object passed in from the ActionListener
     */
    protected final void cancelAction(java.awt.event.ActionEvent e) {
        // Adds nothing to the base cancel handling.
        super.cancelAction(e);
    }                               

    /**
     * Handle the Help button
     * @param e	ActionEvent object passed in from the ActionListener
     */
    protected final void helpAction(java.awt.event.ActionEvent e) {
        // Opens the help document keyed by this dialog's name.
        VxVmCommon.showDocument("MpioArrayDialog");
    }                               


    /**
     * Finds the first digit in the name and appends everything from it to the localized disk word
     * after a space. For example, Harddisk12 becomes the disk word plus 12, and disk3p1 becomes
     * the disk word plus 3p1. A name with no digit is returned unchanged as its toString.
     */
    private Object getI18NDiskName(Object dObj){
        String disk = DMPExtCommon.resource.getString("hard_disk_name");
        String s = null;
        int i = 0;
        boolean bdigit = false;
        
        try{
            String stgtname = dObj.toString();
            int endindex = stgtname.length();
            for( i = 0; i < endindex; i++ ){
                if ( !Character.isDigit(stgtname.charAt(i)) )
                    continue;
                else{
                    s = stgtname.substring(i); 
                    bdigit = true;
                    break;
                }
            }
            if (bdigit) {
                    disk = disk.concat(" ");
                    disk = disk.concat(s);
            }
            
            
        }catch(Exception e){}
        if (!bdigit ){
            disk = dObj.toString();
        }
        
        return disk;
    }

}
