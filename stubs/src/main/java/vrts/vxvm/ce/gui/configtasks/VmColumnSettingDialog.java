package vrts.vxvm.ce.gui.configtasks;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import vrts.common.ui.frame.VBaseFrame;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObject;

/** Stand-in for the client library's column settings dialog: a plain dialog naming the object. */
public class VmColumnSettingDialog extends JDialog {
	public VmColumnSettingDialog(VBaseFrame frame, VmObject object) {
		super(frame, VxVmCommon.resource.getText("COLUMN_SETTINGS_TITLE"), false);
		JLabel label = new JLabel(MessageFormat.format(VxVmCommon.resource.getText("COLUMN_SETTINGS_FOR"),
				new Object[] { object.getName() }));
		label.setBorder(new EmptyBorder(20, 20, 20, 20));
		getContentPane().add(label, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(frame);
	}
}
