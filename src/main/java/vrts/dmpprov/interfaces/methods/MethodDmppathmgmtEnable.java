/*
 * Builds a path enable request for a managed object under the path management interface GUID. The
 * constructor sets major code 0 and minor code 1 and throws when the object lacks the interface.
 * It then builds an ISISOperation holding the object id, the GUID and an input set whose
 * Enablepath property defaults to 0, and both setters rewrite that property.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmppathmgmtEnable extends VailMethod {

	protected PropertySet m_propertySet;
	/**
	 * Shared with the set-preferred class, which uses minor code 3.
	 */
	public static final String GUID_STRING = "{4ECFD084-ACE0-4A1C-A64E-C6F71E8F619C}";


	public MethodDmppathmgmtEnable(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(1);
		setInterfaceId(GUID_STRING);
		if(!MethodDmppathmgmtEnable.hasInterface(getObject(), getInterfaceId())) {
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
			m_propertySet.insert(createProperty(3, "Enablepath", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Builds the property directly with type code 3, matching the default's type, and zero as the
	 * second argument; exceptions are dropped.
	 */
	public void setEnablepath(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Enablepath", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	/**
	 * Unlike the Uint32 overload, a failure here propagates to the caller.
	 */
	public void setEnablepath(String value) throws Exception {
		Property prop = createProperty(3, "Enablepath", value);
		m_propertySet.update(prop);
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmppathmgmtEnable.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
