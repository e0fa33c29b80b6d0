package vrts.common.ui;

import javax.swing.JButton;

/** Stand-in for the console's push button widget: a plain JButton. */
public class VButton extends JButton {
    public VButton(String text) {
        super(text);
    }
}
