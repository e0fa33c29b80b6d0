/*
 * Builds the menu action that asks the provider to purge disks for a DMP path object. The
 * constructor stores the object, wraps it in a DmpProvPath and sets the menu name. actionPerformed
 * refuses to run without a valid license and otherwise dispatches a MethodPurgeDisksPurge call on
 * the same object. Only exceptions produce an error dialog. isSupported requires both the purge
 * method interface and the DMP path class.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodPurgeDisksPurge;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

public class PurgeDisksAction extends AbstractAction {
    private static final long serialVersionUID = 1L;
    private IData m_object;
    private final static String TITLE = "PURGE DISKS";
    private DmpProvPath m_path;

    public PurgeDisksAction(IData dataObject) {
        super();
        this.putValue(NAME, DMPExtCommon.resource
                .getString("purge_disks_menu"));
        this.m_object = dataObject;
        // The wrapper is kept only for the license check in actionPerformed. Enablement is left at
        // the AbstractAction default.
        this.m_path = new DmpProvPath(dataObject);
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame frame = (VBaseFrame) Environment.getParentFrame();
        //Check valid license
        if(!m_path.getIsvalidlicense().booleanValue()){
            VOptionPane.showMessageDialog(frame, DMPExtCommon.resource
                    .getString("INVALID_LICENSE_ID"),
                    DMPExtCommon.resource
                    .getString("ERROR_ID"),
                    JOptionPane.ERROR_MESSAGE);
            // Returning here means an unlicensed path never reaches the purge dispatch.
            return;
        }
        try {
            MethodPurgeDisksPurge purgeDisksTask = new MethodPurgeDisksPurge(
                    this.m_object);
            // The response is discarded, so a result description from the provider is never shown.
            // Only a thrown exception reaches the user.
            purgeDisksTask.callDispatch();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Failures are reported with the fixed set_purgeDisk_failed text after the stack trace
            // is printed.
            VOptionPane.showMessageDialog(frame, DMPExtCommon.resource
                    .getString("set_purgeDisk_failed"),
                    DMPExtCommon.resource
                            .getString("ERROR_ID"),
                    JOptionPane.ERROR_MESSAGE);
        }
    }


    /**
     * Both conditions must hold. Failing either one returns false.
     */
    public static boolean isSupported(IData dataObject) {
        if (!MethodPurgeDisksPurge.isValidInterface(dataObject))
            return false;

        if (!dataObject.isA("vrts_dmp_prov_path"))
            return false;

        return true;

    }
}
