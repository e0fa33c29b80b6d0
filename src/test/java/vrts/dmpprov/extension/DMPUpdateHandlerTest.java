/*
 * Checks when DMPUpdateHandler refreshes a view. The first test makes disk2-path2 primary through
 * the provider method and expects the table already shown to change. The second calls shouldUpdate
 * directly with notifications built from an event prefix and an id, for a table view and for a
 * view of another kind.
 */
package vrts.dmpprov.extension;

import static org.junit.Assert.assertEquals;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.obj;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.rows;

import javax.swing.JPanel;

import org.junit.Test;

import vrts.dmpprov.interfaces.methods.MethodMpioSetprimary;
import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.core.Environment;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.isis.ISISTableView;

/** Which provider notifications refresh the console's tables. */
public class DMPUpdateHandlerTest {
	@Test
	public void aWriteRefreshesTheShownTable() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		// The first view of disk2's selection; it stays the same object across the update, so a
		// change in its rows shows a refresh.
		Object view = console.select(obj("disk2")).getViews().nextElement();
		// Index 3 is the third path row, since rows puts the header at index 0; the third cell is
		// the one expected to turn from "No" to "Yes".
		assertEquals("disk2-path2|Standby|No|3|0|1|2", rows(view).get(3));
		MethodMpioSetprimary primary = new MethodMpioSetprimary(obj("disk2-path2"));
		primary.setPrimarypath(true);
		primary.callDispatch();
		assertEquals("disk2-path2|Standby|Yes|3|0|1|2", rows(view).get(3));
	}

	@Test
	public void onlyTableViewsAndTheFourEventsRefresh() throws Exception {
		new Console("stubs/data/sample.dat");
		IContainer container = Environment.getContainer();
		IView table = new ISISTableView(obj("disk2"));
		// IView implemented by a method reference returning a new JPanel, giving a view that is
		// not an ISISTableView.
		IView other = JPanel::new;
		DMPUpdateHandler handler = new DMPUpdateHandler();
		for (String id : new String[] { "vrts_vxvm.object.delete", "vrts_vxvm.object.add", "vrts_vxvm.data.change",
				"vrts_fs_nt.data.change" }) {
			// The event name is the fixed prefix plus the id; the container is the source and the
			// last argument is null.
			ChangeNotification n = new ChangeNotification("event.vrts.dom.object." + id, container, null);
			assertEquals(id, true, handler.shouldUpdate(n, table, null));
			assertEquals(id, false, handler.shouldUpdate(n, other, null));
		}
		// The fs_nt object add is not among the four ids, so even a table view must not refresh.
		ChangeNotification n = new ChangeNotification("event.vrts.dom.object.vrts_fs_nt.object.add", container, null);
		assertEquals(false, handler.shouldUpdate(n, table, null));
	}
}
