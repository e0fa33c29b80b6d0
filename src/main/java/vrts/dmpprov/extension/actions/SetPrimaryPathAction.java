/*
 * Builds the menu action that opens the MpioPrimaryDialog for an MPIO path. Unlike the array
 * variant, it keeps the DmpProvMpio wrapper. It overrides isEnabled so the answer comes from the
 * path's disallow-preferred flag each time it is asked. The flag stored by setEnabled is not what
 * that method reports. isSupported accepts any object of the MPIO path class.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.MpioPrimaryDialog;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.util.exceptions.InvalidTypeException;

public class SetPrimaryPathAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    private IData m_object;

    private DmpProvMpio m_path;

    public SetPrimaryPathAction(IData dataObject) {
        super();
        // This literal is the menu name whenever the setprimarypath_menu key is missing.
        String title = "Set Primary Path...";
        try {
            title = DMPExtCommon.resource.getString("setprimarypath_menu");
        } catch (MissingResourceException ex) {
            ex.printStackTrace();// for debug.
        }
        this.putValue(NAME, title);
        this.m_object = dataObject;
        try {
            // m_path is the only source for isEnabled, so it must be set for the action to report
            // its state.
            this.m_path = new DmpProvMpio(this.m_object);
        } catch (InvalidTypeException ex) {
        }        

        // This sets AbstractAction's stored flag and fires its change event. The overridden
        // isEnabled below does not read that flag.
        setEnabled(true);
    }

    @Override
    public boolean isEnabled() {
        // Disabled when setting this path as preferred is disallowed.
        return !(this.m_path.getDisallowpreferpathset());
    }

    public void actionPerformed(ActionEvent e) {
        VBaseFrame frame = (VBaseFrame) Environment.getParentFrame();
        // The dialog gets the raw data object, not m_path, and is shown with setVisible(true).
        MpioPrimaryDialog primaryPathDialog = new MpioPrimaryDialog(frame, this.m_object);
        primaryPathDialog.setVisible(true);
    }

    /**
     * Only the class name is tested, so support does not depend on the disallow flag used for
     * enablement.
     */
    public static boolean isSupported(IData dataObject) {
        if (!dataObject.isA("vrts_mpio_prov_path"))
            return false;
        return true;
    }

}
