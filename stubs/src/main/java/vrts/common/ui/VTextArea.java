package vrts.common.ui;

import javax.swing.JTextArea;

/** Stand-in for the console's text area widget: a plain JTextArea. */
public class VTextArea extends JTextArea {
    public VTextArea(String text) {
        super(text);
    }
}
