package vrts.vxvm.ce.gui.widgets;

import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import vrts.vxvm.ce.gui.util.VmCompareNumberInString;
import vrts.vxvm.ce.gui.widgets.renderers.PlexCellRenderer;

/** Stand-in for the client library's list of objects shown by name, optionally sorted. */
public class ImageList extends JList {
	private final DefaultListModel model = new DefaultListModel();
	private boolean sorted;

	/** A list laid out in the given number of columns. */
	public ImageList(int columns) {
		setModel(model);
		setCellRenderer(new PlexCellRenderer());
		if (columns > 1) {
			setLayoutOrientation(HORIZONTAL_WRAP);
			setVisibleRowCount(0);
		}
	}

	public void setSortEnabled(boolean sorted) {
		this.sorted = sorted;
	}

	public void setListEnabled(boolean enabled) {
		setEnabled(enabled);
	}

	/** Shows the objects, sorted by name when sorting is on. */
	public void updateList(Vector objects) {
		Vector v = objects == null ? new Vector() : new Vector(objects);
		if (sorted)
			Collections.sort(v, new VmCompareNumberInString());
		model.clear();
		for (int i = 0; i < v.size(); i++)
			model.addElement(v.elementAt(i));
	}
}
