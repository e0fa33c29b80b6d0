package vrts.ob.gui.views.table;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.UpdateHandlerAdapter;

/**
 * Stand-in for the console's table customizer: the table model of a table view. Rows are header
 * objects, columns are ObTableColumns holding each row's text.
 */
public class ObTableViewCustomizer extends AbstractTableModel {
	private final Vector rows;
	private final Vector columns = new Vector();
	private final Vector handlers = new Vector();
	String sortColumn;

	public ObTableViewCustomizer(Vector rows) {
		this.rows = rows;
	}

	public Vector getRowHeader() {
		return rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columns.size();
	}

	public String getColumnName(int index) {
		return String.valueOf(getTableColumn(index).getHeaderValue());
	}

	public Object getValueAt(int row, int column) {
		return getTableColumn(column).values.get(rows.get(row));
	}

	/** The index of the column with this id, -1 when there is none. */
	public int getColumnIndex(String id) {
		for (int i = 0; i < columns.size(); i++)
			if (id.equals(getTableColumn(i).getIdentifier()))
				return i;
		return -1;
	}

	public ObTableColumn getTableColumn(int index) {
		return index >= 0 && index < columns.size() ? (ObTableColumn) columns.get(index) : null;
	}

	public void addColumn(ObTableColumn column) {
		columns.add(column);
	}

	public void removeColumn(ITableColumn column) {
		columns.remove(column);
	}

	public void setColumnRenderer(String id, TableCellRenderer renderer) {
		ObTableColumn column = getTableColumn(getColumnIndex(id));
		if (column != null)
			column.setCellRenderer(renderer);
	}

	public void setDefaultSortColumn(String id) {
		sortColumn = id;
	}

	public void addUpdateHandler(UpdateHandlerAdapter handler) {
		if (!handlers.contains(handler))
			handlers.add(handler);
	}

	/** True when one of the added update handlers says the notification should refresh the view. */
	boolean shouldUpdate(ChangeNotification notification, IView view) {
		for (int i = 0; i < handlers.size(); i++)
			if (((UpdateHandlerAdapter) handlers.get(i)).shouldUpdate(notification, view, this))
				return true;
		return false;
	}
}
