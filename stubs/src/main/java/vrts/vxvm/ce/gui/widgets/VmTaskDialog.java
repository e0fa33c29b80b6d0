package vrts.vxvm.ce.gui.widgets;

import java.text.MessageFormat;

import javax.swing.JComponent;

import vrts.common.ui.frame.VBaseFrame;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.util.objects.VISISObject;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.VxVmLibCommon;

/**
 * Stand-in for the client library's task dialog: a console dialog with OK, Cancel and Help,
 * titled with the host of the object and the client bundle's text for the title key.
 */
public abstract class VmTaskDialog extends VDialog {
	public VmTaskDialog(VBaseFrame frame, boolean modal, String titleKey, VISISObject object) {
		super(frame, MessageFormat.format(VxVmCommon.resource.getText("TASK_DIALOG_TITLE"), new Object[] {
				VxVmLibCommon.getHostName(object.getIData()), VxVmCommon.resource.getText(titleKey) }), modal, false);
		setVActionPanel(new VActionPanel(true, false, false, true, false, true));
	}

	/** Shows the task's panel and sizes the dialog to it. */
	public void setVContentPanel(JComponent panel) {
		super.setVContentPanel(panel);
		pack();
	}

	/** Tells which help document was asked for, as VxVmCommon.showDocument does. */
	public void showHelpDocument(String document) {
		VxVmCommon.showDocument(document, this);
	}
}
