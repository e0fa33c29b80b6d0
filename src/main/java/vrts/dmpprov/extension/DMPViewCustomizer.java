package vrts.dmpprov.extension;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import vrts.common.ui.frame.VBaseFrame;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.MultiSelectCustomizerAdapter;
import vrts.ob.gui.views.table.ITableColumn;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.configtasks.VmColumnSettingDialog;
import vrts.vxvm.util.objects2.VmObject;

/**
 * JDMP extension. This class performs operations common to array, family and paths
 * detailed, list and tables views
 */

public class DMPViewCustomizer extends MultiSelectCustomizerAdapter implements  ActionListener
{  
	
	/**
	 * Static and shared by all instances. Each constructor call overwrites it, so getView returns
	 * the view of the most recently constructed customizer.
	 */
	private static IView view = null;
	private IData dataObject = null;
	private DMPUpdateHandler updateHandler = new DMPUpdateHandler();
	/**
	 * constructor
	 */
	public DMPViewCustomizer(IView cview)
	{
		view = cview;	
	}
	
	/**
	 * update function - fills in the dataObject this customizer is being called on,
	 * delegates to the customizer matching the object type and
	 * adds a column updateHandler
	 */
	public final void update(IData data, Object other_info)
	{
		dataObject = data;

		// Only table view customizers are handled. Any other caller still has dataObject stored
		// for actionPerformed.
		if ( !( other_info instanceof vrts.ob.gui.views.table.ObTableViewCustomizer) )
			return;

		// Stays -1 unless dataObject is a generic group. It is compared with MPIO_GROUP_NODE to
		// pick the family customizer.
		int ObjectType = -1;
		if (VxVmCommon.isGenericGroup(dataObject)) {
			ObjectType = VxVmCommon.getTypeOfGenericGroup(dataObject);
		}

		ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
		Vector rowDataObjects = viewCust.getRowHeader();

		if (rowDataObjects != null && rowDataObjects.size() > 0) {
			// Whenever a new selection is made the following call resets dataObject to the first item in the table. 
			dataObject = (IData)rowDataObjects.elementAt(0);

			// Every column is removed (first = 0) before a sub-customizer adds its own, so columns
			// from the previous selection do not pile up.
			removeAllAddedColumns(0, dataObject, other_info);

			// Paths detaied view
			if ( dataObject.isA("vrts_dmp_prov_path"))
			{
				new PathViewCustomizer().update(dataObject, other_info);
			}
			else if( dataObject.isA("vrts_mpio_prov_dsm") || (ObjectType == VxVmCommon.MPIO_GROUP_NODE))
			{
				new MPIOFamilyViewCustomizer().update(dataObject, other_info);
			}

			// A plain if, not else-if, so the array check runs whatever the path/family branch
			// did.
			if( dataObject.isA("vrts_mpio_prov_array"))
				new MPIOArrayViewCustomizer().update(dataObject, other_info);

			// Every row type other than an MPIO path, arrays and families included, also goes
			// through super.update.
			if( dataObject.isA("vrts_mpio_prov_path"))
				new MPIOViewCustomizer().update(dataObject, other_info);
			else
				super.update(dataObject, other_info);

			// Added on each update that has rows, after the columns are rebuilt.
			viewCust.addUpdateHandler(updateHandler);
		}
	}

	/**
	 * actionPerformed - defined to perform column setting
	 */
	public final void actionPerformed(ActionEvent e) 
	{
		// Matched against localized text. Uses the dataObject stored by the last update: the first
		// table row, or the passed data if there were no rows.
		if(e.getActionCommand().equals(DMPExtCommon.resource.getText("COLUMNS_SETTING_ID"))) 
		{
			VmObject dataObj = new VmObject(dataObject);
			VBaseFrame vFrame = (VBaseFrame)Environment.getParentFrame();
			VmColumnSettingDialog dialog = new VmColumnSettingDialog(vFrame, dataObj);
			dialog.setVisible(true);
		}
	}

	/**
	 * removeColumnInTable - remove the specified column from the table
	 * @param String id - name of the column
	 * @param other_info - ObTableViewCustomizer
	 */
	final void removeColumnInTable(String id, Object other_info) 
	{	
		ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
		// -1 means no column has this id, and nothing is removed.
		int columnIndex = viewCust.getColumnIndex(id);
		if (columnIndex != -1) 
		{
			ITableColumn column = viewCust.getTableColumn(columnIndex);
			if (column != null)
				viewCust.removeColumn(column);
		}
	}
	
	/**
	 * helper method : removes from the table all the columns after index first
	 */
	private void removeAllAddedColumns(int first, IData data, Object other_info) 
	{
		ObTableViewCustomizer viewCust = (ObTableViewCustomizer)other_info;
		int columns = viewCust.getColumnCount();

		// Removes from the last column down, so removing one does not shift the indices still to
		// be visited. With 5 columns and first = 0, indices 4, 3, 2, 1, 0 are removed.
		for (int ii = columns; ii > first; ii--) 
		{
			ITableColumn column = viewCust.getTableColumn(ii - 1);
			if (column != null)
				viewCust.removeColumn(column);
		}

	}
	
	/**
	 * get View - accessor for the private field view;
	 */
	public static IView getView(){
		return view;
	}
}
