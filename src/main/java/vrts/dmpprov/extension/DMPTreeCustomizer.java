package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.gui.extension.ICustomize;
import vrts.ob.gui.views.tree.ITreeNode;
import vrts.ob.gui.views.tree.ITreeViewCustomizer;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.gui.util.VmCompareName;
import vrts.vxvm.ce.gui.util.VmCompareNumberInString;

/**
 * Customizes the navigational tree for DMP and MPIO objects
 *
 *
 */
public class DMPTreeCustomizer implements ICustomize {
	private VmCompareNumberInString nameNumberComparator;

	private VmCompareName nameComparator;

	/**
	 * The constructor.
	 */
	public DMPTreeCustomizer() {
		nameNumberComparator = new VmCompareNumberInString();
		nameComparator = new VmCompareName();
	}

	/**
	 * get the current node selected in the navigational view
	 *
	 * @param data
	 *            The current object data
	 * @param customize
	 *            an instance of the tree view customizer to change various
	 *            properties of the tree view
	 */
	public final void update(IData data, Object customize) {
		// Ignores other customizer types, and does nothing when no node is current.
		if (customize instanceof ITreeViewCustomizer) {
			ITreeViewCustomizer treeViewCustomizer = (ITreeViewCustomizer) customize;
			ITreeNode node = treeViewCustomizer.getCurrentNode();
			if (node == null)
				return;
			// sort the items in the tree by name
			treeViewCustomizer.setComparator(nameComparator);
			if (VxVmCommon.isGenericGroup(node.getDataObject())
					&& (VxVmCommon
							.getTypeOfGenericGroup(node.getDataObject()) == VxVmCommon.MPIO_GROUP_NODE)) {
				node.setComparator(nameNumberComparator);
			}
			// The type is checked on data, but the children are read from the current node's
			// object. Its vrts_mpio_prov_group children are removed from the tree.
			if (data.isA("vrts_mpio_prov_array")) {
				Vector dataObjs = VxVmCommon.getChildren(
						node.getDataObject(), "vrts_mpio_prov_group");
				if (dataObjs != null && dataObjs.size() > 0) {
					for (int i = 0; i < dataObjs.size(); i++) {
						treeViewCustomizer
								.removeChild((IData) dataObjs.elementAt(i));
					}
				}
				node.setComparator(nameNumberComparator);
			}
		}
	}
}
