package vrts.onegui.vm.widgets;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the console's dialog content panel: a GridBagLayout panel whose place* methods put
 * components on its grid. After setConstraints, a plain add(component) uses those constraints.
 */
public class VContentPanel extends JPanel {
    private GridBagConstraints current;
    /** First grid row below everything placed so far. */
    private int nextRow;

    public VContentPanel() {
        super(new GridBagLayout());
    }

    public void setConstraints(int x, int y, int w, int h, double weightx, double weighty, int anchor,
            int fill, Insets insets, int ipadx, int ipady) {
        current = new GridBagConstraints(x, y, w, h, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        if (constraints == null && current != null && getLayout() instanceof GridBagLayout) {
            constraints = current.clone();
        }
        if (constraints instanceof GridBagConstraints) {
            GridBagConstraints c = (GridBagConstraints) constraints;
            if (c.gridy >= 0) {
                nextRow = Math.max(nextRow, c.gridy + Math.max(c.gridheight, 1));
            }
        }
        super.addImpl(comp, constraints, index);
    }

    public void placeComponent(Component comp, int x, int y, int w, int h) {
        add(comp, new GridBagConstraints(x, y, w, h, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
    }

    public void placeComponentCaption(Component caption, Component comp, int x, int y, int w, int h) {
        placeComponentCaption(caption, comp, x, y, w, h, new Insets(2, 0, 2, 0));
    }

    /** The caption goes in column x, the component to its right spanning w by h cells. */
    public void placeComponentCaption(Component caption, Component comp, int x, int y, int w, int h,
            Insets insets) {
        add(caption, new GridBagConstraints(x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, insets, 0, 0));
        add(comp, new GridBagConstraints(x + 1, y, w, h, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(insets.top, insets.left + 5, insets.bottom,
                        insets.right), 0, 0));
    }

    /** Places caption and a new integer field of that many columns holding text (none when null). */
    public VIntegerTextField placeIntegerCaption(JLabel caption, int x, int y, int w, int h, int columns,
            String text, Insets insets) {
        VIntegerTextField field = new VIntegerTextField(columns);
        if (text != null) {
            field.setText(text);
        }
        caption.setLabelFor(field);
        placeComponentCaption(caption, field, x, y, w, h, insets);
        return field;
    }

    /** A separator across the whole width on the next free row, with that space above and below. */
    public void placeSeparator(int top, int bottom) {
        JComponent sep = new VoSeparator();
        add(sep, new GridBagConstraints(0, nextRow, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(top, 0, bottom, 0), 0, 0));
    }
}
