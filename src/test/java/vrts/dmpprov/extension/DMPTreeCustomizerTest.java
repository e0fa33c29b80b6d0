/*
 * Selects nodes of the console tree as a user would and checks the names of their children, in
 * order. The select helper finds the node holding the given object breadth first, selects its
 * path, then reads each child's name through ISISUtility.
 */
package vrts.dmpprov.extension;

import static org.junit.Assert.assertEquals;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.console.Console;
import vrts.ob.gui.isis.ISISUtility;

/** The order the plug-in gives the console's tree, and the children it drops. */
public class DMPTreeCustomizerTest {
	@Test
	public void selectedNodesChildrenAreSortedByNameAndArrayGroupsDropped() throws Exception {
		JTree tree = new Console("stubs/data/sample.dat").getTree();
		// array1 is expected to show only its two disks, "disk2" before "disk10".
		assertEquals(Arrays.asList("disk2", "disk10"), select(tree, obj("array1")));
		// Paths are expected character by character: "disk2-path10" comes before "disk2-path2".
		assertEquals(Arrays.asList("disk2-path1", "disk2-path10", "disk2-path2"), select(tree, obj("disk2")));
	}

	/** Selects the object's node as a user would and gives its children's names. */
	private static List<String> select(JTree tree, IData o) {
		Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
		// When no node holds the object, nextElement throws NoSuchElementException and the test
		// fails.
		while (n.getUserObject() != o)
			n = (DefaultMutableTreeNode) e.nextElement();
		// The children are read after the selection, so the names are those the node holds once
		// selected.
		tree.setSelectionPath(new TreePath(n.getPath()));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < n.getChildCount(); i++)
			names.add(ISISUtility.getName((IData) ((DefaultMutableTreeNode) n.getChildAt(i)).getUserObject()));
		return names;
	}
}
