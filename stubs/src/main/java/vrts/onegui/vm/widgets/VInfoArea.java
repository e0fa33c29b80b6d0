package vrts.onegui.vm.widgets;

import java.awt.Dimension;

import javax.swing.JTextArea;

/** Stand-in for the console's information area: a read-only, word-wrapped text area showing a message. */
public class VInfoArea extends JTextArea {
    public VInfoArea(String message) {
        super(message);
        setColumns(40);
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
    }

    public void setInfoMessage(String message) {
        setText(message);
    }

    /** Until laid out it wraps at its columns, so a dialog packs room for every wrapped line. */
    public Dimension getPreferredSize() {
        if (getWidth() == 0) {
            setSize(getColumns() * getColumnWidth(), 1);
        }
        return super.getPreferredSize();
    }
}
