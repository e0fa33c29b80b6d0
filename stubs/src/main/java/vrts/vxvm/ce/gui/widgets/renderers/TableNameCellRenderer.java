package vrts.vxvm.ce.gui.widgets.renderers;

import javax.swing.table.DefaultTableCellRenderer;

import vrts.vxvm.ce.gui.util.VmCompareName;

/** Stand-in for the client library's renderer of an object column of a plain table: shows the object's name. */
public class TableNameCellRenderer extends DefaultTableCellRenderer {
	protected void setValue(Object value) {
		setText(value == null ? "" : VmCompareName.nameOf(value));
	}
}
