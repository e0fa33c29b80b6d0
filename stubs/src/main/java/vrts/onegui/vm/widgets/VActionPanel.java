package vrts.onegui.vm.widgets;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Stand-in for the console's dialog button row: OK, Cancel and Help buttons whose action commands
 * ("OK", "Cancel", "Help") the owning dialog turns into okAction, cancelAction and helpAction.
 * Of the six constructor flags the first, fourth and sixth ask for OK, Cancel and Help; the others
 * ask for buttons no caller uses and are not offered.
 */
public class VActionPanel extends JPanel {
    private final Map<String, JButton> buttons = new LinkedHashMap<String, JButton>();

    public VActionPanel(boolean ok, boolean second, boolean third, boolean cancel, boolean fifth, boolean help) {
        super(new FlowLayout(FlowLayout.RIGHT));
        if (ok) {
            addButton("OK");
        }
        if (cancel) {
            addButton("Cancel");
        }
        if (help) {
            addButton("Help");
        }
    }

    private void addButton(String command) {
        JButton b = new JButton(command);
        b.setActionCommand(command);
        buttons.put(command, b);
        add(b);
    }

    public void setCancelLabel(String label) {
        if (buttons.containsKey("Cancel")) {
            buttons.get("Cancel").setText(label);
        }
    }

    /** Lets l hear every button of the row. */
    public void addActionListener(ActionListener l) {
        for (JButton b : buttons.values()) {
            b.addActionListener(l);
        }
    }

    /** True when the row offers the enabled button with that command. */
    public boolean hasButton(String command) {
        JButton b = buttons.get(command);
        return b != null && b.isEnabled();
    }
}
