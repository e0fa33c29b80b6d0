/*
 * The final wizard step shows the collected settings as non-editable text. On Finish it sends them
 * for the parent wizard's array in up to three operations: timer values, the load-balance policy
 * if the wizard flagged a change, and then the SCSI reservation type. Each operation carries an
 * entity control value that differs between a single array and a DSM selection. The blocks catch
 * their own exceptions, so a failure in one does not stop the later ones. Previous returns
 * whatever page id setPrevPage stored.
 */
package vrts.dmpprov.extension.wizards;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.UIManager;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.common.ui.VTextArea;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioArraytimerchange;
import vrts.dmpprov.interfaces.methods.MethodMpioArraytypechange;
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.utils.XError;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.onegui.vm.border.VThinBevelBorder;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.util.objects2.VmArrayScsiSupport;
import vrts.vxvm.util.objects2.VmDisk;

public class ArraySettingsPage4 extends DefaultSFWizardPage {

    private static final long serialVersionUID = 1L;

    /**
     * page id for this page
     */
    public static final String PAGE_ID = "ArraySettingsPage4";
      
    /**
     * Stays empty until setPrevPage is called, and actOnPrevious returns it unchanged.
     */
    private String mPrevPage = "";
    private ArraySettingsWizard mParentHandle = null;
    private VTextArea specText;

    /**
     * @param parent
     *            The Wizard this belongs to.
     * @param cmdName
     *            The command which invoked this wizard.
     */
    public ArraySettingsPage4(ArraySettingsWizard parent, String cmdName) {
        super(parent, cmdName, 2);
        this.mParentHandle = parent;
        setUIPanel(buildUI());
        setSkipButtonFlags(1);
        setWelcomeMsg(DMPExtCommon.resource.getText("ArraySettingsWizard_DESCRIPTION4"));
        setWaterMark(VxVmImages.ARRAY_SET_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.ARRAY_SET_WATERMARK_OVERLAY);
    }

