package vrts.ob.gui.isis;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.IView;
import vrts.ob.gui.extension.ClientExtensionAdapter;
import vrts.ob.gui.extension.ICommon;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.extension.IIcon;
import vrts.ob.gui.views.tree.ITreeNode;
import vrts.ob.gui.views.tree.ITreeViewCustomizer;

/**
 * Stand-in for the console's navigational view: the object tree. Names and icons come from the
 * extension's common handler; on selection the extension's tree customizer sets the order of the
 * node's children and removes children, and the tree obeys.
 */
public class ISISNavigationalView extends JTree implements IView, ITreeViewCustomizer {
	private final ClientExtensionAdapter extension;
	private final ICommon common;
	private Node current;
	private Comparator comparator;

	/** The tree of the container's objects: those without a parent at the top, each with its children. */
	public ISISNavigationalView(IContainer container, ClientExtensionAdapter extension) {
		this.extension = extension;
		this.common = extension.getCommonHandler();
		Vector all = container.getAllObjects();
		Set children = new HashSet();
		for (int i = 0; i < all.size(); i++)
			children.addAll(ISISUtility.getChildren((IData) all.get(i)));
		Node root = new Node(null);
		for (int i = 0; i < all.size(); i++)
			if (!children.contains(all.get(i)))
				root.add(build((IData) all.get(i), new HashSet()));
		setModel(new DefaultTreeModel(root));
		setRootVisible(false);
		setShowsRootHandles(true);
		setCellRenderer(new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
					boolean expanded, boolean leaf, int row, boolean focus) {
				super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, focus);
				IData o = ((Node) value).getDataObject();
				if (o != null) {
					setText(common.getName(o));
					IIcon handler = common.getIconHandler(o);
					ImageIcon icon = handler != null ? handler.getIcon() : null;
					if (icon != null)
						setIcon(icon);
				}
				return this;
			}
		});
		addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				if (e.getNewLeadSelectionPath() != null)
					customize((Node) e.getNewLeadSelectionPath().getLastPathComponent());
			}
		});
	}

	private Node build(IData o, Set above) {
		Node node = new Node(o);
		above.add(o);
		Vector kids = ISISUtility.getChildren(o);
		for (int i = 0; i < kids.size(); i++)
			if (!above.contains(kids.get(i)))
				node.add(build((IData) kids.get(i), above));
		above.remove(o);
		return node;
	}

	/** Asks the extension's customizer about the node, then sorts its children as it said. */
	private void customize(Node node) {
		current = node;
		ICustomize customizer = extension.getViewCustomizerHandler(this);
		if (customizer != null && node.getDataObject() != null)
			customizer.update(node.getDataObject(), this);
		Comparator order = node.comparator != null ? node.comparator : comparator;
		if (order != null && node.getChildCount() > 1) {
			List kids = new ArrayList(Collections.list(node.children()));
			final Comparator c = order;
			Collections.sort(kids, new Comparator() {
				public int compare(Object a, Object b) {
					return c.compare(((Node) a).getDataObject(), ((Node) b).getDataObject());
				}
			});
			node.removeAllChildren();
			for (int i = 0; i < kids.size(); i++)
				node.add((Node) kids.get(i));
			((DefaultTreeModel) getModel()).nodeStructureChanged(node);
		}
	}

	public JComponent getViewComponent() {
		return this;
	}

	public ITreeNode getCurrentNode() {
		return current;
	}

	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}

	public void removeChild(IData child) {
		for (int i = 0; current != null && i < current.getChildCount(); i++) {
			Node kid = (Node) current.getChildAt(i);
			if (kid.getDataObject() == child || kid.getDataObject().getId().equals(child.getId())) {
				((DefaultTreeModel) getModel()).removeNodeFromParent(kid);
				i--;
			}
		}
	}

	/** A tree node holding an object and the order of its children. */
	private static class Node extends DefaultMutableTreeNode implements ITreeNode {
		Comparator comparator;

		Node(IData o) {
			super(o);
		}

		public IData getDataObject() {
			return (IData) getUserObject();
		}

		public void setComparator(Comparator comparator) {
			this.comparator = comparator;
		}
	}
}
