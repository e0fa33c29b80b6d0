package vrts.onegui.vm.widgets;

import javax.swing.JRadioButton;

/** Stand-in for the console's radio button widget: a plain JRadioButton. */
public class VoRadioButton extends JRadioButton {
    public VoRadioButton(String text) {
        super(text);
    }

    public VoRadioButton(String text, boolean selected) {
        super(text, selected);
    }
}
