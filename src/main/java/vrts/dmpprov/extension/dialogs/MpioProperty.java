/*
 * Builds a read-only general property page for a selected MPIO path. It shows the path's name with
 * an icon, its status, whether it is the primary path, its port, channel, target id and LUN, and
 * its load balancing policy. The constructor wraps the selected object, and buildUI reads every
 * value once into labels, so nothing here refreshes them later. The property framework reaches the
 * page through getTitle and getComponent, and onConfirm does nothing.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmImages;

/**
 * This is a General Property Page for an MPIO path object
 * 
 * @see IData
 * @see IPropertyPage
 */
public class MpioProperty extends VPanel implements IPropertyPage {

    private static final long serialVersionUID = 1L;
    private VLabel lblNameValue;
    private VLabel lblStatusValue;

    private VLabel lblPortNumValue;
    private VLabel lblTargetIdValue;
    private VLabel lblLunValue;
    private VLabel lblChannelValue;

    private VLabel lblPrefValue;

    /**
     * Typed view of the selected object; buildUI reads all displayed values from it.
     */
    private DmpProvMpio mPath;

    /**
     * Construct an object of property
     */
    public MpioProperty(IData selected) {
        try {
            mPath = new DmpProvMpio(selected);
        } catch (InvalidTypeException ex) {
            // ignore
        }
        buildUI();
    }

    private void buildUI() {

        String str = "-";
        lblNameValue = new VLabel(mPath.getName());
        lblStatusValue = new VLabel(mPath.getDevicestatusStr());

        // Starts as "-" but is replaced right away by the yes or no text, depending on whether the
        // path is primary.
        lblPrefValue = new VLabel(str);
        if (mPath.getPrimarypath() == true) {
            lblPrefValue.setText(DMPExtCommon.resource.getString("YES_ID"));
        } else {
            lblPrefValue.setText(DMPExtCommon.resource.getString("NO_ID"));
        }

        // Integer values are shown as plain decimal text, so a LUN of 3 shows as "3".
        str = (new Integer(mPath.getPort())).toString();
        lblPortNumValue = new VLabel(str);

        str = (new Integer(mPath.getScsipathid())).toString();
        // The channel row is filled from getScsipathid.
        lblChannelValue = new VLabel(str);

        str = (new Integer(mPath.getTargetid())).toString();
        lblTargetIdValue = new VLabel(str);

        str = (new Integer(mPath.getLun())).toString();
        lblLunValue = new VLabel(str);

        VLabel lblLoadBalanc = new VLabel();
        lblLoadBalanc.setText(mPath.getLoadbalancepolicyStr());

        final VContentPanel pnlMain = new VContentPanel();

        this.setLayout(new GridBagLayout());

        // Row counter. Each placed row takes i and then advances it, so the icon and the name
        // share row 0 because only the name's call increments it.
        int i = 0;

        ImageIcon mdIcon = VxVmImages.PATH_LARGE;
        VLabel lblIcon = new VLabel(null, mdIcon, SwingConstants.LEFT);
        pnlMain.add(lblIcon, new GridBagConstraints(0, i, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(6, 0, 3, 0), 0, 0));
        pnlMain.add(lblNameValue, new GridBagConstraints(1, i++, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0));
        // Separators span both columns, so they cut across caption and value alike.
        pnlMain.placeComponent(new VoSeparator(), 0, i++, 2, 1);

        VLabel lbl = new VLabel(DMPExtCommon.resource.getString("STATUS_ID"));
        pnlMain.placeComponentCaption(lbl, lblStatusValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        lbl = new VLabel(DMPExtCommon.resource.getString("PRYM_ID"));
        pnlMain.placeComponentCaption(lbl, lblPrefValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        // Separator
        pnlMain.placeComponent(new VoSeparator(), 0, i++, 2, 1);

        lbl = new VLabel(DMPExtCommon.resource.getString("PORT_NUM_ID"));
        pnlMain.placeComponentCaption(lbl, lblPortNumValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        lbl = new VLabel(DMPExtCommon.resource.getString("CHANNEL_ID"));
        pnlMain.placeComponentCaption(lbl, lblChannelValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        lbl = new VLabel(DMPExtCommon.resource.getString("TARGET_ID"));
        pnlMain.placeComponentCaption(lbl, lblTargetIdValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        lbl = new VLabel(DMPExtCommon.resource.getString("LUN_ID"));
        pnlMain.placeComponentCaption(lbl, lblLunValue, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        lbl = new VLabel(DMPExtCommon.resource.getString("BALANCE_ID"));
        pnlMain.placeComponentCaption(lbl, lblLoadBalanc, 0, i++, 1, 1, new Insets(6, 0, 6, 0));

        // The whole grid sits in one cell with a 10-pixel margin on every side.
        this.add(pnlMain, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10), 0, 0));
    }

    /**
     * Nothing to apply; this page is read-only.
     */
    public void onConfirm() {
    }

    /**
     * Return title for object
     * 
     * @return title string
     */
    public final String getTitle() {
        // Tab title under which the property framework lists this page.
        return DMPExtCommon.resource.getString("GENERAL_ID");
    }

    /**
     * Return this component
     * 
     * @return this
     */
    public final JComponent getComponent() {
        // The page is its own component, so the framework shows this panel directly.
        return this;
    }

}
