/*
 * Listens for views being shown; when the shown view is a content panel whose table is an MPIO
 * family or array view, it reloads that table's data and then repaints it, while other views and
 * hide events cause no action.
 */
package vrts.dmpprov.extension;

import vrts.dmpprov.extension.views.MPIOArrayView;
import vrts.dmpprov.extension.views.MPIOFamilyView;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.core.event.VIPViewAdapter;
import vrts.ob.gui.core.event.VIPViewEvent;
import vrts.vxvm.ce.gui.views.ContentPanel;

public class DMPViewEvent extends VIPViewAdapter
{


	/* (non-Javadoc)
	 * @see vrts.ob.gui.core.event.VIPViewAdapter#viewShown(vrts.ob.gui.core.event.VIPViewEvent)
	 */
	public final void viewShown(VIPViewEvent vpe) 
	{
		if (vpe.getView() instanceof ContentPanel) 
		{
			IView subView = ((ContentPanel)(vpe.getView())).getTableView();

			// fillData runs before refresh so the repaint shows the newly loaded rows.
			if (subView instanceof MPIOFamilyView) 
			{
				((MPIOFamilyView)subView).fillData();
				((MPIOFamilyView)subView).refresh();
			}
			else if (subView instanceof MPIOArrayView) 
			{
				((MPIOArrayView)subView).fillData();
				((MPIOArrayView)subView).refresh();
			}
		}
	}
	public void viewHidden(VIPViewEvent vpe) {}

}
