package vrts.onegui.vm.widgets;

import javax.swing.JComboBox;

/** Stand-in for the console's combo box widget: a plain JComboBox. */
public class VoComboBox extends JComboBox<Object> {
}
