package vrts.ob.gui.isis;

import java.util.Vector;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.utils.XError;

/** Stand-in for the console's object helper: an object's name and its children of every type. */
public class ISISUtility {
	/** The object's Name property, else its id. */
	public static String getName(IData data) {
		Property name = data.getProperties().getProperty("Name");
		return name != null ? name.getValue().toString() : data.getId().toString();
	}

	/** The children of every type that the object holds. */
	public static Vector getChildren(IData data) {
		Vector children = new Vector();
		Vector types = data.getContainedTypes();
		try {
			for (int i = 0; i < types.size(); i++)
				children.addAll(data.getParentContainer().getObjects(data.getChildren((String) types.get(i))));
		} catch (XError e) {
			e.printStackTrace();
		}
		return children;
	}
}
