/*
 * Fills an MPIO array summary table: each row object in the table customizer is wrapped as an
 * array, and ten display strings (name, status, type, policy settings, counts and a yes/no SCSI-3
 * flag) are written into per-column value maps. The ten columns are then appended, and the name
 * column gets a renderer and becomes the default sort column. Empty strings show as "-" and
 * integer flags become localized Yes/No text.
 */
package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.gui.widgets.renderers.NameCellRenderer;

public class MPIOArrayViewCustomizer implements ICustomize
{
    
    //Array Summary Columns
	private Vector vColumns = null;
    /**
     * Each column is created once per customizer instance with a localized header; the name
     * column's header comes from NAME_COL_ID, the key also used after the loop to attach the
     * renderer and default sort.
     */
    private ObTableColumn arrayNameCol =  new ObTableColumn(DMPExtCommon.resource.getString("NAME_COL_ID"));
    private ObTableColumn arraySatusCol = new ObTableColumn(DMPExtCommon.resource.getString("STATUS_COL_ID"));
    private ObTableColumn arrayTypeCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_TYPE_COL_ID"));
    private ObTableColumn arrayLoadbalancepolicyCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_Loadbalancepolicy_COL_ID"));
    private ObTableColumn arrayDeviceNumCol = new ObTableColumn(DMPExtCommon.resource.getString("DEVICES_NUM_COL_ID"));
    private ObTableColumn arrayTestpathretrycountCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_Testpathretrycount_COL_ID"));
    private ObTableColumn arrayScsicmdtimeoutCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_Scsicmdtimeout_COL_ID"));
    private ObTableColumn arrayKernelsleeptimeCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_Kernelsleeptime_COL_ID"));
    private ObTableColumn arrayFailoverretrycountCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAY_Failoverretrycount_COL_ID"));
    private ObTableColumn arrayScsi3persistencesupport = new ObTableColumn(DMPExtCommon.resource.getString("SCSI_PERSIST_RESERVATION"));
    
    //Array view renderer used for the names column
    private NameCellRenderer nameCellRenderer = new NameCellRenderer();

    /**
     * Constructor 
     *
     */
    public MPIOArrayViewCustomizer()
    {
    }

