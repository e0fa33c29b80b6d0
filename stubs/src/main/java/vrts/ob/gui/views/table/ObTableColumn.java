package vrts.ob.gui.views.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableColumn;

/** Stand-in for the console's table column: a Swing column with an id and the text of each row's cell. */
public class ObTableColumn extends TableColumn implements ITableColumn {
	final Map values = new HashMap();

	public ObTableColumn(String id) {
		setIdentifier(id);
		setHeaderValue(id);
	}

	/** Sets the text of the cell of the row whose header object is row. */
	public void setValue(Object row, String text) {
		values.put(row, text);
	}
}
