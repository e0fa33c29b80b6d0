/*
 * Builds a read-only property page that shows one multipath array. The constructor wraps the given
 * object as an array and then builds the layout from its values. The layout is a single grid that
 * holds an icon and name header, the array type, five settings, the disk count and a scrollable,
 * sorted list of the array's disks. The property framework uses the page through getTitle and
 * getComponent, and onConfirm does nothing.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.property.IPropertyPage;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VScrollPane;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.util.Bug;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.ImageList;

/**
 * DMP MPIO array property page
 */
public class MpioArrayProperty extends VPanel implements IPropertyPage
{
    private static final long serialVersionUID = 1L;

    private VLabel lblNameValue;
    private VLabel lblTypeValue;
    private VLabel lblDeviceNumValue;
    private VLabel lblTestpathretrycountValue;
    private VLabel lblScsicmdtimeoutValue;
    private VLabel lblKernelsleeptimeValue;
    private VLabel lblFailoverretrycountValue;
    private VLabel lblLoadbalancepolicyValue;

    private ImageList infoList = new ImageList(1);
        
    private DmpProvMpioArray mArray;
    
    /**
     * Constructor of dmp mpio array property page
     * @param im Designated array from outside
     */
    public MpioArrayProperty(IData im)
    {
        try
        {
            // On InvalidTypeException mArray stays null. buildUI reads mArray, so it must run
            // after this.
            mArray = new DmpProvMpioArray(im);
        } catch ( InvalidTypeException e  ) { }
        buildUI();
    }

    private void buildUI()
    {
        // All values are read once, at build time; the page does not refresh them later.
        lblNameValue = new VLabel( mArray.getName() );
        lblTypeValue = new VLabel( mArray.getArraytypeStr() );
        lblTestpathretrycountValue =
            new VLabel( new Integer( mArray.getTestpathretrycount() ).toString() );
        lblScsicmdtimeoutValue =
            new VLabel( new Integer( mArray.getScsicmdtimeout() ).toString() );
        lblKernelsleeptimeValue =
            new VLabel( new Integer( mArray.getKernelsleeptime() ).toString() );
        lblFailoverretrycountValue =
            new VLabel( new Integer( mArray.getFailoverretrycount() ).toString() );
        String sBalance = mArray.getLoadbalancepolicyStr( );
        lblLoadbalancepolicyValue = new VLabel( sBalance );

        // The count comes from the array itself, not from the size of the disk list shown below.
        lblDeviceNumValue = new VLabel( new Integer( mArray.getDisksNumber() ).toString() );

        VContentPanel contentPanel = new VContentPanel();
        setLayout( new GridBagLayout() );
        // i is the next grid row, and each placement that uses i++ moves down one row. The icon
        // and the name share row 0 because only the name advances i. The rows then run: separator
        // 1, type 2, separator 3, the five settings 4 to 8, separator 9, device count 10 and disk
        // list 11.
        int i=0;
        
        ImageIcon 
        	icon = VxVmImages.ARRAY_LARGE;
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
        // Writes the array type to the debug log while the page is built.
        Bug.log("+++ type = " + mArray.getArraytypeStr());
        contentPanel.placeComponentCaption(new VLabel(
        		DMPExtCommon.resource.getString( "Type_ID" )),
                        	 lblTypeValue,
                        	 0, i++, 1, 1,
                        	 new Insets(6,0,6,0));
        contentPanel.placeComponent(new VoSeparator(),
					0,
					i++,
					2,
					1);
        contentPanel.placeComponentCaption(new VLabel(
        	DMPExtCommon.resource.getString( "Mpio_Testpathretrycount_TITLE" )),
                        	 lblTestpathretrycountValue,
                        	 0, i++, 1, 1,
		                     new Insets(6,0,6,0));
        contentPanel.placeComponentCaption(new VLabel(
		        	DMPExtCommon.resource.getString( "Mpio_Scsicmdtimeout_TITLE" )),
		                     lblScsicmdtimeoutValue,
		                     0, i++, 1, 1,
		                     new Insets(6,0,6,0));
        contentPanel.placeComponentCaption(new VLabel(
        	DMPExtCommon.resource.getString( "Mpio_Kernelsleeptime_TITLE" )),
                        	 lblKernelsleeptimeValue,
						    0, i++, 1, 1,
						    new Insets(6,0,6,0));
        contentPanel.placeComponentCaption(new VLabel(
        	DMPExtCommon.resource.getString( "Mpio_Failoverretrycount_TITLE" )),
                        	 lblFailoverretrycountValue,
						    0, i++, 1, 1,
						    new Insets(6,0,6,0));
        contentPanel.placeComponentCaption(new VLabel(
        	DMPExtCommon.resource.getString( "BALANCE_ID" )),
                        	 lblLoadbalancepolicyValue,
						    0, i++, 1, 1,
						    new Insets(6,0,6,0));

        contentPanel.placeComponent(new VoSeparator(),
			    					0,
			    					i++,
			    					2,
			    					1);
        contentPanel.placeComponentCaption(new VLabel(
        	DMPExtCommon.resource.getString( "DEVICE_NUM_ID" )),
                        	 lblDeviceNumValue,
						    0, i++, 1, 1,
						    new Insets(6,0,6,0));
        // The disks returned by the array fill the image list, which is sorted and cannot take
        // focus.
        Vector diskList = mArray.getDisks();
        // Create list of disks of the array
        infoList.setSortEnabled(true);
        infoList.setBorder(new EmptyBorder(0, 4, 0, 0));
        infoList.setListEnabled( true );
        infoList.updateList(diskList);
        // Four visible rows fix the list height, so longer disk lists scroll inside the scroll
        // pane instead of stretching the page.
        infoList.setVisibleRowCount(4);
        infoList.setFocusable(false);

        // Create the scrollable Panel
        VScrollPane viewScroll = new VScrollPane(VScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                            VScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        viewScroll.getViewport().add(infoList);
        contentPanel.add(viewScroll,
        	new GridBagConstraints( 0,
    							i++,
   								1,
    							1,
    							1.0,
    							1.0,
    							GridBagConstraints.NORTHWEST,
    							GridBagConstraints.HORIZONTAL,
    							new Insets(6, 0, 6, 0),
    							0, 0));
        // The content grid sits in the page's own grid with a 10-pixel margin on each side.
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
    public void onConfirm() { }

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
