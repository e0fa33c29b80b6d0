/*
 * Fills an MPIO path table: every row object in the customizer is wrapped as an MPIO path. Its
 * name, device status, primary flag and SCSI addressing numbers (port, path id, target, LUN) are
 * written as strings into seven column value maps. The columns are then appended, and the name
 * column gets a renderer, a width of 100 and default sorting. Empty strings display as "-".
 */
package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.gui.widgets.renderers.NameCellRenderer;

public class MPIOViewCustomizer implements ICustomize
{
    
    //Customizer columns
    private Vector vColumns = null;
    /**
     * Columns are built once per instance with localized headers; repeated update calls reuse the
     * same column objects and rebuild only the vColumns list.
     */
    private ObTableColumn pathNameCol =  new ObTableColumn(DMPExtCommon.resource.getString("NAME_COL_ID"));
    private ObTableColumn pathSatusCol = new ObTableColumn(DMPExtCommon.resource.getString("STATUS_COL_ID"));
    private ObTableColumn pathPreffCol = new ObTableColumn(DMPExtCommon.resource.getString("PRYM_COL_ID"));
    private ObTableColumn pathPortCol = new ObTableColumn(DMPExtCommon.resource.getString("PORT_COL_ID"));
    private ObTableColumn pathChanelCol= new ObTableColumn(DMPExtCommon.resource.getString("CHANEL_COL_ID"));
    private ObTableColumn pathTargetCol= new ObTableColumn(DMPExtCommon.resource.getString("TARGET_COL_ID"));
    private ObTableColumn pathLunCol= new ObTableColumn(DMPExtCommon.resource.getString("LUN_COL_ID"));
    
    //Renderer used for the names column
    private NameCellRenderer nameCellRenderer = new NameCellRenderer();

    /**
     * Constructor 
     *
     */
    public MPIOViewCustomizer()
    {
    }

    /**
     * udpate method fills the MPIO Path view table customizer with data
     */
    public final void update(IData data, Object other_info) 
    {
        ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
        Vector rowDataObjects = viewCust.getRowHeader();
        
		// Without row objects nothing is written and no column is added.
		if (rowDataObjects != null && rowDataObjects.size() > 0) 
		{
			//The check is needed for the case when there are columns added by others
			if(vColumns == null)
				vColumns = new Vector();
			else 
				vColumns.removeAllElements();
			
			
			// The order of these adds fixes the column order in the table.
			vColumns.addElement(pathNameCol);
			vColumns.addElement(pathSatusCol);
			vColumns.addElement(pathPreffCol);
			vColumns.addElement(pathPortCol);
			vColumns.addElement(pathChanelCol);
        	vColumns.addElement(pathTargetCol);
        	vColumns.addElement(pathLunCol);
			
			for (int ii = 0; ii < viewCust.getRowCount(); ii++) 
			{
				// Each row is taken by index from the row header, up to the customizer's row
				// count.
				IData data1 = (IData)rowDataObjects.elementAt(ii);
				if (data1 != null) 
				{
					String string_value = null;
					DmpProvMpio theMpioPath = null;
					
					//Wrap the row object as an MPIO path
					try
					{
						// A row that is not an MPIO path throws InvalidTypeException, which is
						// ignored, so theMpioPath stays null.
						theMpioPath = new DmpProvMpio(data1);
					}
					catch(InvalidTypeException e)
					{
			
					}
					
					// Such a row stops the update: rows before it keep their values, but no
					// columns get added.
					if(theMpioPath == null)
						return;
					
					//Name column
					string_value = checkForEmpty(theMpioPath.getName());
					if (pathNameCol != null) 
						pathNameCol.setValue(data1, string_value);			
					
					//Status column
					string_value = checkForEmpty(theMpioPath.getDevicestatusStr());
					if (pathSatusCol != null) 
						pathSatusCol.setValue(data1, string_value);			

					// The primary flag is a boolean, so it is mapped inline to the localized Yes
					// or No text.
					if(!theMpioPath.getPrimarypath())
						string_value = DMPExtCommon.resource.getString("NO_ID");
					else
						string_value = DMPExtCommon.resource.getString("YES_ID");
	
					string_value = checkForEmpty(string_value);
					if (pathPreffCol != null) 
						pathPreffCol.setValue(data1, string_value);			
							
					//Port column 
					string_value = checkForEmpty(new Integer(theMpioPath.getPort()).toString());
	                if (pathPortCol != null) 									
	                	pathPortCol.setValue(data1, string_value);

					//Channel column
					string_value = checkForEmpty(new Integer(theMpioPath.getScsipathid()).toString());
	                if (pathChanelCol != null) 									
	                	pathChanelCol.setValue(data1, string_value);

					//Target column
					string_value = checkForEmpty(new Integer(theMpioPath.getTargetid()).toString());
	                if (pathTargetCol != null) 									
	                	pathTargetCol.setValue(data1, string_value);

					// Numeric fields print as decimal, e.g. LUN 3 becomes "3"; the result is never
					// empty, so checkForEmpty leaves it as is.
					string_value = checkForEmpty(new Integer(theMpioPath.getLun()).toString());
	                if (pathLunCol != null) 									
	                	pathLunCol.setValue(data1, string_value);
				}
			}

			//Add new columns to the table view
			for(int iCount=0; iCount < vColumns.size(); iCount++)
				viewCust.addColumn((ObTableColumn)vColumns.elementAt(iCount));
				
			// The renderer and default sort are bound through the NAME_COL_ID text after the
			// columns are in the table.
			if (pathNameCol != null) 
			{
				//Associate name column with renderer and set default sort order on it
				pathNameCol.setPreferredWidth(100);
				pathNameCol.setWidth(100);			
				
				//set renderer
				viewCust.setColumnRenderer(DMPExtCommon.resource.getText("NAME_COL_ID"), nameCellRenderer);			
				viewCust.setDefaultSortColumn(DMPExtCommon.resource.getText("NAME_COL_ID"));	
			}
		}
    }
 
    /**
     *  helper method for converting a boolean values to Yes and No
     */
    private String booleanToYesNo(boolean value)
    {
    	// true maps to Yes and false to No, both taken from the resource bundle.
    	if(value == true)
    		return DMPExtCommon.resource.getText("YES_ID");
    	else
    		return DMPExtCommon.resource.getText("NO_ID");
    }


	/**
	 * helper method for setting values to "-" instead of blank
	 */
	private String checkForEmpty(String value)
	{
		// Only a zero-length string is replaced with "-"; all other text passes through.
		if(value.length() < 1)
		{
			return "-";
		}
		else
			return value;
	}

}
