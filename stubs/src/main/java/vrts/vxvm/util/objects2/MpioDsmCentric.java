package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;

/** Stand-in for the client library's wrapper of the object that manages the installed DSMs (vrts_mpio_prov_dsm_centric). */
public class MpioDsmCentric extends VmObject {
	public MpioDsmCentric(IData data) {
		super(data);
	}
}
