package vrts.onegui.vm.dialogs;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Stand-in for the console's message boxes: modal JOptionPane dialogs; a confirmation answers
 * {@link #YES} (30000) for Yes and {@link #NO} for No.
 * <p>
 * Test hook: while {@link #answer} is not null no dialog is shown and a confirmation returns
 * answer. The text of every message and question, shown or not, is appended to {@link #messages}.
 */
public class VOptionPane extends JOptionPane {
    public static final int YES = 30000;
    public static final int NO = 30001;
    public static Integer answer;
    public static final List<String> messages = new ArrayList<String>();

    public static void showMessageDialog(Component parent, Object message, String title, int messageType) {
        messages.add(String.valueOf(message));
        if (answer == null) {
            JOptionPane.showMessageDialog(parent, message, title, messageType);
        }
    }

    /** Asks a Yes/No question; the two flags (false in every caller) are not used. */
    public static int showConfirmationDialog(Component parent, String title, String message, boolean flag1,
            boolean flag2) {
        messages.add(message);
        if (answer != null) {
            return answer.intValue();
        }
        int r = JOptionPane.showConfirmDialog(parent, message, title, YES_NO_OPTION, QUESTION_MESSAGE);
        return r == YES_OPTION ? YES : NO;
    }
}
