package vrts.onegui.vm.dialogs;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VInfoArea;

/**
 * Stand-in for the console's dialog base class: a JDialog showing an optional description on top,
 * the content panel, a message line and the action panel below. The action panel's buttons, Enter
 * and Escape (through the KeyListener) and closing the window call okAction, cancelAction and
 * helpAction; okAction and cancelAction close the dialog.
 */
public abstract class VDialog extends JDialog implements KeyListener, WindowListener {
    private final VInfoArea generalInformation = new VInfoArea("");
    private final VInfoArea message = new VInfoArea("");
    private final JPanel content = new JPanel(new BorderLayout());
    private final JPanel bottom = new JPanel(new BorderLayout());
    private final boolean messageArea;
    private VActionPanel actionPanel;

    /** messageArea true keeps the message line shown even while it is empty. */
    public VDialog(Frame parent, String title, boolean modal, boolean messageArea) {
        super(parent, title, modal);
        this.messageArea = messageArea;
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
        generalInformation.setVisible(false);
        message.setVisible(messageArea);
        bottom.add(message, BorderLayout.NORTH);
        getContentPane().add(generalInformation, BorderLayout.NORTH);
        getContentPane().add(content, BorderLayout.CENTER);
        getContentPane().add(bottom, BorderLayout.SOUTH);
    }

    public void setVContentPanel(JComponent panel) {
        content.removeAll();
        content.add(panel, BorderLayout.CENTER);
    }

    public void setVActionPanel(VActionPanel panel) {
        if (actionPanel != null) {
            bottom.remove(actionPanel);
        }
        actionPanel = panel;
        bottom.add(panel, BorderLayout.SOUTH);
        panel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                act(e);
            }
        });
    }

    private void act(ActionEvent e) {
        if ("OK".equals(e.getActionCommand())) {
            okAction(e);
        } else if ("Cancel".equals(e.getActionCommand())) {
            cancelAction(e);
        } else if ("Help".equals(e.getActionCommand())) {
            helpAction(e);
        }
    }

    protected void okAction(ActionEvent e) {
        dispose();
    }

    protected void cancelAction(ActionEvent e) {
        dispose();
    }

    protected abstract void helpAction(ActionEvent e);

    public void setWaitCursor(boolean wait) {
        setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public void showGeneralInformation(boolean show) {
        generalInformation.setVisible(show);
    }

    public void setGeneralInformationText(String text) {
        generalInformation.setInfoMessage(text);
    }

    public void setInfoMessage(String text) {
        message.setInfoMessage(text);
        message.setVisible(true);
    }

    public void clearMessage() {
        message.setInfoMessage("");
        message.setVisible(messageArea);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            setLocationRelativeTo(getOwner());
        }
        super.setVisible(visible);
    }

    /** Enter does OK where the action panel offers it, Escape does Cancel. */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER && actionPanel != null && actionPanel.hasButton("OK")) {
            okAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "OK"));
        } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Cancel"));
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    /** Closing the window is Cancel. */
    public void windowClosing(WindowEvent e) {
        cancelAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Cancel"));
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
