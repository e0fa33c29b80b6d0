/*
 * Starts the console on the sample data and checks, through the tree's own cell renderer, the text
 * and icon shown for the MPIO group, a DSM family, an array and four paths. The node helper walks
 * the tree model breadth first, finds the node holding the very object given, and asks the
 * renderer for its label.
 */
package vrts.dmpprov.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static vrts.dmpprov.extension.DMPViewCustomizerTest.obj;

import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.gui.console.Console;
import vrts.vxvm.ce.VxVmImages;

/** The names and icons the plug-in gives the console's tree. */
public class DMPCommonTest {
	@Test
	public void treeShowsTheGroupNodesLocalizedNameAndEachKindsIcon() throws Exception {
		Console console = new Console("stubs/data/sample.dat");
		IData group = obj("MPIO");
		// The group is given a Name first, so the expected text comes from the resource key and
		// not from that property.
		group.setProperty(new Property(7, 0, "Name", new UnicodeString("group 1")));
		JTree tree = console.getTree();
		assertEquals(DMPExtCommon.resource.getString("MPIO_GROUP_NODES"), node(tree, group).getText());
		assertSame(VxVmImages.MPIO_CATEGORY, node(tree, group).getIcon());
		assertSame(VxVmImages.FAMILY, node(tree, obj("dsm-alpha")).getIcon());
		assertSame(VxVmImages.ARRAY, node(tree, obj("array1")).getIcon());
		assertEquals("disk3-path1", node(tree, obj("disk3-path1")).getText());
		String[][] icons = { { "disk3-path1", "16" }, { "disk3-path2", "17" }, { "disk2-path1", "17" },
				{ "disk2-path2", "16" } };
		// Each icon is compared by file name only: everything up to the last slash of the icon's
		// string form is cut, so ".../array_path_16.gif" becomes "array_path_16.gif"; the path
		// name is the failure message.
		for (String[] icon : icons)
			assertEquals(icon[0], "array_path_" + icon[1] + ".gif",
					node(tree, obj(icon[0])).getIcon().toString().replaceAll(".*/", ""));
	}

	/** The tree's rendering of the object's node. */
	private static JLabel node(JTree tree, IData o) {
		Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			// Identity comparison, so the object must be the one obj returns, not an equal copy.
			if (n.getUserObject() == o)
				return (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, n, false, false, true, 0, false);
		}
		// Reached only when no node holds the object; the message names it.
		throw new AssertionError(o);
	}
}
