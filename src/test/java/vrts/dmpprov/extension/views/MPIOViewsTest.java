/*
 * Each test starts a console on the sample data file and selects a node: the MPIO group, a DSM or
 * an array. It compares the rows of the first view the selection offers, header row first, with
 * the cells of a row joined by '|'.
 */
package vrts.dmpprov.extension.views;

import static org.junit.Assert.assertEquals;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.obj;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.rows;

import java.util.Arrays;

import org.junit.Test;

import vrts.ob.gui.console.Console;

/** The views the plug-in puts in the console's right pane for the MPIO group node, a DSM and an array. */
public class MPIOViewsTest {
	/**
	 * The ten-column header shared by both DSMs' array views.
	 */
	private static final String ARRAY_COLUMNS = "Name|Status|Array Type|Load Balance Policy|Number of Devices"
			+ "|Test Path Retry Count|SCSI Command Timeout|Kernel Sleep Time|Failover Retry Count|SCSI-3 Persistent Reservation";

	@Test
	public void familyViewListsTheDsms() throws Exception {
		// Each test builds its own console from the same file, so no selection carries over
		// between tests.
		Console console = new Console("stubs/data/sample.dat");
		assertEquals(Arrays.asList("Name|Status|Number of Arrays|SCSI-3 Persistent Reservation",
				"dsm-alpha|Active|2|Yes", "dsm-beta|Active|1|No"),
				rows(console.select(obj("MPIO")).getViews().nextElement()));
	}

	@Test
	public void arrayViewListsTheArraysOfEachSelectedDsm() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		// dsm-alpha's two arrays match the "2" in its row of the group view; dsm-beta has only
		// array2.
		assertEquals(Arrays.asList(ARRAY_COLUMNS, "array1|Active|Active/Active|Fail Over Only|2|3|60|200|10|Yes",
				"array10|Active|Active/Passive (standby)|Weighted Paths|1|4|30|300|5|No"),
				rows(console.select(obj("dsm-alpha")).getViews().nextElement()));
		assertEquals(Arrays.asList(ARRAY_COLUMNS, "array2|Error|Active/Passive (asymmetric)|Round Robin|1|5|90|500|20|No"),
				rows(console.select(obj("dsm-beta")).getViews().nextElement()));
	}

	@Test
	public void diskViewListsTheDisksOfEachSelectedArray() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		// A disk view has a single Name column; array1 holds disk2 and disk10.
		assertEquals(Arrays.asList("Name", "disk2", "disk10"), rows(console.select(obj("array1")).getViews().nextElement()));
		assertEquals(Arrays.asList("Name", "disk7"), rows(console.select(obj("array2")).getViews().nextElement()));
	}
}
