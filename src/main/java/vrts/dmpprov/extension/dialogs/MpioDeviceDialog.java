/*
 * Shows a modal dialog that lets the user pick one of six load balancing policies for the device
 * behind a selected MPIO path, and sends the change when OK is pressed. The constructor wraps the
 * selected object as a DmpProvMpio. initComponents then builds the radio buttons, enables only
 * those whose ids appear in the path's supported policy list, and preselects the current policy
 * through setBalanceType. Each radio button reports to actionPerformed, which refreshes the info
 * message for the chosen policy. On OK, performOperation compares getBalanceType with the current
 * policy and dispatches a device type change only when they differ.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioDevtypechange;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmDisk;

public class MpioDeviceDialog extends VDialog implements ActionListener {

    private static final long serialVersionUID = 1L;
    /**
     * The raw selected object. The change method is built on it and it is passed to error
     * handling, while path is the typed view used for reading.
     */
    private IData object;
    private javax.swing.JPanel pnlData;
    private VoRadioButton rbtnFailOver;
    private VoRadioButton rbtnRoundRobin;
    private VoRadioButton rbtnRoundRobinSubset;
    private VoRadioButton rbtnDynamicLeastQueueDepth;
    private VoRadioButton rbtnWeightedPaths;
    private VoRadioButton rbtnLeastBlocks;
    private ButtonGroup buttonGroupBalancing;

    /**
     * Typed wrapper of the selected object, read for the disk name, the supported policies and the
     * current policy.
     */
    private DmpProvMpio path;

    /**
     * Dialog for changing the load balancing policy of a path's device.
     * 
     * @param frame
     *            parent's frame
     * @param selected
     *            object
     */

    public MpioDeviceDialog(VBaseFrame frame, IData selected) {
        super(frame, DMPExtCommon.getLocalizedDialogTitle("DMPDeviceDialog_Title_ID", selected), true, true);
        try {
            path = new DmpProvMpio(selected);
        } catch (InvalidTypeException ex) {

        }

        object = selected;

        // Must run after path and object are set, since building the components reads the path's
        // disk and policies; pack then sizes the dialog to the finished content.
        initComponents();

        pack();
    }

    private void initComponents() {
        final VContentPanel content = new VContentPanel();
        final GridBagLayout gridBagLayout = new GridBagLayout();
        final GridBagConstraints c = new GridBagConstraints();

        content.setLayout(new BorderLayout());

        // The device label is the DEVICE_NAME resource text, a space, then the disk's name.
        VmDisk disk = path.getDisk();
        String deviceName = DMPExtCommon.resource.getString("DEVICE_NAME") + " " + disk.getName();
        VLabel lblDevice = new VLabel(deviceName);
        content.add(lblDevice, BorderLayout.NORTH);

        pnlData = new JPanel();

        rbtnFailOver = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_FAILOVER"));
        rbtnFailOver.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_FAILOVER"));

        rbtnRoundRobin = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN"));
        rbtnRoundRobin.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN"));

        rbtnRoundRobinSubset = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN_WITH_SUBSET"));
        rbtnRoundRobinSubset.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_ROUND_ROBIN_WITH_SUBSET"));

        rbtnDynamicLeastQueueDepth = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH"));
        rbtnDynamicLeastQueueDepth.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_DYN_LEAST_QUEUE_DEPTH"));

        rbtnWeightedPaths = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_WEIGHTED_PATHS"));
        rbtnWeightedPaths.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_WEIGHTED_PATHS"));

        rbtnLeastBlocks = new VoRadioButton(DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS"));
        rbtnLeastBlocks.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_LEAST_BLOCKS"));

        // Grouping makes the six choices mutually exclusive, so getBalanceType's if-chain meets at
        // most one selected button.
        buttonGroupBalancing = new ButtonGroup();
        buttonGroupBalancing.add(rbtnFailOver);
        buttonGroupBalancing.add(rbtnRoundRobin);
        buttonGroupBalancing.add(rbtnRoundRobinSubset);
        buttonGroupBalancing.add(rbtnDynamicLeastQueueDepth);
        buttonGroupBalancing.add(rbtnWeightedPaths);
        buttonGroupBalancing.add(rbtnLeastBlocks);

        // Every button notifies this dialog, so picking any policy refreshes the info message
        // through actionPerformed.
        rbtnFailOver.addActionListener(this);
        rbtnRoundRobin.addActionListener(this);
        rbtnRoundRobinSubset.addActionListener(this);
        rbtnDynamicLeastQueueDepth.addActionListener(this);
        rbtnWeightedPaths.addActionListener(this);
        rbtnLeastBlocks.addActionListener(this);

        pnlData.setLayout(gridBagLayout);

        // Three rows by two columns hold the six buttons in add order: failover and round robin on
        // the first row, subset and queue depth on the second, weighted paths and least blocks on
        // the third.
        JPanel p = new JPanel(new GridLayout(3, 2));

        p.setBorder(BorderFactory.createTitledBorder(DMPExtCommon.resource.getString("LOAD_BALANC_ID")));
        p.add(rbtnFailOver);
        p.add(rbtnRoundRobin);
        p.add(rbtnRoundRobinSubset);
        p.add(rbtnDynamicLeastQueueDepth);
        p.add(rbtnWeightedPaths);
        p.add(rbtnLeastBlocks);

        // policy ids: 1 failover, 2 round robin, 3 round robin with subset,
        // 4 dynamic least queue depth, 5 weighted paths, 6 least blocks
        rbtnFailOver.setEnabled(isEnabled(1));
        rbtnRoundRobin.setEnabled(isEnabled(2));
        rbtnRoundRobinSubset.setEnabled(isEnabled(3));
        rbtnDynamicLeastQueueDepth.setEnabled(isEnabled(4));
        rbtnWeightedPaths.setEnabled(isEnabled(5));
        rbtnLeastBlocks.setEnabled(isEnabled(6));

        // The policy box is the only component added to pnlData; it sits at grid row 2 and spans
        // the remaining columns.
        c.gridx = 0;
        c.gridy = 2;
        c.insets = new Insets(3, 3, 3, 3);
        c.anchor = GridBagConstraints.WEST;
        c.gridwidth = GridBagConstraints.REMAINDER;
        pnlData.add(p, c);

        // Preselection runs after the enabling above, so the current policy shows as selected even
        // when its id is missing from the supported list and its button is disabled.
        setBalanceType();

        content.add(pnlData, BorderLayout.CENTER);
        setVActionPanel(new VActionPanel(true, false, false, true, false, true));
        setVContentPanel(content);
    }

    /**
     * Maps the selected button back to its policy id from 1 to 6. It returns 0 when no button is
     * selected, which happens when the current policy matched no button and the user has not
     * picked one.
     */
    public final int getBalanceType() {
        int value = 0;

        if (rbtnFailOver.isSelected())
            value = 1;
        else if (rbtnRoundRobin.isSelected())
            value = 2;
        else if (rbtnRoundRobinSubset.isSelected())
            value = 3;
        else if (rbtnDynamicLeastQueueDepth.isSelected())
            value = 4;
        else if (rbtnWeightedPaths.isSelected())
            value = 5;
        else if (rbtnLeastBlocks.isSelected())
            value = 6;

        return value;
    }

    public final void setBalanceType() {
        // Selects the button for the current policy id. An id outside 1 to 6 matches no case and
        // leaves every button unselected, so updateInfoMessage then shows no message.
        switch (path.getLoadbalancepolicy()) {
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
        }
        updateInfoMessage();
    }

    /**
     * Returns true when seltype equals an entry of the supported policy list, compared as int
     * values. A null list disables every button. For example, a list holding 1 and 2 enables only
     * failover and round robin.
     */
    public final boolean isEnabled(int seltype) {
        int i;

        Vector lbPolicies = path.getSupportedlbpolicy();
        if (lbPolicies == null) return false;

        for (i = 0; i < lbPolicies.size(); i++) {
            // Each element is cast to Uint32, so the list must hold only Uint32 values or the cast
            // throws.
            if (seltype == ((Uint32) lbPolicies.elementAt(i)).intValue()) return true;
        }

        return false;
    }

    private void performOperation() {
        String devicetype;
        String entityControlSetting;

        try {
            // An unchanged selection, or none, sends nothing, so OK with the current policy leaves
            // the device untouched.
            if (getBalanceType() != 0 && getBalanceType() != path.getLoadbalancepolicy()) {
                // The policy id is sent as a decimal string, so 4 becomes "4".
                devicetype = (new Integer(getBalanceType())).toString();
                // The entity control setting is fixed at "1" here; this dialog offers no scope
                // choice.
                entityControlSetting = "1";
                MethodMpioDevtypechange devTypeChange = new MethodMpioDevtypechange(object);

                devTypeChange.setDevicetype(devicetype);
                devTypeChange.setEntityControlSetting(entityControlSetting);
                devTypeChange.callDispatch();

                // Failures reported by the dispatched call come back as an XError rather than an
                // exception and go to handleTaskError with the result set. Thrown exceptions land
                // in the catch below and show a generic failure message instead.
                PropertySet resultPset = devTypeChange.getResultSet();
                XError error = devTypeChange.getError();

                if (error != null) DMPExtCommon.handleTaskError(object, error, resultPset);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_deviceType_failed"),
                    DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * performOperation reports its own errors, so the dialog closes through super.okAction whether
     * or not the change succeeded; the wait cursor covers the blocking dispatch.
     */
    protected final void okAction(ActionEvent evt) {
        setWaitCursor(true);
        try {
            performOperation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.okAction(evt);
        setWaitCursor(false);
    }

    protected final void cancelAction(ActionEvent evt) {
        super.cancelAction(evt);
    }

    protected final void helpAction(ActionEvent evt) {
        // Opens the help topic keyed by this dialog's name.
        VxVmCommon.showDocument("MpioDeviceDialog");
    }

    /**
     * Fired by any of the six radio buttons. Only the info message changes here; the policy is
     * applied on OK.
     */
    public final void actionPerformed(ActionEvent ae) {
        updateInfoMessage();
    }

    private void updateInfoMessage() {

        // Clearing first makes a new choice replace the old message rather than add to it; with no
        // button selected the message stays cleared.
        clearMessage();

        if (rbtnFailOver.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_FAILOVER_INFO"));
        } else if (rbtnRoundRobin.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN_INFO"));
        } else if (rbtnRoundRobinSubset.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN_WITH_SUBSET_INFO"));
        } else if (rbtnDynamicLeastQueueDepth.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_DYN_LEAST_QUEUE_DEPTH_INFO"));
        } else if (rbtnWeightedPaths.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_WEIGHTED_PATHS_INFO"));
        } else if (rbtnLeastBlocks.isSelected()) {
            setInfoMessage(DMPExtCommon.resource.getText("Mpio_LEAST_BLOCKS_INFO"));
        }
    }
}
