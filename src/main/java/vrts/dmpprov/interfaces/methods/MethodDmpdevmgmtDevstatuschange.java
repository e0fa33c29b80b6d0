/*
 * Builds a device status change request for a managed object under the device management interface
 * GUID. The constructor sets major code 0 and minor code 2 and refuses objects without that
 * interface. It then builds an ISISOperation carrying ObjectId, InterfaceId and an input set whose
 * Devicestatus property defaults to 0, and setDevicestatus replaces that property.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmpdevmgmtDevstatuschange extends VailMethod {

	protected PropertySet m_propertySet;
	/**
	 * Also used by the device type change class; minor code 2 separates this request from that
	 * class's minor code 1.
	 */
	public static final String GUID_STRING = "{2913FA26-2C13-4873-2A02-2CC15164DCBB}";


	public MethodDmpdevmgmtDevstatuschange(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(2);
		setInterfaceId(GUID_STRING);
		if(!MethodDmpdevmgmtDevstatuschange.hasInterface(getObject(), getInterfaceId())) {
			if(Debug.debug) Debug.write(this, "Object does not have interface " + getInterfaceId());
			throw new Exception("Object does not have interface " + getInterfaceId());
		}
		buildOperation();
	}

	private void buildOperation() throws Exception {
		ISISOperation dflt = new ISISOperation(getMajorCode(), getMinorCode());
		dflt.setOperationValue("ObjectId", getObject().getId());
		GUID iidGUID = null;
		try {
			iidGUID = new GUID(getInterfaceId());
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting GUID to " + getInterfaceId());
			throw e;
		}
		dflt.setOperationValue("InterfaceId", iidGUID);
		m_propertySet = new PropertySet();
		try {
			// The default is inserted before the set is attached, so a successfully built
			// operation always has a Devicestatus input.
			m_propertySet.insert(createProperty(3, "Devicestatus", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Exceptions are swallowed here; the String overload is the one that reports failures.
	 */
	public void setDevicestatus(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Devicestatus", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	public void setDevicestatus(String value) throws Exception {
		Property prop = createProperty(3, "Devicestatus", value);
		m_propertySet.update(prop);
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmpdevmgmtDevstatuschange.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
