package vrts.onegui.vm.widgets;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.views.table.ObTableView;

/**
 * Stand-in for the console's base table view of the client library: its rows come from
 * makeRowVector of the selected object, its columns from the extension's customizing.
 */
public abstract class BaseTableView extends ObTableView {
	protected IData m_currentSelectedObject;

	public void refresh() {
		fill(m_currentSelectedObject, makeRowVector(m_currentSelectedObject));
	}

	protected abstract Vector makeRowVector(IData obj);

	/** True for a copy of a view shown in a second window; this console makes no copies. */
	public boolean getClone() {
		return false;
	}

	/** The object the view was made for. */
	public IData getOriginalObject() {
		return m_currentSelectedObject;
	}

	/** The view's title, shown above it by the client library's content panel. */
	public abstract String getTitle();
}
