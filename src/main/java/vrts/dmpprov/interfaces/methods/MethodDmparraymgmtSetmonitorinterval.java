/*
 * Builds a request that sets a monitor interval on a managed object. Major code 0 and minor code 3
 * are fixed in the constructor, which throws unless the object exposes the interface GUID and then
 * builds the ISISOperation. Its InputPropertySet starts with Monitorinterval 0, and either setter
 * swaps in a new value.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmparraymgmtSetmonitorinterval extends VailMethod {

	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";


	/**
	 * The codes and interface id must be set before the check and buildOperation, since both read
	 * them back through the getters.
	 */
	public MethodDmparraymgmtSetmonitorinterval(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(3);
		setInterfaceId(GUID_STRING);
		if(!MethodDmparraymgmtSetmonitorinterval.hasInterface(getObject(), getInterfaceId())) {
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
			m_propertySet.insert(createProperty(3, "Monitorinterval", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * An update failure is dropped silently, whereas the String overload throws.
	 */
	public void setMonitorinterval(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Monitorinterval", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	/**
	 * If createProperty throws, update is never reached, so the set keeps its previous value.
	 */
	public void setMonitorinterval(String value) throws Exception {
		Property prop = createProperty(3, "Monitorinterval", value);
		m_propertySet.update(prop);
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmparraymgmtSetmonitorinterval.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
