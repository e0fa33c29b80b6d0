package vrts.ob.gui.widgets.wizard;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import vrts.onegui.vm.widgets.VInfoArea;

/**
 * Stand-in for the console's wizard page: a header with title, description and banner image above
 * the page's UI panel. It knows its previous and next page ids and the flags of the wizard's
 * buttons while it is shown: 0 enables a button, 1 (not offered here) and 2 (busy) disable it.
 */
public abstract class DefaultWizardPage extends JPanel {
    protected String m_nextPage;
    private final String previousPage;
    final Wizard wizard;
    int previousFlags;
    int nextFlags;
    int skipFlags;
    int finishFlags;
    private final JLabel title = new JLabel();
    private final VInfoArea description = new VInfoArea("");
    final JLabel waterMark = new JLabel();
    final JPanel center = new JPanel(new BorderLayout());
    private JComponent ui;

    public DefaultWizardPage(Wizard wizard, String previousPage, String nextPage) {
        super(new BorderLayout());
        this.wizard = wizard;
        this.previousPage = previousPage;
        m_nextPage = nextPage;
        title.setFont(title.getFont().deriveFont(Font.BOLD));
        JPanel header = new JPanel(new BorderLayout());
        header.add(title, BorderLayout.NORTH);
        header.add(description, BorderLayout.CENTER);
        header.add(waterMark, BorderLayout.EAST);
        add(header, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDescription(String text) {
        description.setInfoMessage(text);
    }

    public void setWaterMark(Icon image) {
        waterMark.setIcon(orBlank(image));
    }

    public void setUIPanel(JComponent panel) {
        if (ui != null) {
            center.remove(ui);
        }
        ui = panel;
        center.add(panel, BorderLayout.CENTER);
    }

    public void setPreviousButtonFlags(int flags) {
        previousFlags = flags;
        wizard.updateButtons(this);
    }

    public void setSkipButtonFlags(int flags) {
        skipFlags = flags;
        wizard.updateButtons(this);
    }

    public void setFinishButtonFlags(int flags) {
        finishFlags = flags;
        wizard.updateButtons(this);
    }

    /** Next goes to the next page id given to the constructor. */
    public String actOnNext() {
        return m_nextPage;
    }

    /** Back goes to the previous page id given to the constructor. */
    public String actOnPrevious() {
        return previousPage;
    }

    /** A page with no work of its own finishes by closing the wizard. */
    public void actOnFinish() {
        actOnCancel();
    }

    public void actOnCancel() {
        wizard.dispose();
    }

    public abstract void actOnHelp();

    /** The image, or a blank placeholder where the art is missing. */
    static Icon orBlank(Icon image) {
        if (image != null && image.getIconWidth() > 0) {
            return image;
        }
        return new ImageIcon(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB));
    }
}
