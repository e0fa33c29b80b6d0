package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.utils.XError;

/**
 * Stand-in for the client library's DSM load balance setting: sets Loadbalancepolicy and
 * Blockshift of the DSM whose Dsmfilename is given, found beside the object set.
 */
public class VmDSMLoadBalance extends VmOperation {
	public static final String GUID_STRING = VmQueryInstalledDSM.GUID_STRING;
	public static final int MINOR_CODE = 2;
	private String fileName;
	private int policy;
	private int blockShift;

	public VmDSMLoadBalance() {
		super(GUID_STRING, MINOR_CODE);
	}

	public void setDSMFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setDSMLoadBalance(int policy) {
		this.policy = policy;
	}

	public void setDSMBlockShift(int blockShift) {
		this.blockShift = blockShift;
	}

	protected IData getTarget() throws XError {
		return getDsm(fileName);
	}

	protected PropertySet getInput() {
		PropertySet in = new PropertySet();
		in.insert(property(7, "Dsmfilename", new UnicodeString(fileName)));
		in.insert(property(3, "Loadbalancepolicy", new Uint32(policy)));
		in.insert(property(3, "Blockshift", new Uint32(blockShift)));
		return in;
	}
}
