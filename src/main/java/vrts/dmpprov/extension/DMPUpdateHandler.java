package vrts.dmpprov.extension;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.ci.dom.notify.EventTreeModel;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.UpdateHandlerAdapter;
import vrts.ob.gui.views.table.ObTableView;

/**
 * This class implements IUpdate interface. This class will tell if the table view should update the view or not. 
 */
class DMPUpdateHandler extends UpdateHandlerAdapter 
{
    /*
     * Returns true if table view needs to refresh the view.
     * Since for Array and family view will be updated on add/remove of subnodes.
     * @see vrts.ob.gui.extension.UpdateHandlerAdapter#shouldUpdate(vrts.ob.ci.dom.notify.ChangeNotification, vrts.ob.gui.core.IView, java.lang.Object)
     */
    public boolean shouldUpdate(ChangeNotification change_notification , IView view , Object other_info) 
    {
    	// A null notification never triggers a refresh.
    	if (change_notification == null)
    		return false;
        // Only table views are refreshed from here. Every other view type falls through to false.
        if (view instanceof ObTableView) 
        {
        	IContainer parentContainer = change_notification.getParentContainer();
        	String notification = change_notification.getNotificationId();
        	
        	if(parentContainer == null)
        		return false;
        	
        	// Deleting, adding or changing data under the parent container refreshes the table, as
        	// does the fs_nt data change event. The first match returns true, so the order of
        	// checks does not matter.
        	if (EventTreeModel.eventMatch(parentContainer, notification, "event.vrts.dom.object.vrts_vxvm.object.delete"))
        		return true;
        	
        	if (EventTreeModel.eventMatch(parentContainer, notification, "event.vrts.dom.object.vrts_vxvm.object.add"))
        		return true;
        	
        	if (EventTreeModel.eventMatch(parentContainer, notification, "event.vrts.dom.object.vrts_vxvm.data.change"))
        		return true;
        	
        	if (EventTreeModel.eventMatch(parentContainer, notification, "event.vrts.dom.object.vrts_fs_nt.data.change"))
        		return true;

        }
        // Reached for non-table views and for events that match none of the checked ids.
        return false;
    }
}
