package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.PropertySet;

/** Stand-in for the client library's SCSI support query: sent to the misc object, answered with SupportSCSI3 (Int32). */
public class VmMiscSCSISupportGet extends VmOperation {
	public static final String GUID_STRING = VmArrayScsiSupport.GUID_STRING;
	public static final int MINOR_CODE = 1;

	public VmMiscSCSISupportGet(VmMisc misc) {
		super(GUID_STRING, MINOR_CODE);
		setObject(misc);
	}

	protected PropertySet getInput() {
		return new PropertySet();
	}
}
