/*
 * Supplies names, tooltips, a description and the icon handler for objects in the extension. It
 * also has helpers that search an object's interface list by GUID string. getName gives MPIO
 * generic-group category nodes a localized label and gives everything else the ISISUtility name,
 * which the tooltip also uses.
 */
package vrts.dmpprov.extension;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.gui.extension.ICommon;
import vrts.ob.gui.extension.IIcon;
import vrts.ob.gui.isis.ISISUtility;
import vrts.vxvm.ce.VxVmCommon;

public class DMPCommon implements ICommon {

	/**
	 * IIconHandler
	 */
	private DMPIcon dmpIcon = new DMPIcon();

	/**
	 * One icon handler is shared by every call, and each call repoints it at the given object. So
	 * a handler returned earlier now reflects only the latest object.
	 */
	public final IIcon getIconHandler(IData dataObject) {
		dmpIcon.setCurrentObject(dataObject);
		return dmpIcon;
	}

	public final String getName(IData data) {

		if (VxVmCommon.isGenericGroup(data)) {

			// category name
			if (VxVmCommon.getTypeOfGenericGroup(data) == VxVmCommon.MPIO_GROUP_NODE) {
				return DMPExtCommon.resource.getString("MPIO_GROUP_NODES");
			}

		}
		return getObjectName(data);

	}

	public final String getToolTip(IData o) {
		return getObjectName(o);
	}

	public final String getDescription(IData dataObject) {
		return DMPExtCommon.resource.getString("DMP_Extension");
	}

	public static String getObjectName(IData data) {

		return ISISUtility.getName(data);
	}

	// check if the object exposes the named interface
	static boolean hasInterface(IData parentCI, String interfaceName) {

		// Linear scan that compares each GUID's string form with the name, and the first match
		// wins. An empty list gives false here and null in getGUIDObject.
		Vector gv = parentCI.queryInterfaces();

		for (int i = 0; i < gv.size(); i++) {
			GUID guid = (GUID) gv.elementAt(i);
			if (guid.toString().equals(interfaceName)) {
				return true;
			}
		}

		return false;

	}

	// get the GUID object associated with an interface name
	static GUID getGUIDObject(IData parentCI, String interfaceName) {

		Vector gv = parentCI.queryInterfaces();

		for (int i = 0; i < gv.size(); i++) {
			GUID guid = (GUID) gv.elementAt(i);
			if (guid.toString().equals(interfaceName)) {
				return guid;
			}

		}

		return null;

	}

}
