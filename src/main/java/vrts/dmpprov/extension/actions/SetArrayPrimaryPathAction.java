/*
 * Builds the menu action that opens the MpioPrimaryDialog for an MPIO path object. The dialog does
 * the work of choosing a primary path. The action itself only sets its name, stays enabled and
 * passes the parent frame and data object to the dialog.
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

public class SetArrayPrimaryPathAction extends AbstractAction {
    private static final long serialVersionUID = 1L;
    private IData m_object;
	
    public SetArrayPrimaryPathAction(IData dataObject) {
        super();
        // This literal is the menu name whenever the resource key is missing.
        String title = "Set Primary Path...";
        try {
            title = DMPExtCommon.resource.getString("setarrayprimarypath_menu");
        }
        catch (MissingResourceException ex) {
            ex.printStackTrace();//for debug.
        }
        this.putValue(NAME, title);
        this.m_object = dataObject;
        try {
            // The DmpProvMpio is built and dropped, and an InvalidTypeException is ignored, so the
            // constructor always finishes and the item is always enabled.
            new DmpProvMpio(this.m_object);
        }catch (InvalidTypeException ex) {
        }       
		setEnabled(true);
    }

	public void actionPerformed(ActionEvent e) {
        VBaseFrame frame = (VBaseFrame) Environment.getParentFrame();
        MpioPrimaryDialog primaryPathDialog = new MpioPrimaryDialog(frame, this.m_object);
        primaryPathDialog.setVisible(true);
	}

	/**
	 * Only the class name is checked here, with no method interface test.
	 */
	public static boolean isSupported(IData dataObject) {
		if (!dataObject.isA("vrts_mpio_prov_path"))
			return false;
		return true;
	}
    
}
