package vrts.ob.gui.widgets.wizard;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

import vrts.onegui.vm.widgets.VInfoArea;

/**
 * Stand-in for the console's start and finish wizard page: a wizard page with a welcome message
 * and a side watermark image (with an overlay image drawn on it). Kind 1 is a start page, whose id
 * names the next page (Back off); kind 2 a finish page, whose id names the previous page (Next off).
 */
public abstract class DefaultSFWizardPage extends DefaultWizardPage {
    private final VInfoArea welcome = new VInfoArea("");
    private final JLabel overlay = new JLabel();

    public DefaultSFWizardPage(Wizard wizard, String pageId, int kind) {
        super(wizard, kind == 2 ? pageId : null, kind == 1 ? pageId : null);
        if (kind == 1) {
            previousFlags = 1;
        } else if (kind == 2) {
            nextFlags = 1;
        }
        JPanel side = new JPanel();
        side.setLayout(new OverlayLayout(side));
        side.add(overlay);
        side.add(waterMark);
        add(side, BorderLayout.WEST);
        center.add(welcome, BorderLayout.NORTH);
    }

    public void setWelcomeMsg(String text) {
        welcome.setInfoMessage(text);
    }

    public void setWatermarkOverlayImage(Icon image) {
        overlay.setIcon(orBlank(image));
    }
}
