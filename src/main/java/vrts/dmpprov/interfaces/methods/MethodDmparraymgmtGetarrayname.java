/*
 * Builds a request for a managed object's array name and reads the answer back. The constructor
 * sets major code 0 and minor code 4 and checks the interface GUID before building the
 * ISISOperation, whose InputPropertySet is left empty because no property is inserted.
 * getArrayname then looks for Arrayname in the inherited m_resultSet, which is not set anywhere in
 * this class.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.utils.Debug;

public class MethodDmparraymgmtGetarrayname extends VailMethod {

	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";


	public MethodDmparraymgmtGetarrayname(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(4);
		setInterfaceId(GUID_STRING);
		if(!MethodDmparraymgmtGetarrayname.hasInterface(getObject(), getInterfaceId())) {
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
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Returns null when no result set exists yet, when the lookup throws, or when Arrayname is
	 * absent; a value of another type fails the cast with ClassCastException.
	 */
	public UnicodeString getArrayname() {
		UnicodeString retval = null;
		if(m_resultSet == null)
			return retval;
		Property prop = null;
		try {
			prop = m_resultSet.getProperty("Arrayname");
		} catch(Exception e) {
		}
		if(prop != null)
			retval = (UnicodeString)prop.getValue();
		return retval;
	}

	/**
	 * A static check that needs no instance, unlike the constructor, which throws.
	 */
	public static boolean isValidInterface(IData result) {
		return MethodDmparraymgmtGetarrayname.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
