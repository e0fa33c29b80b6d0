package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;

/**
 * Stand-in for the client library's array SCSI reservation setting: sends
 * Scsi3persistencesupport (1 SCSI-3, 0 SCSI-2) with Entitycontrolsetting (1 array, 2 DSM) to the
 * array set.
 */
public class VmArrayScsiSupport extends VmOperation {
	public static final String GUID_STRING = "{9C4E7B20-1A3F-4D86-B5E2-7F0A3C6D9E54}";
	public static final int MINOR_CODE = 2;
	private int reservationType;
	private int scope = 1;

	public VmArrayScsiSupport() {
		super(GUID_STRING, MINOR_CODE);
	}

	public void setScsiReservationType(int reservationType) {
		this.reservationType = reservationType;
	}

	public void setEntityControlSetting(int scope) {
		this.scope = scope;
	}

	protected PropertySet getInput() {
		PropertySet in = new PropertySet();
		in.insert(property(3, "Scsi3persistencesupport", new Uint32(reservationType)));
		in.insert(property(3, "Entitycontrolsetting", new Uint32(scope)));
		return in;
	}
}
