/*
 * Builds a read-only General property page for one DMP path. The constructor wraps the IData in a
 * DmpProvPath, and buildUI turns the path's name, state, device count, port, target id, LUN, path
 * id and preferred flag into labels laid out as caption and value rows in a VContentPanel. Values
 * are read once, so the page shows them as they were at construction. The page hands itself out as
 * its component, and onConfirm does nothing.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.vxvm.ce.VxVmImages;

public class DMPProperty
	extends VPanel
	implements IPropertyPage {

    private static final long serialVersionUID = 1L;
    private VLabel lblNameValue;
    private VLabel lblStatusValue;
    private VLabel lblDeviceNumValue;
    private VLabel lblPortNumValue;
    private VLabel lblTargetIdValue;
    private VLabel lblLunValue;
    private VLabel lblChannelValue;
    private VLabel lblPrefValue;

    /**
     * Read only during buildUI; nothing refreshes the labels afterwards.
     */
    private DmpProvPath mPath;

    public DMPProperty(IData uoData) {
        mPath = new DmpProvPath(uoData);

        buildUI();
    }

    private void buildUI() {
        // Each value label is built from the getter's toString, so the label shows the provider
        // value as it is, without formatting.
        lblNameValue = new VLabel(mPath.getName().toString());
        lblStatusValue = new VLabel(DMPExtCommon.resource.getString("HELTHY_ID"));
        lblDeviceNumValue = new VLabel(mPath.getNumofdevs().toString());
        lblPortNumValue = new VLabel(mPath.getPort().toString());
        lblTargetIdValue = new VLabel(mPath.getTargetid().toString());
        lblLunValue = new VLabel(mPath.getLun().toString());
        // The Channel row shows the path id.
        lblChannelValue = new VLabel(mPath.getPathid().toString());
        // Defaults to the localized Yes and switches to No only when getIspreferred is false.
        String isPreffered = DMPExtCommon.resource.getString("YES_ID");
        if (!mPath.getIspreferred().booleanValue()) {
            isPreffered = DMPExtCommon.resource.getString("NO_ID");
        }
        lblPrefValue = new VLabel(isPreffered);

        VContentPanel cp = new VContentPanel();
        this.setLayout( new GridBagLayout() );
        // Incremented once per placed row, so inserting a row moves every row below it down.
        int row = 0;

        // Icon and label for name.
        ImageIcon icon = VxVmImages.PATH_LARGE;
        // The icon and the name share row 0; only the name's add advances row, which keeps them
        // side by side.
        cp.add( new VLabel(null, icon, VLabel.LEFT),
            new GridBagConstraints(0, row, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0) );
        cp.add( lblNameValue,
            new GridBagConstraints(1, row++, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 3, 0), 0, 0) );
        cp.placeComponent( new VoSeparator(), 0, row++, 2, 1 );


        // status.
        VLabel lblStatus = new VLabel(DMPExtCommon.resource.getString("STATUS_ID"));
        // A state of 0 keeps the healthy text set earlier; any other value replaces it with the
        // not-healthy text.
        if (mPath.getState().intValue() == 0) {}
        else {
            lblStatusValue.setText(DMPExtCommon.resource.getString("NOTHELTHY_ID"));
        }
        cp.placeComponentCaption(lblStatus, lblStatusValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // device number
        VLabel lblDevicenumLabel = new VLabel(DMPExtCommon.resource.getString("DEVICE_NUM_ID"));
        cp.placeComponentCaption(lblDevicenumLabel, lblDeviceNumValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // horizontal line
        cp.placeComponent( new VoSeparator(), 0, row++, 2, 1 );
        
        // display other properties.
        // portnumber
        VLabel lblPortnumV = new VLabel(DMPExtCommon.resource.getString("PORT_NUM_ID"));
        cp.placeComponentCaption( lblPortnumV, lblPortNumValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // target id
        VLabel targetidL = new VLabel(DMPExtCommon.resource.getString("TARGET_ID"));
        cp.placeComponentCaption( targetidL, lblTargetIdValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // lun
        VLabel llunL = new VLabel(DMPExtCommon.resource.getString("LUN_ID"));
        cp.placeComponentCaption( llunL, lblLunValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // channel id
        VLabel lchannelL = new VLabel(DMPExtCommon.resource.getString("CHANNEL_ID"));
        cp.placeComponentCaption( lchannelL, lblChannelValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );

        // preffered
        VLabel lprefferedL = new VLabel(DMPExtCommon.resource.getString("PREFF_ID"));
        cp.placeComponentCaption( lprefferedL, lblPrefValue, 0, row++, 1, 1, new Insets(6, 0, 6, 0) );      
        // The whole content panel goes in a single grid cell with 10-pixel insets, anchored
        // top-left and stretched horizontally.
        this.add(
            cp,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(10, 10, 10, 10),
                0,
                0));
    }

    /**
     * The page is read-only, so there is nothing to apply on confirm.
     */
    public final void onConfirm() {
    }

    /**
     * This method returns the title of the page, which will fill the
     * properties dialog tab title
     */
    public final String getTitle() {
        return DMPExtCommon.resource.getString("GENERAL_ID");
    }

    /**
     * This method returns the actual GUI component that will be placed
     * in a properties dialog
     */
    public final JComponent getComponent() {
        return this;
    }
}
