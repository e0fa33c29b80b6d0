package vrts.util.objects;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;

/** Stand-in for the client library's plain object wrapper. */
public class VISISObject {
	protected IData data;

	public VISISObject(IData data) {
		this.data = data;
	}

	public IData getIData() {
		return data;
	}

	public VxObjID getId() {
		return data.getId();
	}
}
