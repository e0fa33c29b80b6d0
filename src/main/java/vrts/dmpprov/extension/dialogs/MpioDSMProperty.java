/*
 * Builds a read-only property page for one multipath DSM, showing its icon, its name and a
 * separator under them. The constructor wraps the given object as a DSM and then builds the UI.
 * The property framework uses the page through getTitle and getComponent.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.objects.DmpProvMpioDSM;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmImages;

/**
 * DMP MPIO DSM property page
 */
public class MpioDSMProperty extends VPanel implements IPropertyPage
{
    private static final long serialVersionUID = 1L;

    private VLabel lblNameValue;

    private DmpProvMpioDSM mDSM;
    
    /**
     * Constructor of dmp mpio DSM property page
     * @param im Designated DSM from outside
     */
    public MpioDSMProperty(IData im)
    {
        try
        {
            // On InvalidTypeException mDSM stays null. buildUI reads mDSM, so it must run
            // after this.
            mDSM = new DmpProvMpioDSM(im);
        } catch ( InvalidTypeException e  ) { }
        buildUI();
    }

    /**
     * UI builder
     */
    private void buildUI()
    {
        // The name is read once, at build time, and is not refreshed later.
        lblNameValue = new VLabel( mDSM.getName() );

        VContentPanel contentPanel = new VContentPanel();
        setLayout( new GridBagLayout() );
        // The icon uses row i and the name uses i++, so both sit on row 0, and the separator goes
        // to row 1 across both columns.
        int i = 0;
        
        // add name label
        ImageIcon 
        	icon = VxVmImages.FAMILY_LARGE;
        contentPanel.add( new VLabel( null, icon, JLabel.LEFT ),
	        	new GridBagConstraints( 0, i, 1, 1, 1.0, 1.0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
					new Insets(6, 0, 3, 0), 0, 0 ) );
	    contentPanel.add( lblNameValue,
	    	new GridBagConstraints( 1,
								i++,
									1,
								1,
								1.0,
								1.0,
								GridBagConstraints.NORTHWEST,
								GridBagConstraints.HORIZONTAL,
								new Insets(6, 0, 3, 0),
								0, 0));
	    contentPanel.placeComponent(new VoSeparator(),
					0,
					i++,
					2,
					1);

        // The content grid is placed in the page's own grid with a 10-pixel margin on each side.
        add(contentPanel,
        	new GridBagConstraints( 0, 0, 1, 1, 1.0, 1.0,
        						GridBagConstraints.NORTHWEST,
        						GridBagConstraints.HORIZONTAL,
        						new Insets( 10, 10, 10, 10 ),
        						0, 0));
    }

    /**
     * The page only displays values, so confirming has nothing to apply.
     */
    public final void onConfirm() { }

    public final String getTitle()
    {
        return DMPExtCommon.resource.getString( "GENERAL_ID" );
    }

    /**
     * The page itself is the component the property framework places.
     */
    public final JComponent getComponent()
    {
        return this;
    }

}
