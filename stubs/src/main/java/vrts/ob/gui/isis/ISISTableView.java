package vrts.ob.gui.isis;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.views.table.ObTableView;

/** Stand-in for the console's default table view: the children of the selected object. */
public class ISISTableView extends ObTableView {
	private final IData object;

	public ISISTableView(IData object) {
		this.object = object;
	}

	public void refresh() {
		fill(object, ISISUtility.getChildren(object));
	}
}
