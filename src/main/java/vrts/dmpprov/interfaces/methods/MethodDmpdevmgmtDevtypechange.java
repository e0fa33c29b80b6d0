/*
 * Builds a device type change request for a managed object. After fixing major code 0 and minor
 * code 1, the constructor checks the object for the interface GUID and throws if it is missing. It
 * then builds the ISISOperation with the object id, the parsed GUID and a Devicetype input that
 * starts at 0, and both setters overwrite that input.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmpdevmgmtDevtypechange extends VailMethod {

	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{2913FA26-2C13-4873-2A02-2CC15164DCBB}";


	public MethodDmpdevmgmtDevtypechange(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(1);
		setInterfaceId(GUID_STRING);
		if(!MethodDmpdevmgmtDevtypechange.hasInterface(getObject(), getInterfaceId())) {
			if(Debug.debug) Debug.write(this, "Object does not have interface " + getInterfaceId());
			throw new Exception("Object does not have interface " + getInterfaceId());
		}
		buildOperation();
	}

	/**
	 * Each caught failure is logged only when Debug.debug is set and then rethrown, which aborts
	 * the constructor before setOperation.
	 */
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
			m_propertySet.insert(createProperty(3, "Devicetype", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Any exception is ignored, so the caller is not told if the update failed.
	 */
	public void setDevicetype(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Devicetype", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	public void setDevicetype(String value) throws Exception {
		Property prop = createProperty(3, "Devicetype", value);
		m_propertySet.update(prop);
	}

	/**
	 * A static form of the constructor's interface check.
	 */
	public static boolean isValidInterface(IData result) {
		return MethodDmpdevmgmtDevtypechange.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
