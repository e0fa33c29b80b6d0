package vrts.onegui.vm.widgets;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/** Stand-in for the console's integer field: a JTextField that takes digits only. */
public class VIntegerTextField extends JTextField {
    public VIntegerTextField() {
        this(0);
    }

    public VIntegerTextField(int columns) {
        super(columns);
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet a)
                    throws BadLocationException {
                super.insertString(fb, offset, digits(text), a);
            }

            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet a)
                    throws BadLocationException {
                super.replace(fb, offset, length, digits(text), a);
            }
        });
    }

    private static String digits(String text) {
        return text == null ? null : text.replaceAll("[^0-9]", "");
    }
}
