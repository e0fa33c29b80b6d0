package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.utils.XError;

/**
 * Stand-in for the client library's DSM SCSI-3 setting: sets Registrypersistenceaa (1 on, 0 off)
 * of the DSM whose Dsmfilename is given, found beside the object set.
 */
public class VmDSMScsiSupport extends VmOperation {
	public static final String GUID_STRING = VmQueryInstalledDSM.GUID_STRING;
	public static final int MINOR_CODE = 3;
	private String fileName;
	private int support;

	public VmDSMScsiSupport() {
		super(GUID_STRING, MINOR_CODE);
	}

	public void setDSMFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setDSMScsiSupport(int support) {
		this.support = support;
	}

	protected IData getTarget() throws XError {
		return getDsm(fileName);
	}

	protected PropertySet getInput() {
		PropertySet in = new PropertySet();
		in.insert(property(7, "Dsmfilename", new UnicodeString(fileName)));
		in.insert(property(3, "Registrypersistenceaa", new Uint32(support)));
		return in;
	}
}
