package vrts.ob.gui.widgets.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Stand-in for the console's wizard dialog: shows one page at a time of those added with
 * addWizardPage, the first added first. Back, Next, Skip, Finish, Cancel and Help call the shown
 * page's actOnPrevious, actOnNext, (its next page), actOnFinish, actOnCancel and actOnHelp; Back,
 * Next and Skip then show the page whose id came back (an unknown id, or the same, stays). The
 * shown page's button flags enable the buttons.
 */
public class Wizard extends JDialog {
    private final Map<String, DefaultWizardPage> pages = new HashMap<String, DefaultWizardPage>();
    private final CardLayout cards = new CardLayout();
    private final JPanel deck = new JPanel(cards);
    private final JButton back = new JButton("< Back");
    private final JButton next = new JButton("Next >");
    private final JButton skip = new JButton("Skip");
    private final JButton finish = new JButton("Finish");
    private final JButton cancel = new JButton("Cancel");
    private final JButton help = new JButton("Help");
    private DefaultWizardPage shown;

    public Wizard(String title, boolean modal) {
        super((Frame) null, title, modal);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        ActionListener buttons = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                press(e.getSource());
            }
        };
        JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (JButton b : new JButton[] { back, next, skip, finish, cancel, help }) {
            b.addActionListener(buttons);
            row.add(b);
        }
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                press(cancel);
            }
        });
        getContentPane().add(deck, BorderLayout.CENTER);
        getContentPane().add(row, BorderLayout.SOUTH);
    }

    public void addWizardPage(DefaultWizardPage page, String id) {
        pages.put(id, page);
        deck.add(page, id);
        if (shown == null) {
            showPage(id);
        }
    }

    private void press(Object button) {
        if (shown == null) {
            dispose();
        } else if (button == back) {
            showPage(shown.actOnPrevious());
        } else if (button == next) {
            showPage(shown.actOnNext());
        } else if (button == skip) {
            showPage(shown.m_nextPage);
        } else if (button == finish) {
            shown.actOnFinish();
        } else if (button == cancel) {
            shown.actOnCancel();
        } else if (button == help) {
            shown.actOnHelp();
        }
    }

    private void showPage(String id) {
        DefaultWizardPage page = pages.get(id);
        if (page != null) {
            shown = page;
            cards.show(deck, id);
            page.revalidate();
            page.repaint();
            updateButtons(page);
        }
    }

    /** Sets the buttons from the flags of page when it is the one shown. */
    void updateButtons(DefaultWizardPage page) {
        if (page == shown) {
            back.setEnabled(page.previousFlags == 0);
            next.setEnabled(page.nextFlags == 0);
            skip.setEnabled(page.skipFlags == 0);
            finish.setEnabled(page.finishFlags == 0);
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            pack();
            setLocationRelativeTo(null);
        }
        super.setVisible(visible);
    }
}
