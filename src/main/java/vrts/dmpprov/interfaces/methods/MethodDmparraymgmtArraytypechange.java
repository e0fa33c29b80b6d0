/*
 * Builds an array type change request for a managed object. Construction fixes major code 0 and
 * minor code 1 and throws unless the object exposes the interface GUID. It then creates the
 * ISISOperation with ObjectId, InterfaceId and an InputPropertySet whose single Arraytype property
 * starts at 0, and both setters update that property in m_propertySet.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmparraymgmtArraytypechange extends VailMethod {

	/**
	 * Holds the set passed to the operation as InputPropertySet; it is assigned in buildOperation.
	 */
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";


	public MethodDmparraymgmtArraytypechange(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(1);
		setInterfaceId(GUID_STRING);
		if(!MethodDmparraymgmtArraytypechange.hasInterface(getObject(), getInterfaceId())) {
			if(Debug.debug) Debug.write(this, "Object does not have interface " + getInterfaceId());
			throw new Exception("Object does not have interface " + getInterfaceId());
		}
		buildOperation();
	}

	/**
	 * A GUID parse failure or a failed default insert is logged only when debugging is on and then
	 * rethrown, so the constructor fails before setOperation is reached.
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
			m_propertySet.insert(createProperty(3, "Arraytype", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Uses the same type code 3 as the default; any exception is caught and ignored.
	 */
	public void setArraytype(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Arraytype", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	public void setArraytype(String value) throws Exception {
		Property prop = createProperty(3, "Arraytype", value);
		m_propertySet.update(prop);
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmparraymgmtArraytypechange.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
