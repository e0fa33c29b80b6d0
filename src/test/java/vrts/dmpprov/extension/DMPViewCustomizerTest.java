/*
 * Checks the columns the plug-in gives disk tables and the column settings opened by a right
 * click. It also holds helpers other tests import: obj finds a sample object by name and rows
 * renders a view's table as "|"-joined strings. The find methods search the showing windows depth
 * first for a button or label with an exact text.
 */
package vrts.dmpprov.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.isis.ISISTableView;
import vrts.ob.gui.isis.ISISUtility;
import vrts.ob.gui.views.table.ObTableViewCustomizer;
import vrts.vxvm.ce.gui.views.ContentPanel;

/** The columns the plug-in gives the console's tables, and its column settings. */
public class DMPViewCustomizerTest {
	@Test
	public void pathTablesShowSevenColumnsOfEachKind() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		// disk12's paths expect the Preferred, Enabled and Port columns, with Target before LUN.
		assertEquals(Arrays.asList("Name|Status|Preferred|Target|Enabled|LUN|Port",
				"disk12-path1|Healthy|No|0|Yes|12|2", "disk12-path2|Not healthy|No|0|No|12|3"),
				rows(console.select(obj("disk12")).getViews().nextElement()));
		// disk7's paths expect a different header: Primary, Port and Channel, with Target then LUN
		// last.
		assertEquals(Arrays.asList("Name|Status|Primary|Port|Channel|Target|LUN",
				"disk7-path1|Active|Yes|1|0|5|7", "disk7-path2|Error|No|2|0|5|7"),
				rows(console.select(obj("disk7")).getViews().nextElement()));
	}

	@Test
	public void columnSettingsOpenForTheRowObject() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		JTable table = table(console.select(obj("disk7")).getViews().nextElement());
		// made before the window shows: MouseEvent's first use takes the toolkit lock the showing window needs
		MouseEvent rightClick = new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true);
		// The frame must be showing so the popup and dialog can show, since find skips windows
		// that are not showing.
		Environment.getParentFrame().setVisible(true);
		try {
			// The press at (5, 5) falls in the first row, which is why the settings are expected
			// for disk7-path1.
			table.dispatchEvent(rightClick);
			((AbstractButton) find(DMPExtCommon.resource.getText("COLUMNS_SETTING_ID"))).doClick();
			assertNotNull(find("Column settings for disk7-path1"));
		} finally {
			// Every window, the frame included, is disposed so later tests see no window left
			// showing.
			for (Window w : Window.getWindows())
				w.dispose();
		}
	}

	@Test
	public void aRowThatCannotBeWrappedStopsTheColumns() throws Exception {
		new Console("stubs/data/sample.dat");
		// A family, an array and a path, each placed as the first row ahead of disk2.
		for (String first : new String[] { "dsm-alpha", "array1", "disk2-path1" }) {
			ObTableViewCustomizer columns = new ObTableViewCustomizer(new Vector(Arrays.asList(obj(first), obj("disk2"))));
			new DMPViewCustomizer(new ISISTableView(obj("disk2"))).update(obj(first), columns);
			// No column at all is expected, even though disk2 follows the first row; the object
			// name is the failure message.
			assertEquals(first, 0, columns.getColumnCount());
		}
	}

	/** The object of the sample data with this name. */
	public static IData obj(String name) {
		// Linear scan of every object; the first name match wins, and an AssertionError naming it
		// is thrown when none matches.
		for (Object o : Environment.getContainer().getAllObjects())
			if (name.equals(ISISUtility.getName((IData) o)))
				return (IData) o;
		throw new AssertionError(name);
	}

	/** The header, then each row as shown, cells joined by "|". */
	public static List<String> rows(Object view) {
		JTable table = table(view);
		List<String> rows = new ArrayList<String>();
		// r starts at -1 so the first string is the header; each later r is a table row.
		for (int r = -1; r < table.getRowCount(); r++) {
			StringBuilder b = new StringBuilder();
			for (int c = 0; c < table.getColumnCount(); c++)
				b.append(c == 0 ? "" : "|").append(r < 0 ? table.getColumnName(c) : table.getValueAt(r, c));
			rows.add(b.toString());
		}
		return rows;
	}

	private static JTable table(Object view) {
		// A disk's selection may give a ContentPanel that wraps the table view; any other view is
		// taken as the table view itself.
		IView t = view instanceof ContentPanel ? ((ContentPanel) view).getTableView() : (IView) view;
		// The JTable is the viewport view of the scroll pane the view component is.
		return (JTable) ((JScrollPane) t.getViewComponent()).getViewport().getView();
	}

	/** The showing button or label with this text in any window. */
	private static Component find(String text) {
		for (Window w : Window.getWindows()) {
			// Windows not showing are skipped, so disposed or hidden dialogs are never matched.
			Component c = w.isShowing() ? find(w, text) : null;
			if (c != null)
				return c;
		}
		return null;
	}

	private static Component find(Component c, String text) {
		// The component itself is checked before its children, so the first match in depth-first
		// order is returned.
		if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
				|| c instanceof JLabel && text.equals(((JLabel) c).getText()))
			return c;
		// A component that is not a Container gives an empty array, ending the recursion there.
		for (Component k : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
			Component f = find(k, text);
			if (f != null)
				return f;
		}
		return null;
	}
}