    /**
     * Creates the GUI for page
     * 
     * @return VPanel object
     */
    public final VPanel buildUI() {
        VPanel uiPane = new VPanel();
        uiPane.setLayout(new BorderLayout());
        VLabel label = new VLabel(DMPExtCommon.resource.getText("ArraySettingsWizard_SPECIFICATION_TITLE"));
        specText = new VTextArea(""); 
        
        
        VScrollPane areaScrollPane = new VScrollPane(
                VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        areaScrollPane.getViewport().add(specText);
        areaScrollPane.getViewport().setBackground(
                UIManager.getColor("Table.background"));
        areaScrollPane.setPreferredSize(new Dimension(300, 250));
        areaScrollPane.setBorder(new VThinBevelBorder());

      
        VPanel title = new VPanel();
        title.setBackground(UIManager.getColor("Table.background"));

        title.add(label);
        title.add(areaScrollPane);

        label.getAccessibleContext().setAccessibleDescription(
                DMPExtCommon.resource.getText("ArraySettingsWizard_SPECIFICATION_TITLE"));

        uiPane.setBackground(UIManager.getColor("Table.background"));
        uiPane.setPreferredSize(new Dimension(300, 300));
        uiPane.add(title, BorderLayout.CENTER);
        return uiPane;

    }
    
    /**
     * Sets the previous page, which will be used in actOnPrevious().
     * 
     * @param prevPage
     *            The name of previous page
     */
    public void setPrevPage(String prevPage) {
        mPrevPage = prevPage;
    }

    /**
     * do required action when Finish button is pressed on last page.
     */
    public final void actOnFinish() {
        setPreviousButtonFlags(2);
        setFinishButtonFlags(2);
        // Exceptions from performOperation are only printed, and actOnCancel runs whether or not
        // the operations succeeded.
        try {
            performOperation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        actOnCancel();
    }

    /**
     * Set the Specifications entered in Previous pages for the array(s).
     */
    
    public final void setSpecifications(Vector spec) {
        // Each element is cast to String and followed by a newline, so ["A", "B"] becomes
        // "A\nB\n". A non-String element throws ClassCastException. The same text also serves as
        // the accessible name and description.
        StringBuffer strbuff = new StringBuffer();

        for (int i = 0; i < spec.size(); i++) {
            strbuff.append((String) spec.elementAt(i));
            strbuff.append("\n");
        }
        specText.setText(strbuff.toString());
        specText.getAccessibleContext().setAccessibleName(strbuff.toString());
        specText.getAccessibleContext().setAccessibleDescription(strbuff.toString());
        specText.setEditable(false);
    }
    
    /**
     * Returns false as soon as any disk reports a SCSI-2 reservation. In the DSM case it walks
     * every array of the DSM, casting each one to DmpProvMpioArray; otherwise it walks the disks
     * of getArray(). Empty arrays or disk lists yield true.
     */
    boolean checkLBSettingValidations() {

        // check if any LUNs assigned SCSI2 reservation
        if (mParentHandle.getDSMSelection()) {
            Vector dsmarrays = mParentHandle.getDSM().getArrays();
            for (int i = 0; i < dsmarrays.size(); i++) {
                Vector disks = ((DmpProvMpioArray) dsmarrays.elementAt(i))
                        .getDisks();
                for (int j = 0; j < disks.size(); j++) {
                	VmDisk disk = ((VmDisk) disks.elementAt(j));
                    if (disk.isScsi2Reservation()) {
                        return false;
                    }
                }
            }
        } else {
            Vector disks = mParentHandle.getArray().getDisks();
            for (int j = 0; j < disks.size(); j++) {
            	VmDisk disk = (VmDisk) disks.elementAt(j);
                if (disk.isScsi2Reservation()) {
                    return false;
                }
            }
        }
        return true;
    }
    
    private void performOperation() throws Exception {

        try {
            // The value is "1" for a single array and "2" when a DSM is selected. The load-balance
            // block uses "2"/"3" and the SCSI block uses 1/2, so each operation has its own
            // numbering.
            String s = "1";
            IData arrayData = mParentHandle.getArray().getIData();
            if (mParentHandle.getDSMSelection())
                s = "2";

            MethodMpioArraytimerchange meth = new MethodMpioArraytimerchange(
                    arrayData);
            // Integer settings from the wizard are sent as decimal strings, so a retry count of 5
            // becomes "5".
            meth.setTestpathretrycount(new Integer(
                    mParentHandle.getTestpathretrycount()).toString());
            meth.setScsicmdtimeout(new Integer(mParentHandle.getScsicmdtimeout())
                    .toString());
            meth.setKernelsleeptime(new Integer(
                    mParentHandle.getKernelsleeptime()).toString());
            meth.setFailoverretrycount(new Integer(
                    mParentHandle.getFailoverretrycount()).toString());
            meth.setEntityControlSetting(s);
            meth.callDispatch();
            PropertySet ps = meth.getResultSet();
            XError error =  meth.getError();
            // A provider-reported error goes to handleTaskError together with the result set. A
            // thrown exception instead reaches the catch below and shows the
            // set_arrayTimers_failed dialog.
            if (error != null)
            	DMPExtCommon.handleTaskError(arrayData, error, ps);

        } catch (Exception e) {
            e.printStackTrace();
            VOptionPane.showMessageDialog(this, DMPExtCommon.resource.getString("set_arrayTimers_failed"),
                    DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
        }
        
        
        //Lb Policy Change
		if (mParentHandle.getLBTypeChange()) {

			// If any affected disk holds a SCSI-2 reservation, the policy change is not sent and
			// an error dialog appears, but the timer change already dispatched above stays in
			// effect.
			if (!checkLBSettingValidations()) {
				VOptionPane.showMessageDialog(this, 
		                DMPExtCommon.resource.getString("ArraySettingsWizard_LBERROR"),
		                DMPExtCommon.resource.getString("ERROR_ID"),
						VOptionPane.ERROR_MESSAGE);
			} else {
				try {

					String lbPolicy = Integer.valueOf(mParentHandle.getLoadbalancepolicy()).toString();
					String s = "2";
					IData arrayData = mParentHandle.getArray().getIData();
					if (mParentHandle.getDSMSelection())
						s = "3";

					MethodMpioArraytypechange meth = new MethodMpioArraytypechange(arrayData);
					meth.setLoadbalancepolicy(lbPolicy);

					// Extra parameters depend on the policy number. Policy 3 sends path ids,
					// active states and the path count; 5 sends path ids, weights and the path
					// count; 7 sends the block shift. Any other policy sends only the policy
					// value.
					if (mParentHandle.getLoadbalancepolicy() == 3) {
						meth.setMpiopathids(mParentHandle.getPathMPIOIds());
						meth.setActivestates(mParentHandle.getActiveStates());
						meth.setNumberpaths(mParentHandle.getPathsNumber());

					} else if (mParentHandle.getLoadbalancepolicy() == 5) {
						meth.setMpiopathids(mParentHandle.getPathMPIOIds());
						meth.setPathWeights(mParentHandle.getPathWeights());
						meth.setNumberpaths(mParentHandle.getPathsNumber());
					} else if (mParentHandle.getLoadbalancepolicy() == 7) {
						meth.setBlockShift(mParentHandle.getBlockShift());
					}

					meth.setEntityControlSetting(s);
					meth.callDispatch();
					PropertySet ps = meth.getResultSet();
					XError error = meth.getError();
		            if (error != null)
		            	DMPExtCommon.handleTaskError(arrayData, error, ps);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        }
        // SCSI-2 settings change
        try {
            // This block runs whether or not the timer and policy blocks failed, and it uses 1 for
            // a single array and 2 for a DSM selection.
            int s = 1;
            IData arrayData = mParentHandle.getArray().getIData();
            if (mParentHandle.getDSMSelection())
                s = 2;
            VmArrayScsiSupport vmarraysupport = new VmArrayScsiSupport();
            vmarraysupport.setScsiReservationType(mParentHandle.getScsiReservationType());
            vmarraysupport.setEntityControlSetting(s);
            // The array's IData is wrapped in a VISISObject so the support object knows which
            // array to act on before doOperation runs.
            vmarraysupport.setObject(new VISISObject(arrayData));
            vmarraysupport.doOperation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * do required action when Previous button is pressed on page.
     * 
     * @return the ID of the previous page.
     */
    public String actOnPrevious() {
        // Returns an empty string if setPrevPage was never called.
        return mPrevPage;
    }

    /**
     * do required action when the Help button on page is pressed.
     */
    public final void actOnHelp() {
        VxVmCommon.showDocument("ArraySettingsWizard", mParentHandle);
    }
}
