/*
 * Chooses the tree icon and the state overlay for the object last passed to setCurrentObject, so
 * that call must come before getIcon or getOverlay. DMP and MPIO paths use one of two bundled
 * images, picked by a flag. MPIO group nodes, dsm and array objects use shared VxVmImages, and
 * other objects get null.
 */
package vrts.dmpprov.extension;

import javax.swing.ImageIcon;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.gui.extension.IIcon;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * IIconHandler class
 *
 *
 */
public class DMPIcon implements IIcon {
	private IData currentObject;

	private ImageIcon pathIcon = new ImageIcon(this.getClass().getResource(
			"actions/images/array_path_16.gif"));

	private ImageIcon preferredPathIcon = new ImageIcon(this.getClass()
			.getResource("actions/images/array_path_17.gif"));

	public final void setCurrentObject(IData o) {
		this.currentObject = o;
	}

	public final ImageIcon getIcon() {
		// icon for DMP and MPIO related objects
		if (currentObject.isA("vrts_dmp_prov_path")) {
			// The flag's string form must equal "true" exactly; any other value, such as "TRUE",
			// picks the plain path icon. DMP paths read Ispreferred and MPIO paths read
			// Primarypath.
			if ("true".equals(currentObject.getProperty("Ispreferred").getValue().toString()))
				return preferredPathIcon;
			else
				return pathIcon;
		} else if (currentObject.isA("vrts_mpio_prov_path")) {
			if ("true".equals(currentObject.getProperty("Primarypath").getValue().toString()))
				return preferredPathIcon;
			else
				return pathIcon;
		}

		else if (VxVmCommon.isGenericGroup(currentObject)) {

			// category icon
			if (VxVmCommon.getTypeOfGenericGroup(currentObject) == VxVmCommon.MPIO_GROUP_NODE) {
				return VxVmImages.MPIO_CATEGORY;
			}

		} else if (currentObject.isA("vrts_mpio_prov_dsm")) {
			return VxVmImages.FAMILY;
		} else if (currentObject.isA("vrts_mpio_prov_array")) {
			return VxVmImages.ARRAY;
		}

		return null;
	}

	public final ImageIcon getIcon(int direction) {
		// no need to show direction
		return getIcon();
	}

	public final int getOverlay() {
		// The State property must be a Uint32. It maps 0 to 0, 1 to 2, 2 to 4 and 3 to 1; any
		// other state gives 0.
		int state = ((Uint32) currentObject.getProperty("State").getValue())
				.intValue();

		// map the object state to the overlay code
		switch (state) {
		case 0x00:
			return 0;
		case 0x01:
			return 2;
		case 0x02:
			return 4;
		case 0x03:
			return 1;
		}
		return 0;

	}

	public final boolean isOverrideable() {
		return true;
	}

}
