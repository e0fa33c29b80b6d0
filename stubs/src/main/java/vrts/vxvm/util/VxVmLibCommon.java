package vrts.vxvm.util;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.utils.XError;

/** Stand-in for the client library's common helpers of the object layer. */
public class VxVmLibCommon {
	/** The Name of the first VRTS_SystemGroup object of the object's container; "" when none. */
	public static String getHostName(IData data) {
		try {
			Vector groups = data.getParentContainer().getObjects("VRTS_SystemGroup");
			if (!groups.isEmpty()) {
				Property p = ((IData) groups.elementAt(0)).getProperty("Name");
				if (p != null)
					return p.getValue().toString();
			}
		} catch (XError e) {
		}
		return "";
	}
}
