package vrts.ob.gui.views.tree;

import java.util.Comparator;

import vrts.ob.ci.dom.IData;

/** Stand-in for the console's tree customizer: the selected node, the tree's order and removal of children. */
public interface ITreeViewCustomizer {
	ITreeNode getCurrentNode();

	void setComparator(Comparator comparator);

	void removeChild(IData child);
}
