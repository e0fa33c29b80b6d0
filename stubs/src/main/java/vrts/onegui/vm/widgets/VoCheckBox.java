package vrts.onegui.vm.widgets;

import javax.swing.JCheckBox;

/** Stand-in for the console's check box widget: a plain JCheckBox. */
public class VoCheckBox extends JCheckBox {
    public VoCheckBox(String text) {
        super(text);
    }
}