    /**
     * update method fills the MPIO Array view table customizer with data
     */
    public final void update(IData data, Object other_info) 
    {
        ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
        Vector rowDataObjects = viewCust.getRowHeader();
        
		// A missing or empty row header leaves the table untouched: no values are written and no
		// columns are added.
		if (rowDataObjects != null && rowDataObjects.size() > 0) 
		{


	    	//The check is needed for the case when there are columns added by others
			if(vColumns == null)
				vColumns = new Vector();
			else 
				vColumns.removeAllElements();
			
			// The order of these adds is the left-to-right order in which the columns are appended
			// to the table at the end of update.
			vColumns.addElement(arrayNameCol);
			vColumns.addElement(arraySatusCol);
			vColumns.addElement(arrayTypeCol);
			vColumns.addElement(arrayLoadbalancepolicyCol);
			vColumns.addElement(arrayDeviceNumCol);
			vColumns.addElement(arrayTestpathretrycountCol);
			vColumns.addElement(arrayScsicmdtimeoutCol);
			vColumns.addElement(arrayKernelsleeptimeCol);
			vColumns.addElement(arrayFailoverretrycountCol);
			vColumns.addElement(arrayScsi3persistencesupport);
		    
			// Rows are walked up to the customizer's row count and looked up by index in the row
			// header, so the two are expected to agree.
			for (int ii = 0; ii < viewCust.getRowCount(); ii++) 
			{
				IData data1 = (IData)rowDataObjects.elementAt(ii);
				if (data1 != null) 
				{
					String string_value = null;
					DmpProvMpioArray theArray = null;
					try
					{
						// Wrapping throws InvalidTypeException when the row is not an MPIO array;
						// the exception is swallowed and theArray stays null.
						theArray = new DmpProvMpioArray(data1);
					}
					catch(InvalidTypeException e)
					{
						
					}
					
					// A row that fails to wrap ends the whole update at once, so earlier rows keep
					// their values but no column is added and no renderer is set.
					if(theArray == null)
						return;
					//Name column
					string_value = checkForEmpty(theArray.getName());
					if (arrayNameCol != null) 
						arrayNameCol.setValue(data1, string_value);			

					//Status column
					string_value = checkForEmpty(theArray.getStateStr());
					if (arraySatusCol != null) 
						arraySatusCol.setValue(data1, string_value);			
					
					//Type column 
					string_value = checkForEmpty(theArray.getArraytypeStr());
					if (arrayTypeCol != null) 
						arrayTypeCol.setValue(data1, string_value);			
	
					//Load balance policy column
					string_value = checkForEmpty(theArray.getLoadbalancepolicyStr());
					if (arrayLoadbalancepolicyCol != null) 
						arrayLoadbalancepolicyCol.setValue(data1, string_value);			

					//Number of devices column
					string_value = checkForEmpty(new Integer(theArray.getDisksNumber()).toString());
	                if (arrayDeviceNumCol != null) 									
	                	arrayDeviceNumCol.setValue(data1, string_value);

					// Integer getters are turned into decimal text, e.g. 5 becomes "5"; that text
					// is never empty, so checkForEmpty passes it through unchanged.
					string_value = checkForEmpty(new Integer(theArray.getTestpathretrycount()).toString());
	                if (arrayTestpathretrycountCol != null) 									
	                	arrayTestpathretrycountCol.setValue(data1, string_value);

					string_value = checkForEmpty(new Integer(theArray.getScsicmdtimeout()).toString());
	                if (arrayScsicmdtimeoutCol != null) 									
	                	arrayScsicmdtimeoutCol.setValue(data1, string_value);

					string_value = checkForEmpty(new Integer(theArray.getKernelsleeptime()).toString());
	                if (arrayKernelsleeptimeCol != null) 									
	                	arrayKernelsleeptimeCol.setValue(data1, string_value);

					string_value = checkForEmpty(new Integer(theArray.getFailoverretrycount()).toString());
	                if (arrayFailoverretrycountCol != null) 									
	                	arrayFailoverretrycountCol.setValue(data1, string_value);
				                	
					// The SCSI-3 support value is an int; intToYesNo maps 0 to No and any other
					// value, e.g. 1 or -1, to Yes.
					string_value = checkForEmpty(intToYesNo(theArray.isScsi3persistencesupport()));
	                if (arrayScsi3persistencesupport != null) 									
	                	arrayScsi3persistencesupport.setValue(data1, string_value);
				}
			}
			
            //Add new columns to the table view
        	for(int iCount=0; iCount < vColumns.size(); iCount++)
        		viewCust.addColumn((ObTableColumn)vColumns.elementAt(iCount));
			
			// Width, renderer and default sort are set after the columns are in the table; the
			// renderer and sort column are looked up by the NAME_COL_ID header text.
			if (arrayNameCol != null) 
			{
				//Associate name column with renderer and set default sort order on it
				arrayNameCol.setPreferredWidth(100);
				arrayNameCol.setWidth(100);			
				
				//set renderer
				viewCust.setColumnRenderer(DMPExtCommon.resource.getText("NAME_COL_ID"), nameCellRenderer);			
				viewCust.setDefaultSortColumn(DMPExtCommon.resource.getText("NAME_COL_ID"));	
			}
		}
    }
    
    /**
     *  helper method for converting an int value to Yes or No
     */
    private String intToYesNo(int value)
    {
    	// Only exactly zero means No; both answers come from the extension's resource bundle.
    	if(value == 0)
    		return DMPExtCommon.resource.getText("NO_ID");
    	else
    		return DMPExtCommon.resource.getText("YES_ID");
    }

	/**
	 * helper method for setting values to "-" instead of blank
	 */
	private String checkForEmpty(String value)
	{
		// A zero-length string becomes "-" so blank cells show a placeholder; any other string,
		// including one made of spaces, is returned unchanged.
		if(value.length() < 1)
		{
			return "-";
		}
		else
			return value;
	}
 
}
