package vrts.vxvm.ce.gui.util;

import java.util.Comparator;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;

/** Stand-in for the client library's comparator of objects by name, ignoring case. */
public class VmCompareName implements Comparator {
	public int compare(Object a, Object b) {
		return nameOf(a).compareToIgnoreCase(nameOf(b));
	}

	/** The Name property of an object of the model, else the text of the object. */
	public static String nameOf(Object o) {
		if (o instanceof IData) {
			Property p = ((IData) o).getProperty("Name");
			return p == null ? "" : p.getValue().toString();
		}
		return String.valueOf(o);
	}
}
