package vrts.onegui.vm.widgets;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextArea;

/**
 * Stand-in for the console's information area: a read-only, word-wrapped text area showing a message,
 * with a margin and at least two rows, so that there is room around its text.
 */
public class VInfoArea extends JTextArea {
    public VInfoArea(String message) {
        super(message);
        setColumns(40);
        setRows(2);
        setMargin(new Insets(6, 6, 6, 6));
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
            setSize(getColumns() * getColumnWidth(), getRows() * getRowHeight());
        }
        return super.getPreferredSize();
    }
}
