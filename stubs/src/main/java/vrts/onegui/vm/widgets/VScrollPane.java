package vrts.onegui.vm.widgets;

import java.awt.Component;

import javax.swing.JScrollPane;

/** Stand-in for the console's scroll pane widget: a plain JScrollPane. */
public class VScrollPane extends JScrollPane {
    public VScrollPane(Component view) {
        super(view);
    }

    public VScrollPane(int vsbPolicy, int hsbPolicy) {
        super(vsbPolicy, hsbPolicy);
    }
}
