package vrts.ob.gui.views.tree;

import java.util.Comparator;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's tree node: its object and the order of its children. */
public interface ITreeNode {
	IData getDataObject();

	void setComparator(Comparator comparator);
}
