package vrts.ob.gui.isis;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.gui.widgets.property.IPropertyPage;

/** Stand-in for the console's default property page: every property of the object, key and value. */
public class DefaultPropertyPage implements IPropertyPage {
	private final JScrollPane component;

	public DefaultPropertyPage(IData data) {
		Vector rows = new Vector();
		Vector props = data.getProperties().getProperties();
		for (int i = 0; i < props.size(); i++) {
			Property p = (Property) props.get(i);
			Vector row = new Vector();
			row.add(p.getKey());
			row.add(String.valueOf(p.getValue()));
			rows.add(row);
		}
		Vector names = new Vector();
		names.add("Property");
		names.add("Value");
		JTable table = new JTable(rows, names);
		table.setEnabled(false);
		component = new JScrollPane(table);
	}

	public String getTitle() {
		return "Object";
	}

	public JComponent getComponent() {
		return component;
	}

	public void onConfirm() {
	}
}
