package vrts.vxvm.ce.gui.widgets.renderers;

import javax.swing.table.DefaultTableCellRenderer;

import vrts.vxvm.ce.gui.util.VmCompareName;

/** Stand-in for the client library's name column renderer of the console's tables: shows the name of the cell's object. */
public class NameCellRenderer extends DefaultTableCellRenderer {
	protected void setValue(Object value) {
		setText(value == null ? "" : VmCompareName.nameOf(value));
	}
}
