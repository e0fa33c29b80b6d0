package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;
import vrts.util.exceptions.InvalidTypeException;

/** Stand-in for the client library's factory of wrappers and lookups over the object container. */
public class VmObjectFactory {
	/** The children of the type, as IData; empty when the lookup fails. */
	public static Vector getChildren(IData data, String type) {
		try {
			return data.getParentContainer().getObjects(data.getChildren(type));
		} catch (XError e) {
			return new Vector();
		}
	}

	/** The parents of the type, as IData; empty when the lookup fails. */
	public static Vector getParents(IData data, String type) {
		try {
			return data.getParentContainer().getObjects(data.getParents(type));
		} catch (XError e) {
			return new Vector();
		}
	}

	/** Every object of the type in the object's container. */
	public static Vector getObjects(IData data, String type) {
		try {
			return data.getParentContainer().getObjects(type);
		} catch (XError e) {
			return new Vector();
		}
	}

	public static IData getIDataFromId(IData data, VxObjID id) {
		return data.getParentContainer().getObject(id);
	}

	public static VmDisk createDisk(IData data) throws InvalidTypeException {
		return new VmDisk(data);
	}

	/** Disk wrappers for the disks among the objects. */
	public static Vector createDisks(Vector objects) {
		Vector disks = new Vector();
		for (int i = 0; objects != null && i < objects.size(); i++) {
			try {
				disks.add(createDisk((IData) objects.elementAt(i)));
			} catch (InvalidTypeException e) {
			}
		}
		return disks;
	}

	/** The host's vrts_vxvm_misc object in the object's container, or null when there is none. */
	public static VmMisc getMiscObject(IData data) {
		Vector misc = getObjects(data, "vrts_vxvm_misc");
		return misc.isEmpty() ? null : new VmMisc((IData) misc.elementAt(0));
	}
}
