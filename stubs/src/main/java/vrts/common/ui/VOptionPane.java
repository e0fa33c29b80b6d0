package vrts.common.ui;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Stand-in for the console's common message box: a JOptionPane whose message dialog goes through
 * {@link vrts.onegui.vm.dialogs.VOptionPane}, so that class's test hook covers both.
 */
public class VOptionPane extends JOptionPane {
    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        vrts.onegui.vm.dialogs.VOptionPane.showMessageDialog(parent, message, title, messageType);
    }
}
