package vrts.common.ui;

import javax.swing.Icon;
import javax.swing.JLabel;

/** Stand-in for the console's label widget: a plain JLabel. */
public class VLabel extends JLabel {
    public VLabel() {
    }

    public VLabel(String text) {
        super(text);
    }

    public VLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public VLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }
}
