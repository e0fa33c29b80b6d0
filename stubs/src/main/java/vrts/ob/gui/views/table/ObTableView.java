package vrts.ob.gui.views.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableRowSorter;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.notify.ChangeListener;
import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.isis.ISISUtility;

/**
 * Stand-in for the console's table view: a JTable over an ObTableViewCustomizer that the loaded
 * extension's view customizer fills. A provider change notification refreshes it when one of the
 * customizer's update handlers says so; its popup offers the column settings to the customizer.
 */
public abstract class ObTableView implements IView, ChangeListener {
	/** The text of the column settings item, sent as the action command. */
	public static final String COLUMNS_SETTING = "Column Settings...";

	private final JTable table = new JTable();
	private final JScrollPane pane = new JScrollPane(table);
	private ObTableViewCustomizer customizer = new ObTableViewCustomizer(new Vector());
	private ICustomize viewCustomizer;
	private IData listened;

	protected ObTableView() {
		table.setAutoCreateColumnsFromModel(false);
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				popup(e);
			}

			public void mouseReleased(MouseEvent e) {
				popup(e);
			}
		});
	}

	public JComponent getViewComponent() {
		return pane;
	}

	/** Reads the rows again and shows them. */
	public abstract void refresh();

	/** Shows the rows with the columns the extension's customizing gives, else their names; then its renderers and sort. */
	protected void fill(IData object, Vector rows) {
		customizer = new ObTableViewCustomizer(rows != null ? rows : new Vector());
		applyClientExtensionCustomization(object);
		if (customizer.getColumnCount() == 0) {
			ObTableColumn name = new ObTableColumn("Name");
			for (int i = 0; i < customizer.getRowCount(); i++)
				name.setValue(customizer.getRowHeader().get(i), ISISUtility.getName((IData) customizer.getRowHeader().get(i)));
			customizer.addColumn(name);
		}
		DefaultTableColumnModel columns = new DefaultTableColumnModel();
		for (int i = 0; i < customizer.getColumnCount(); i++) {
			ObTableColumn column = customizer.getTableColumn(i);
			column.setModelIndex(i);
			columns.addColumn(column);
		}
		table.setModel(customizer);
		table.setColumnModel(columns);
		TableRowSorter sorter = new TableRowSorter(customizer);
		int sort = customizer.sortColumn != null ? customizer.getColumnIndex(customizer.sortColumn) : -1;
		if (sort >= 0)
			sorter.setSortKeys(Collections.singletonList(new RowSorter.SortKey(sort, SortOrder.ASCENDING)));
		table.setRowSorter(sorter);
		if (listened == null && object != null) {
			listened = object;
			object.getParentContainer().addChangeListener(this);
		}
	}

	/** Lets the loaded extension's view customizer set the columns of the rows. */
	protected void applyClientExtensionCustomization(IData obj) {
		viewCustomizer = Environment.getExtension().getViewCustomizerHandler(this);
		if (viewCustomizer != null)
			viewCustomizer.update(obj, customizer);
	}

	public void notificationReceived(ChangeNotification notification) {
		if (customizer.shouldUpdate(notification, this))
			refresh();
	}

	private void popup(MouseEvent e) {
		if (!e.isPopupTrigger() || !(viewCustomizer instanceof ActionListener))
			return;
		final ActionListener listener = (ActionListener) viewCustomizer;
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(COLUMNS_SETTING);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				listener.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, COLUMNS_SETTING));
			}
		});
		menu.add(item);
		menu.show(table, e.getX(), e.getY());
	}
}
