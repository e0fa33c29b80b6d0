package vrts.vxvm.ce.gui.widgets;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/** Stand-in for the client library's table of paths and their weights; only the weights are editable. */
public class PathWeightTable extends JPanel {
	private final JTable table;

	public PathWeightTable() {
		super(new BorderLayout());
		DefaultTableModel model = new DefaultTableModel(new Object[] { "Path", "Weight" }, 0) {
			public boolean isCellEditable(int row, int column) {
				return column == 1;
			}
		};
		table = new JTable(model);
		table.getTableHeader().setReorderingAllowed(false);
		add(new JScrollPane(table), BorderLayout.CENTER);
	}

	/** The table; its model is a DefaultTableModel with the columns "Path" and "Weight". */
	public JTable getTable() {
		return table;
	}

	/** Commits a weight still being edited into the model. */
	public void stopCellEditing() {
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
	}
}
