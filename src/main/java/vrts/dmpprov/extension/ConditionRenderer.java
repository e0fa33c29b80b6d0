/*
 * Renders a table cell that holds a Property as a localized yes or no word instead of its raw
 * value. The property's value is parsed as an integer: zero shows the NO_ID text and any other
 * number shows the YES_ID text.
 */
package vrts.dmpprov.extension;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import vrts.ob.ci.dom.Property;
import vrts.ob.gui.utils.Debug;

class ConditionRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		Property p = (Property) (table.getValueAt(row, column));
		String valueStr = p.getValue().toString();
		int boolValue = 0;
		if (valueStr != null)
			boolValue = Integer.parseInt(valueStr);
		String valueTxt = null;
		try {
			// For example, "0" gives NO_ID and "2" gives YES_ID. If the resource lookup throws,
			// the error is logged and the cell text is set to null.
			if (boolValue == 0)
				valueTxt = DMPExtCommon.resource.getString("NO_ID");
			else
				valueTxt = DMPExtCommon.resource.getString("YES_ID");
		} catch (Exception e) {
			Debug.write(e);
		}
		setText(valueTxt);
		return this;
	}
}
