package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.util.objects.VISISObject;

/** Stand-in for the client library's wrapper over one object of the object model. */
public class VmObject extends VISISObject {
	public VmObject(IData data) {
		super(data);
	}

	/** The object's Name property, "" when it has none. */
	public String getName() {
		Property p = data.getProperty("Name");
		return p == null ? "" : p.getValue().toString();
	}

	public String toString() {
		return getName();
	}
}
