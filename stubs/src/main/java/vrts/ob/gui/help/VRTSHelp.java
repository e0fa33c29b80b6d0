package vrts.ob.gui.help;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/** Stand-in for the console's help viewer: opens no browser, it says which document was asked for. */
public class VRTSHelp {
	public static void showDocument(String id) {
		showDocument(id, null);
	}

	public static void showDocument(String id, JDialog owner) {
		VOptionPane.showMessageDialog(owner != null ? owner : Environment.getParentFrame(),
				"Help document: " + id, "Help", JOptionPane.INFORMATION_MESSAGE);
	}
}
