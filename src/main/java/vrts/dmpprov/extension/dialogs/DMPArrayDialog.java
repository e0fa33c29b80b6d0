/*
 * Shows a modal dialog for one disk array's DMP settings and applies the edits when OK is pressed.
 * The settings are the exclude status, the load-balancing type (active/active or active/passive)
 * and the monitor interval. The constructor wraps the IData in a DmpProvPath, builds the widgets
 * in initComponents and then seeds them from the path. performOperation compares each control with
 * the path's current values and dispatches up to three method calls: the type and interval changes
 * only while the exclude box is unchecked, and the status change whenever it differs.
 * actionPerformed keeps the balancing and interval controls reset and disabled while exclude is
 * checked.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmparraymgmtArraystatuschange;
import vrts.dmpprov.interfaces.methods.MethodDmparraymgmtArraytypechange;
import vrts.dmpprov.interfaces.methods.MethodDmparraymgmtSetmonitorinterval;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.vxvm.ce.VxVmCommon;

public class DMPArrayDialog extends VDialog implements ActionListener {
    private static final long serialVersionUID = 1L;
    /**
     * True when the array's status was 1 (excluded) at open; actionPerformed then ignores exclude
     * toggles, so controls disabled by setArrayStatus stay disabled even if the box is unchecked.
     */
    private boolean wasExcluded;
    private JPanel pnlData;
    private VoCheckBox chkExclude, chkPrefPath;
    private VoRadioButton radioActiveActive, radioActivePassive;
    private ButtonGroup buttonGroupBalancing;
    private JSlider monitorInterval;
    private JList diskList;
    private DmpProvPath path;
    private IData object;
    /**
     * Original array type from getOrgarraytype; a value of 1 keeps the active/active radio
     * disabled, both at open and when exclude is unchecked again.
     */
    private int orgType;
    private int orgMonitorInterval;
    /**
     * 1 if active/active was selected at open, otherwise 0; actionPerformed restores this
     * selection when exclude is checked.
     */
    private int orgLoadBalance;
    /**
     * Disk names for the list; may be null or empty, which setDiskList shows as a single NONE_ID
     * entry.
     */
    private Vector vList;
    /**
     * One GridBagLayout instance is set on both pnlData and panel3, and one GridBagConstraints
     * object is reused for every add, so fields such as gridwidth carry over from earlier adds
     * unless reset.
     */
    private GridBagLayout gbl;
    private GridBagConstraints gbc;

    /**
     * initComponents must run before setArrayStatus and setArrayType because both touch the
     * widgets it creates.
     */
    public DMPArrayDialog(VBaseFrame parentFrame, IData data, Vector disks) {
        super(parentFrame, DMPExtCommon.getLocalizedDialogTitle("DMPArrayDialog_Title_ID", data), true, false);

        path = new DmpProvPath(data);
        object = data;
        vList = disks;

        VContentPanel vcp = new VContentPanel();
        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();

        vcp.setLayout(new BorderLayout());
        initComponents();

        // Status 1 means excluded; this both checks the box and disables the balancing radios and
        // slider.
        setArrayStatus(path.getArraystatus().intValue());
        setArrayType(path.getArraytype().intValue(), path.getOrgarraytype().intValue());
        // Kept so that checking exclude can snap the slider back to the value it opened with.
        orgMonitorInterval = path.getMonitorintervaltime().intValue();
        // The slider range is 0 to 100, set in initComponents, and JSlider clamps out-of-range
        // values, so a stored interval of 150 is shown as 100.
        monitorInterval.setValue(path.getMonitorintervaltime().intValue());

        vcp.add(pnlData, BorderLayout.CENTER);
        setVActionPanel(new VActionPanel(true, false, false, true, false, true));
        setVContentPanel(vcp);
        pack();
    }

    /**
     * Builds pnlData as rows: row 0 the array name, 1 the device panel, 2 the exclude box, 3 the
     * load-balancing panel and 4 the interval panel.
     */
    private void initComponents() {
        Dimension thisComponentDimension = new Dimension();
        pnlData = new JPanel();

        VLabel vLabel1 = new VLabel();
        chkExclude = new VoCheckBox(DMPExtCommon.resource.getString("EXCLUDE_ID"));
        MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("EXCLUDE_ID"), chkExclude);
        chkExclude.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("EXCLUDE_ID"));
        chkExclude.addKeyListener(this);

        chkPrefPath = new VoCheckBox(DMPExtCommon.resource.getString("PREFF_PATH_ID"));
        MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("PREFF_PATH_ID"), chkPrefPath);
        chkPrefPath.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("PREFF_PATH_ID"));
        chkPrefPath.addKeyListener(this);

        radioActiveActive = new VoRadioButton(DMPExtCommon.resource.getString("ACTIVE_ACTIVE_ID"));
        MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("ACTIVE_ACTIVE_ID"),
                radioActiveActive);
        radioActiveActive.getAccessibleContext().setAccessibleDescription(
                DMPExtCommon.resource.getText("ACTIVE_ACTIVE_ID"));
        radioActiveActive.addKeyListener(this);

        radioActivePassive = new VoRadioButton(DMPExtCommon.resource.getString("ACTIVE_PASSIVE_ID"));
        MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("ACTIVE_PASSIVE_ID"),
                radioActivePassive);
        radioActivePassive.getAccessibleContext().setAccessibleDescription(
                DMPExtCommon.resource.getText("ACTIVE_PASSIVE_ID"));
        radioActivePassive.addKeyListener(this);

        buttonGroupBalancing = new javax.swing.ButtonGroup();
        monitorInterval = new javax.swing.JSlider();
        monitorInterval.addKeyListener(this);

        pnlData.setLayout(gbl);

        vLabel1.setText(DMPExtCommon.resource.getString("NAME_ID") + path.getArrayname().toString());
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;

        pnlData.add(vLabel1, gbc);

        JPanel panel3 = new JPanel();
        panel3.setLayout(gbl);
        panel3.setBorder(javax.swing.BorderFactory.createTitledBorder(DMPExtCommon.resource
                .getString("DEVICE_ID")));
        JPanel panel2 = new JPanel();
        panel2.setLayout(gbl);
        VLabel vLabel5 = new VLabel();
        // Shows the device count reported by the path, which is independent of how many entries
        // vList holds.
        vLabel5.setText(DMPExtCommon.resource.getString("DEVICE_NUM_ID") + path.getNumofdevs().toString());
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        panel3.add(vLabel5, gbc);

        diskList = new JList();
        diskList.addKeyListener(this);
        diskList.setVisibleRowCount(4);
        // The blank placeholder row gives setDiskList an element to remove at index 0; calling
        // setDiskList a second time would instead remove the first real disk.
        DefaultListModel model = new DefaultListModel();
        model.addElement("             ");
        diskList.setModel(model);
        // The fixed 100-pixel cell width keeps the list from resizing to the longest name.
        diskList.setFixedCellWidth(100);
        setDiskList();

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        panel3.add(new JScrollPane(diskList), gbc);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        // gridwidth stays REMAINDER on the shared gbc for every later add in this method.
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        pnlData.add(panel3, gbc);

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        pnlData.add(chkExclude, gbc);
        chkExclude.addActionListener(this);
        JPanel pnl = new JPanel();
        // pnl and interval_panel keep JPanel's default FlowLayout, which ignores non-String
        // constraints, so the gbc values set before adding the radios and slider do not affect
        // placement; they only change the shared gbc.
        pnl.setBorder(javax.swing.BorderFactory.createTitledBorder(DMPExtCommon.resource
                .getString("LOAD_BALANC_ID")));
        // The group makes the two radios mutually exclusive, which getArrayType relies on by
        // testing only the active/active button.
        buttonGroupBalancing.add(radioActiveActive);
        buttonGroupBalancing.add(radioActivePassive);

        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        pnl.add(radioActiveActive, gbc);

        gbc.gridx = 2;
        gbc.gridy = 3;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        pnl.add(radioActivePassive, gbc);

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        pnlData.add(pnl, gbc);

        JPanel interval_panel = new JPanel();
        interval_panel.setBorder(javax.swing.BorderFactory.createTitledBorder(DMPExtCommon.resource
                .getString("INTERVAL_ID")));
        monitorInterval.setMaximum(100);
        monitorInterval.setMinimum(0);
        // With the range 0 to 100, ticks every 20 give the labels 0, 20, 40, 60, 80 and 100.
        monitorInterval.setMajorTickSpacing(20);
        monitorInterval.setPaintTicks(true);
        monitorInterval.setPaintLabels(true);
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        interval_panel.add(monitorInterval, gbc);
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.insets = new java.awt.Insets(3, 3, 3, 3);
        gbc.anchor = java.awt.GridBagConstraints.WEST;
        gbc.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        pnlData.add(interval_panel, gbc);

        // Give all three bordered panels the width of the wider of the two lower panels
        thisComponentDimension.width = interval_panel.getPreferredSize().width;
        // For example, if interval_panel prefers 300 pixels and pnl prefers 250, all three panels
        // get a preferred width of 300.
        if (thisComponentDimension.width < pnl.getPreferredSize().width)
            thisComponentDimension.width = pnl.getPreferredSize().width;

        // Only the width is overridden; each panel keeps its own preferred height.
        Dimension panelDimension = panel3.getPreferredSize();
        panelDimension.width = thisComponentDimension.width;
        panel3.setPreferredSize(panelDimension);

        panelDimension = pnl.getPreferredSize();
        panelDimension.width = thisComponentDimension.width;
        pnl.setPreferredSize(panelDimension);

        panelDimension = interval_panel.getPreferredSize();
        panelDimension.width = thisComponentDimension.width;
        interval_panel.setPreferredSize(panelDimension);

    }

    /**
     * Only value 1 counts as excluded; any other value unchecks the box but does not re-enable
     * controls.
     */
    public final void setArrayStatus(int value) {
        if (value == 1) {
            chkExclude.setSelected(true);
            wasExcluded = true;
        } else {
            chkExclude.setSelected(false);
            wasExcluded = false;
        }

        if (value == 1) {
            radioActiveActive.setEnabled(false);
            radioActivePassive.setEnabled(false);
            monitorInterval.setEnabled(false);
        }
    }

    /**
     * Any nonzero value selects active/active, so a value of 2 behaves like 1; orgLoadBalance
     * records the resulting selection.
     */
    public final void setArrayType(int value, int orgvalue) {
        orgType = orgvalue;

        if (orgType == 1) {
            radioActiveActive.setEnabled(false);
        }

        if (value != 0) {
            radioActiveActive.setSelected(true);
            orgLoadBalance = 1;
        } else {
            radioActivePassive.setSelected(true);
            orgLoadBalance = 0;
        }
    }

    /**
     * Replaces the placeholder row from initComponents with either NONE_ID or one localized name
     * per element of vList, in vList order.
     */
    public final void setDiskList() {
        DefaultListModel Ldm = (DefaultListModel) diskList.getModel();

        Ldm.removeElementAt(0);

        if ((vList == null) || (vList.size() == 0)) {
            Ldm.addElement(DMPExtCommon.resource.getString("NONE_ID"));
        } else {
            for (int i = 0; i < vList.size(); i++) {
                Ldm.addElement(getI18NDiskName(vList.elementAt(i)));
            }
        }

        // Turning focus off leaves the list out of keyboard traversal, so it is display-only.
        diskList.setFocusable(false);
    }

    /**
     * Uses the same encoding as the path's array status: 1 excluded, 0 not.
     */
    public final int getArrayStatus() {
        if (chkExclude.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 1 for active/active, 0 for active/passive, matching the strings sent in performOperation.
     */
    public final int getArrayType() {
        if (radioActiveActive.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int getMonitorInterval() {

        return monitorInterval.getValue();
    }

    /**
     * Errors that escape performOperation are only printed, and the dialog closes either way. The
     * wait cursor is cleared after super.okAction returns.
     */
    protected final void okAction(ActionEvent e) {
        setWaitCursor(true);

        try {
            performOperation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.okAction(e);
        setWaitCursor(false);
    }

    /**
     * Three separate try blocks let a failure in one change still allow the later ones, in the
     * order type, interval, status. Changes are detected against the path's current values, not
     * the org fields.
     */
    private void performOperation() {
        try {
            if (getArrayType() != path.getArraytype().intValue()) {
                // Type and interval changes are skipped while exclude is checked, so excluding an
                // array sends only the status change.
                if (getArrayStatus() == 0) {
                    MethodDmparraymgmtArraytypechange dma = new MethodDmparraymgmtArraytypechange(object);

                    if (getArrayType() != 0) {
                        dma.setArraytype("1");
                    } else {
                        dma.setArraytype("0");
                    }

                    dma.callDispatch();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_arrayType_failed"),
                    DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
        }

        try {
            if (getMonitorInterval() != path.getMonitorintervaltime().intValue()) {
                if (getArrayStatus() == 0) {
                    MethodDmparraymgmtSetmonitorinterval dms = new MethodDmparraymgmtSetmonitorinterval(object);
                    // The interval is sent as a decimal string, for example 40 becomes "40".
                    String temp = (new Integer(getMonitorInterval())).toString();
                    dms.setMonitorinterval(temp);
                    dms.callDispatch();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_monitorInterval_failed"),
                    DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
        }

        try {
            // The status change is sent whether the box was checked or unchecked, as long as it
            // differs from the path's status.
            if (getArrayStatus() != path.getArraystatus().intValue()) {
                MethodDmparraymgmtArraystatuschange arrayStatusChange = new MethodDmparraymgmtArraystatuschange(
                        object);

                if (getArrayStatus() != 0) {
                    arrayStatusChange.setArraystatus("1");
                } else {
                    arrayStatusChange.setArraystatus("0");
                }

                // The response's ReturnDescription property, when present, is treated as an error
                // to show; a null response, property set or property means no message.
                OperationResponse dma;
                I18NFormattedString msg = null;
                dma = arrayStatusChange.callDispatch();

                if (dma != null) {
                    PropertySet result = dma.getPropertySet();

                    if (result != null) {
                        try {
                            Property prop = result.getProperty("ReturnDescription");

                            if (prop != null) {
                                // A value that is not an I18NFormattedString makes this cast fail;
                                // the inner catch prints it and msg stays null, so no dialog
                                // appears.
                                msg = (I18NFormattedString) prop.getValue();
                            }
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }
                    }
                }

                if (msg != null) {
                    // The message id is turned into user text by DMPExtCommon.getMessageForResult
                    // for this object.
                    Uint32 errCode = msg.getMessageId();
                    VOptionPane.showMessageDialog(this,
                            DMPExtCommon.getMessageForResult(object, errCode),
                            DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception e) {
            // Unlike the two blocks above, a failure here is only printed and no error dialog is
            // shown.
            e.printStackTrace();
        }
    }

    /**
     * Closes without dispatching anything, so no edits reach the array.
     */
    protected final void cancelAction(ActionEvent e) {
        super.cancelAction(e);
    }

    protected final void helpAction(ActionEvent e) {
        // Opens the help topic keyed by this dialog's name.
        VxVmCommon.showDocument("DMPArrayDialog");
    }

    /**
     * Reacts only to the exclude box, and only for arrays not excluded at open. Checking resets
     * the radios to orgLoadBalance and the slider to orgMonitorInterval before disabling them.
     * Unchecking re-enables the slider and radios, except active/active while orgType is 1.
     */
    public final void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(chkExclude) && !wasExcluded) {
            if (chkExclude.isSelected()) {
                if (orgLoadBalance == 1) {
                    radioActiveActive.setSelected(true);
                } else {
                    radioActivePassive.setSelected(true);
                }

                radioActiveActive.setEnabled(false);
                radioActivePassive.setEnabled(false);
                // Restoring the opening interval means an interval changed before checking exclude
                // is discarded.
                monitorInterval.setValue(orgMonitorInterval);
                monitorInterval.setEnabled(false);
            } else {
                monitorInterval.setEnabled(true);

                if (orgType == 1) {
                    radioActiveActive.setEnabled(false);
                    radioActivePassive.setEnabled(true);
                } else {
                    radioActiveActive.setEnabled(true);
                    radioActivePassive.setEnabled(true);
                }
            }
        }
    }
    
    /**
     * Builds a display name from the localized hard_disk_name prefix plus the suffix that starts
     * at the first digit. For example "disk12" gives the prefix, a space and "12", and "abc1x"
     * gives the prefix and "1x".
     */
    private Object getI18NDiskName(Object rawName) {
        String localizedDiskName = DMPExtCommon.resource.getString("hard_disk_name");
        String diskName = rawName.toString();
        String diskNumber = null;
        int i = 0;
        int size = 0;
        boolean foundDigit = false;
        try {
            diskName = rawName.toString();
            size = diskName.length();
            for (; i < size; i++) {
                if (Character.isDigit(diskName.charAt(i))) {
                    diskNumber = diskName.substring(i);
                    foundDigit = true;
                    break;
                }
            }

            // A name with no digit, including an empty string, is returned unchanged by the check
            // below.
            if (foundDigit) {
                localizedDiskName = localizedDiskName.concat(" ");
                localizedDiskName = localizedDiskName.concat(diskNumber);
            }

        } catch (Exception e) {
        }
        // Exceptions in the loop are swallowed; if one happens before a digit is found, the raw
        // name is returned.
        if (!foundDigit) {
            return rawName.toString();
        } else {
            return localizedDiskName;
        }
    }
}
