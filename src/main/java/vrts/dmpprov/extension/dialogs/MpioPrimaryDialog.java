/*
 * Shows a modal dialog that makes the selected MPIO path primary, with a choice of scope between
 * its device and its array. The constructor wraps the selected object, getArrayinfo reads the
 * path, disk, array and family names, and initComponents builds radio buttons whose labels embed
 * those names. The device choice stays enabled only for a failover path that is not already
 * primary. On OK, okAction maps the choice to a scope code and asks the user to confirm with a
 * message naming the path and target. On a yes it runs performOperation, which dispatches the
 * set-primary method with that code.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioSetprimary;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;

/**
 * Dialog for setting a path as the primary path for its device or array.
 * 
 */

public class MpioPrimaryDialog extends VDialog {

    private static final long serialVersionUID = 1L;

    // Data Members:
    private javax.swing.JPanel pnlData;
    /**
     * Groups the device and array buttons so that only one of them can be selected at a time.
     */
    private ButtonGroup rbGroup = new ButtonGroup();
    private IData object;
    private VoRadioButton rbtnFamily;
    private VoRadioButton rbtnArray;
    private VoRadioButton rbtnDevice;
    private DmpProvMpio path;

    /**
     * Names filled by getArrayinfo and embedded in the button labels and the confirmation text.
     */
    private String sPath = "";
    private String sFamily = "";
    private String sArray = "";
    private String sDevice = "";
    /**
     * Scope code sent as the entity control setting: okAction sets "1" for device, "2" for array
     * or "3" for family before performOperation reads it.
     */
    private String sDSM = "1";

    // End of : Data Members.

    /**
     * @param frame
     *            parent's frame
     * @param selected
     *            object
     */
    public MpioPrimaryDialog(VBaseFrame frame, IData selected) {
        super(frame, DMPExtCommon.getLocalizedDialogTitle("MpioPrimaryDialog_Title_ID", selected), true, false);
        try {
            path = new DmpProvMpio(selected);
            sPath = path.getName();
        } catch (InvalidTypeException ex) {

        }

        object = selected;

        // Must precede initComponents, which formats these names into the button labels; otherwise
        // the labels would embed empty strings.
        getArrayinfo();

        initComponents();
        pack();
    }

