/*
 * Table view listing the DSM objects under an MPIO group node, with the same two-step pattern as
 * the array view. The first makeRowVector call stores the object and returns an empty list, and
 * fillData later builds the rows from it. The first DSM found is kept for client-extension
 * customization.
 */
package vrts.dmpprov.extension.views;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class MPIOFamilyView extends BaseTableView {

    protected IData object;
    protected IData selectedObject = null;


    public MPIOFamilyView() {		
    }

    public MPIOFamilyView(IData currentSelectedObject) {
    		m_currentSelectedObject = currentSelectedObject;		
    }

    public String getTitle() {
        return DMPExtCommon.resource.getText("Tab_MPIO_FAMILY");
    }
	
    public void fillData() {
        makeRowVector(selectedObject);
    }

     protected Vector makeRowVector(IData obj) {

    	if (this.getClone() == true)
    		obj = getOriginalObject();
    	
    	if (selectedObject == null) {
	    	selectedObject = obj;
	    	return new Vector();
        }
	
		// Any object that is not an MPIO group node yields null rather than an empty list.
		if (VxVmCommon.getTypeOfGenericGroup(obj) != 	VxVmCommon.MPIO_GROUP_NODE)
			return null;

		Vector objects = VmObjectFactory.getObjects(obj, "vrts_mpio_prov_dsm");
	    if ( (objects == null) || (objects.size() == 0))
			return objects;
		if (objects != null && objects.size() > 0 ) {
		   	object = (IData) objects.elementAt(0);
   		}

		return objects;
    }

	@Override
	protected void applyClientExtensionCustomization(IData obj) {
		if( object != null )
   			super.applyClientExtensionCustomization(object);
	}

	protected void fireObjectDoubleClickedEvent(int row) {}

    public String getID() {
        return "MPIOFamilyView";
    }
}
