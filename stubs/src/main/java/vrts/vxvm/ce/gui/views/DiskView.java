package vrts.vxvm.ce.gui.views;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.onegui.vm.widgets.BaseTableView;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.util.objects2.VmObjectFactory;

/** Stand-in for the client library's disk view: a table view listing the disks of an array. */
public class DiskView extends BaseTableView {
	public DiskView(IData array) {
		m_currentSelectedObject = array;
	}

	/** The vrts_vxvm_disk children of the object. */
	protected Vector makeRowVector(IData object) {
		return object == null ? new Vector() : VmObjectFactory.getChildren(object, "vrts_vxvm_disk");
	}

	public String getTitle() {
		return VxVmCommon.resource.getText("DISK_VIEW_TITLE");
	}

	public String getID() {
		return "DiskView";
	}
}
