package vrts.common.ui;

import javax.swing.JPanel;

/** Stand-in for the console's panel widget: a plain JPanel (flow layout until set). */
public class VPanel extends JPanel {
}