    private void initComponents() {
        final vrts.onegui.vm.widgets.VContentPanel pnlMain = new vrts.onegui.vm.widgets.VContentPanel();
        final GridBagLayout gridBagLayout = new GridBagLayout();

        pnlMain.setLayout(new BorderLayout());

        pnlData = new JPanel();
        pnlData.setLayout(gridBagLayout);

        String name = DMPExtCommon.resource.getString("PATH_NAME") + " " + sPath;
        VLabel lblAsl = new VLabel(name);

        // One array is reused for the three MessageFormat calls, and its single slot is
        // overwritten each time to fill argument 0 of the next label.
        Object[] strings = new Object[1];
        strings[0] = sFamily;
        String str = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_FAMILY"), strings);

        rbtnFamily = new VoRadioButton(str);

        strings[0] = sArray;
        str = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_ARRAY"), strings);
        rbtnArray = new VoRadioButton(str);

        strings[0] = sDevice;
        str = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_DEVICE"), strings);
        // The device button starts selected; the failover check at the end of initComponents may
        // move the selection to the array button.
        rbtnDevice = new VoRadioButton(str, true);

        VLabel txtlabel = new VLabel(DMPExtCommon.resource.getText("Mpio_PP_TYPE"));

        VContentPanel rPanel = new VContentPanel();
        rPanel.setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
        rPanel.add(rbtnDevice);
        rPanel.setConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
        rPanel.add(rbtnArray);

        VoSeparator sep = new VoSeparator();

        pnlData.add(lblAsl, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 0, 0, 0), 0, 0));
        // RELATIVE puts the separator on the row after the path label, and a gridwidth of 0 equals
        // REMAINDER, so the separator spans the remaining columns.
        pnlData.add(sep, new GridBagConstraints(0, GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
        pnlData.add(txtlabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(10, 0, 0, 0), 0, 0));
        pnlData.add(rPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(10, 0, 0, 0), 0, 0));

        rbtnDevice.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_DEVICE"));
        rbtnArray.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_ARRAY"));
        rbtnFamily.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_FAMILY"));

        rbGroup.add(rbtnDevice);
        rbGroup.add(rbtnArray);

        pnlMain.add(pnlData, BorderLayout.CENTER);

        setVActionPanel(new VActionPanel(true, false, false, true, false, true));
        setVContentPanel(pnlMain);

        // Policy 1 is failover, matching the ids listed in MpioDeviceDialog. Only a failover path
        // that is not already primary keeps the device choice. A round robin path, or a failover
        // path that is already primary, gets the array button selected and the device button
        // disabled.
        if (path.getLoadbalancepolicy() == 1) { // failover
            rbtnDevice.setEnabled(true);
            if (path.getPrimarypath()) { // if it is primary
                rbtnDevice.setEnabled(false);
                rbtnArray.setSelected(true);
            } else {
                rbtnDevice.setEnabled(true);
            }

        } else { // not failover
            rbtnDevice.setEnabled(false);
            rbtnArray.setSelected(true);
        }
    }

    private void getArrayinfo() {
        sPath = path.getName();
        sDevice = path.getDisk().getName();

        DmpProvMpioArray array = path.getArray();
        sArray = array.getName();

        sFamily = array.getDSM().getName();
    }

    private void performOperation() {
        try {
            // Built on the raw selected object, which is the path to make primary; the scope comes
            // from sDSM.
            MethodMpioSetprimary setPrimary = new MethodMpioSetprimary(object);

            setPrimary.setPrimarypath("true"); // set path as primary
            setPrimary.setEntitycontrolsetting(sDSM);
            setPrimary.callDispatch();

            PropertySet resultPset = setPrimary.getResultSet();
            XError error = setPrimary.getError();

            // Dispatch errors come back as an XError and go to handleTaskError; exceptions are
            // caught below and shown as a generic failure message.
            if (error != null) DMPExtCommon.handleTaskError(object, error, resultPset);

        } catch (Exception ex) {
            ex.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_primaryPath_failed"),
                    DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
        }
    }

    protected final void okAction(ActionEvent evt) {

        String sQuestion = "";

        // Reset to device on every OK press, so a scope chosen before a declined confirmation does
        // not carry over; the branches below override it for family or array.
        sDSM = "1"; // Device
        if (rbtnFamily.isSelected()) {
            sDSM = "3";// Family
            Object[] strings = new Object[2];
            strings[0] = sPath;
            strings[1] = sFamily;
            sQuestion = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_CONFIRM_FOR_FAMILY"), strings);
        } else if (rbtnArray.isSelected()) {
            sDSM = "2"; // Array
            Object[] strings = new Object[2];
            strings[0] = sPath;
            strings[1] = sArray;
            sQuestion = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_CONFIRM_FOR_ARRAY"), strings);
        } else if (rbtnDevice.isSelected()) {
            Object[] strings = new Object[2];
            strings[0] = sPath;
            strings[1] = sDevice;
            sQuestion = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_CONFIRM_FOR_DEVICE"), strings);
        }

        // The confirmation text gets the path name as argument 0 and the chosen target's name as
        // argument 1, for example the array name for array scope.
        int retval = VOptionPane.showConfirmationDialog(this, DMPExtCommon.getLocalizedDialogTitle("MpioPrimaryDialog_Title_ID",
                object), // title
                sQuestion, // message
                false, false);
        // 30000 is the confirmation result for "yes"
        if (retval == 30000) {
            // The change runs and the dialog closes only on yes. Any other answer leaves the
            // dialog open, so the user can change the scope or cancel.
            setWaitCursor(true);
            try {
                performOperation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.okAction(evt);
            setWaitCursor(false);
        }

    }

    protected final void cancelAction(ActionEvent evt) {
        super.cancelAction(evt);
    }

    protected final void helpAction(ActionEvent evt) {
        // Opens the help topic keyed by this dialog's name.
        VxVmCommon.showDocument("MpioPrimaryDialog");
    }

}
