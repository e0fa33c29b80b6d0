/*
 * Table view listing the arrays under an MPIO DSM object. The first makeRowVector call only
 * records the object and yields no rows. fillData later repeats the call with that stored object,
 * which then returns the array objects resolved through the object's parent container. The first
 * array returned is kept for client-extension customization.
 */
package vrts.dmpprov.extension.views;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.widgets.BaseTableView;

public class MPIOArrayView extends BaseTableView {

    protected IData object;
    protected IData selectedObject = null;


    public MPIOArrayView() {		
    }

    public MPIOArrayView(IData currentSelectedObject) {
    		m_currentSelectedObject = currentSelectedObject; 	    
    }

    public String getTitle() {
        return DMPExtCommon.resource.getText("Tab_MPIO_ARRAY");
    }
	
    public void fillData() {
        makeRowVector(selectedObject);
    }

    protected Vector makeRowVector(IData obj) {

    	// A cloned view builds its rows from the original object rather than the one passed in.
    	if (this.getClone() == true)
    		obj = getOriginalObject();
    	
    	if (selectedObject == null) {
	    	selectedObject = obj;
	    	return new Vector();
        }

	    IContainer container = obj.getParentContainer();
	    Vector properties = new Vector();
	    Vector objects = new Vector();

		// Objects of any other type give an empty list, and a lookup error is swallowed, also
		// leaving the list empty.
		if (obj.isA("vrts_mpio_prov_dsm")) {
	    	try {
	    		properties = obj.getChildren("vrts_mpio_prov_array");
				if(properties == null) return objects;
				objects = container.getObjects(properties);
	    	} catch (XError e1) {		
	    	
   			}
		}
	
		if (objects.size() == 0 ) 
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
        return "MPIOArrayView";
    }
}
