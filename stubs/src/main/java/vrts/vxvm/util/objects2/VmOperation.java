package vrts.vxvm.util.objects2;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.XError;
import vrts.util.objects.VISISObject;

/** Stand-in for the client library's operation base: builds one operation and sends it to its target object. */
public abstract class VmOperation {
	private final String interfaceId;
	private final int minorCode;
	protected VISISObject object;

	protected VmOperation(String interfaceId, int minorCode) {
		this.interfaceId = interfaceId;
		this.minorCode = minorCode;
	}

	public void setObject(VISISObject object) {
		this.object = object;
	}

	/** The object the operation goes to; the object set, unless a subclass says otherwise. */
	protected IData getTarget() throws XError {
		return object.getIData();
	}

	/** The input properties of the operation. */
	protected abstract PropertySet getInput();

	/** Sends the operation through the target's callDispatch and gives the provider's answer. */
	public OperationResponse doOperation() throws XError {
		IData target = getTarget();
		ISISOperation op = new ISISOperation(0, minorCode);
		op.setOperationValue("ObjectId", target.getId());
		op.setOperationValue("InterfaceId", new GUID(interfaceId));
		op.setOperationValue("InputPropertySet", getInput());
		return target.callDispatch(op);
	}

	/** The vrts_mpio_prov_dsm object, beside the object set, whose Dsmfilename is the name. */
	protected IData getDsm(String fileName) throws XError {
		Vector dsms = object.getIData().getParentContainer().getObjects("vrts_mpio_prov_dsm");
		for (int i = 0; i < dsms.size(); i++) {
			Property p = ((IData) dsms.elementAt(i)).getProperty("Dsmfilename");
			if (p != null && p.getValue().toString().equals(fileName))
				return (IData) dsms.elementAt(i);
		}
		throw new XError("no DSM " + fileName);
	}

	protected static Property property(int type, String key, Object value) {
		return new Property(type, 0, key, value);
	}
}
