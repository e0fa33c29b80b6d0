/*
 * Builds a set-preferred request for a managed object, with a Bool input rather than the Uint32
 * inputs of the other setter classes here. The constructor sets major code 0 and minor code 3 and
 * throws if the object lacks the path management interface GUID. It then builds the ISISOperation
 * with ObjectId, InterfaceId and an input set seeded with Setpreferred false.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.Debug;

public class MethodDmppathmgmtSetpreferred extends VailMethod {

	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{4ECFD084-ACE0-4A1C-A64E-C6F71E8F619C}";


	public MethodDmppathmgmtSetpreferred(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(3);
		setInterfaceId(GUID_STRING);
		if(!MethodDmppathmgmtSetpreferred.hasInterface(getObject(), getInterfaceId())) {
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
			// Type code 1 here, not 3, which matches the Bool overload below; the default text is
			// false.
			m_propertySet.insert(createProperty(1, "Setpreferred", "false", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Failures are caught and ignored, so a caller cannot tell whether the flag changed.
	 */
	public void setSetpreferred(Bool value) {
		try {
			Property prop = new Property(1, 0L, "Setpreferred", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	/**
	 * The text goes through createProperty with type code 1, and any error reaches the caller.
	 */
	public void setSetpreferred(String value) throws Exception {
		Property prop = createProperty(1, "Setpreferred", value);
		m_propertySet.update(prop);
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmppathmgmtSetpreferred.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
