package vrts.onegui.util;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** Stand-in for the console's mnemonic helper: puts a mnemonic on a button or a label. */
public class MnemonicUtil {
    public static void setMnemonicToControl(int mnemonic, JComponent control) {
        if (control instanceof AbstractButton) {
            ((AbstractButton) control).setMnemonic(mnemonic);
        } else if (control instanceof JLabel) {
            ((JLabel) control).setDisplayedMnemonic(mnemonic);
        }
    }
}
