package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.dmpprov.interfaces.objects.DmpProvMpioDSM;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.table.ObTableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.gui.widgets.renderers.NameCellRenderer;

/**
 * Builds the MPIO family (DSM) summary table: name, status, array count and persistence support,
 * with the name column used as the default sort.
 */
public class MPIOFamilyViewCustomizer implements ICustomize
{
    
    //Family Summary Columns
	private Vector vColumns = null;
    private ObTableColumn familyNameCol =  new ObTableColumn(DMPExtCommon.resource.getString("NAME_COL_ID"));
    private ObTableColumn familySatusCol = new ObTableColumn(DMPExtCommon.resource.getString("STATUS_COL_ID"));
    private ObTableColumn familyArrayNumCol = new ObTableColumn(DMPExtCommon.resource.getString("ARRAYS_NUM_COL_ID"));
    private ObTableColumn familyScsi3persistencesupport = new ObTableColumn(DMPExtCommon.resource.getString("SCSI_PERSIST_RESERVATION"));

    //Renderer used for the names column
    private NameCellRenderer nameCellRenderer = new NameCellRenderer();

    /**
     * Constructor 
     *
     */
    public MPIOFamilyViewCustomizer()
    {
    }

    /**
     * update method fills the MPIO family view table customizer with data
     */
    public final void update(IData data, Object other_info) 
    {
        ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
        Vector rowDataObjects = viewCust.getRowHeader();
        
		if (rowDataObjects != null && rowDataObjects.size() > 0) 
		{
			//The check is needed for the case when there are columns added by others
			if(vColumns == null)
				vColumns = new Vector();
			else 
				vColumns.removeAllElements();
			
			// The order of this vector is the order in which the columns appear in the table.
			vColumns.addElement(familyNameCol);
			vColumns.addElement(familySatusCol);
			vColumns.addElement(familyArrayNumCol);
			vColumns.addElement(familyScsi3persistencesupport);
			
			// Assumes the table's row count does not exceed the row header vector's size.
			for (int ii = 0; ii < viewCust.getRowCount(); ii++) 
			{
				IData data1 = (IData)rowDataObjects.elementAt(ii);
				if (data1 != null) 
				{
					String string_value = null;
					DmpProvMpioDSM theFamily = null;


					try
					{
						// A row that is not a DSM throws InvalidTypeException here, leaving
						// theFamily null.
						theFamily = new DmpProvMpioDSM(data1);
					}
					catch(InvalidTypeException e)
					{
						
					}
					
					// One unwrappable row ends the update. Earlier rows keep their cells, but no
					// columns are added.
					if(theFamily == null)
						return;
					
					//Name column
					string_value = checkForEmpty(theFamily.getName());
					if (familyNameCol != null) 
					{
						familyNameCol.setValue(data1, string_value);			
					}
						
					//Status column
					string_value = checkForEmpty(theFamily.getStateStr());
					if (familySatusCol != null) 
						familySatusCol.setValue(data1, string_value);			
					
					//Number of arrays column 
					string_value = checkForEmpty(new Integer(theFamily.getNumberarrays()).toString());
					if (familyArrayNumCol != null) 
						familyArrayNumCol.setValue(data1, string_value);			
	
					// The SCSI persistent reservation column is filled from
					// isRegistrypersistenceaa. 0 shows No, and any other value shows Yes.
					string_value = checkForEmpty(intToYesNo(theFamily.isRegistrypersistenceaa()));
					if (familyScsi3persistencesupport != null) 
						familyScsi3persistencesupport.setValue(data1, string_value);			
				}
			}
	
			//Add new columns to the table view
			for(int iCount=0; iCount < vColumns.size(); iCount++)
				viewCust.addColumn((ObTableColumn)vColumns.elementAt(iCount));

			if (familyNameCol != null) 
			{
				//Associate name column with renderer and set default sort order on it
				familyNameCol.setPreferredWidth(100);
				familyNameCol.setWidth(100);			
			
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
    	// Only 0 maps to No. Every nonzero value maps to Yes.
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
		// value must not be null. An empty string becomes "-".
		if(value.length() < 1)
		{
			return "-";
		}
		else
			return value;
	}

    
}
