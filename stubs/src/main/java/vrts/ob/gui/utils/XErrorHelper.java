package vrts.ob.gui.utils;

import javax.swing.JOptionPane;

import vrts.ob.ci.utils.XError;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

/** Stand-in for the console's error reporter: shows the message and the error's text. */
public class XErrorHelper {
	public static void processXError(String message, XError error) {
		String text = message;
		if (error.getMessage() != null)
			text = text.length() > 0 ? text + "\n" + error.getMessage() : error.getMessage();
		VOptionPane.showMessageDialog(Environment.getParentFrame(), text, "Error",
				JOptionPane.ERROR_MESSAGE);
	}
}
