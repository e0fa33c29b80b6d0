package vrts.vxvm.ce.gui.widgets.renderers;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import vrts.vxvm.ce.gui.util.VmCompareName;

/** Stand-in for the client library's list renderer of volume-manager objects: shows each object's name. */
public class PlexCellRenderer extends DefaultListCellRenderer {
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
			boolean focus) {
		return super.getListCellRendererComponent(list, VmCompareName.nameOf(value), index, selected, focus);
	}
}
