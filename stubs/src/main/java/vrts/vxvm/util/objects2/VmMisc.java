package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;

/** Stand-in for the client library's wrapper of the host's miscellaneous settings object (vrts_vxvm_misc). */
public class VmMisc extends VmObject {
	public VmMisc(IData data) {
		super(data);
	}

	/** True when the host runs DMP as a stand-alone product (Isdmpsa property). */
	public boolean isDMPSA() {
		Property p = data.getProperty("Isdmpsa");
		return p != null && ((Bool) p.getValue()).booleanValue();
	}
}
