/*
 * Drives the path statistics dialog of MPIO path mp2-1 by hand. The first test opens it from the
 * path's popup menu and stops its Swing timer. It then rewrites the path's four counters and fires
 * the timer's action itself, reading the four rate labels after each tick. The second test types
 * intervals into the interval field and presses the set button. It checks the accepted value, the
 * timer's delay and the error shown for each refused entry.
 */
package vrts.dmpprov.extension.dialogs;

import static org.junit.Assert.*;
import static vrts.dmpprov.extension.DMPExtCommon.resource;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.onegui.vm.dialogs.VOptionPane;

/** Statistics on an MPIO path: rates per tick, the interval bounds. */
public class MPIOStatisticsDialogTest extends ConsoleTestBase {
	@Test
	public void eachTickShowsThePerSecondRatesOfTheChangedCounters() throws Exception {
		IData path = object("mp2-1"); // counters 1200, 800, 614400, 409600
		press(find(console.popupMenu(path), JMenuItem.class, resource.getString("pathstatistics_menu")));
		MPIOStatisticsDialog d = showing(MPIOStatisticsDialog.class);
		// With the timer stopped, only tick() changes the labels, so each assertion sees exactly
		// one update.
		d.timer.stop(); // the test ticks it
		counters(path, 1700, 1000, 665600, 409600);
		tick(d);
		// Rates are the change since the last reading divided by the interval, which starts at 5
		// seconds: reads (1700-1200)/5 = 100, writes (1000-800)/5 = 40, bytes read
		// (665600-614400)/5 = 10240, and bytes written are unchanged, so 0.
		assertEquals(Arrays.asList("100", "40", "10240", "0"), rates(d));
		counters(path, 1950, 1000, 665600, 414600);
		tick(d);
		// The second tick measures against the first tick's counters, not the starting ones: reads
		// 250/5 = 50, bytes written 5000/5 = 1000, and the two unchanged counters give 0.
		assertEquals(Arrays.asList("50", "0", "0", "1000"), rates(d));

		press(find(d, JButton.class, resource.getText("CLOSE_BTN_ID")));
		// Close leaves the dialog's timer field null as well as disposing the dialog.
		assertNull(d.timer);
		assertFalse(d.isDisplayable());
	}

	@Test
	public void anEmptyOrOutOfRangeIntervalIsRefusedAndPuts5Back() throws Exception {
		MPIOStatisticsDialog d = new MPIOStatisticsDialog(frame(), object("mp2-1"));
		JButton set = find(d, JButton.class, resource.getText("TIMER_SET"));
		// 2 and 900 are the edges the dialog accepts; the timer delay is the interval in
		// milliseconds, so 900 gives 900000.
		for (int good : new int[] { 2, 900 }) {
			d.txtInterval.setText(String.valueOf(good));
			press(set);
			assertEquals(good, d.nIntervalSec);
			assertEquals(good * 1000, d.timer.getDelay());
		}
		// An empty field, 1 (below 2) and 901 (above 900) are each refused, and every refusal puts
		// the field, the interval and the delay back to 5, 5 and 5000.
		for (String bad : new String[] { "", "1", "901" }) {
			d.txtInterval.setText(bad);
			press(set);
			assertEquals("5", d.txtInterval.getText());
			assertEquals(5, d.nIntervalSec);
			assertEquals(5000, d.timer.getDelay());
		}
		// Each of the three refused values shows the same error once.
		assertEquals(Collections.nCopies(3, resource.getString("MPIOStatisticsDialog_ERROR")), VOptionPane.messages);
		d.closeView();
	}

	/**
	 * Type codes 3 and 5 are the ones DataContainer uses for u32 and u64 values, matching Uint32
	 * for the counts and Uint64 for the byte totals.
	 */
	private static void counters(IData path, long reads, long writes, long bytesRead, long bytesWritten)
			throws Exception {
		path.setProperty(new Property(3, 0, "Numberreads", new Uint32(reads)));
		path.setProperty(new Property(3, 0, "Numberwrites", new Uint32(writes)));
		path.setProperty(new Property(5, 0, "Bytesread", new Uint64(bytesRead)));
		path.setProperty(new Property(5, 0, "Byteswritten", new Uint64(bytesWritten)));
	}

	/** What the Swing timer does on each tick. */
	private static void tick(final MPIOStatisticsDialog d) throws Exception {
		// invokeAndWait runs the action on the event thread, as a real tick would, and returns
		// only after the labels are set, so rates() reads the new values.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				d.actionPerformed(new ActionEvent(d.timer, ActionEvent.ACTION_PERFORMED, null));
			}
		});
	}

	/**
	 * Same order as counters(): reads, writes, bytes read, bytes written, each per second.
	 */
	private static List<String> rates(MPIOStatisticsDialog d) {
		return Arrays.asList(d.lblNReadsSec.getText(), d.lblNWritesSec.getText(), d.lblBReadsSec.getText(),
				d.lblBWritesSec.getText());
	}
}
