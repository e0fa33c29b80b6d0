package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.util.exceptions.InvalidTypeException;

/** Stand-in for the client library's disk wrapper (objects of type vrts_vxvm_disk). */
public class VmDisk extends VmObject {
	public VmDisk(IData data) throws InvalidTypeException {
		super(data);
		if (!data.isA("vrts_vxvm_disk"))
			throw new InvalidTypeException(data.getType());
	}

	/** True when the disk's Scsi2reservation property says so. */
	public boolean isScsi2Reservation() {
		Property p = data.getProperty("Scsi2reservation");
		return p != null && ((Bool) p.getValue()).booleanValue();
	}
}
