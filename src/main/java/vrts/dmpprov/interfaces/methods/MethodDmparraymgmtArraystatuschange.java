/*
 * Builds an array status change request for a managed object. The constructor sets major code 0
 * and minor code 2 and rejects objects that lack the interface GUID. It then assembles an
 * ISISOperation holding the object id, the parsed GUID and an input set seeded with Arraystatus 0,
 * which the setters replace afterwards.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodDmparraymgmtArraystatuschange extends VailMethod {

	protected PropertySet m_propertySet;
	/**
	 * Shared by the other array management classes in this package; minor code 2 is what marks
	 * this request among them.
	 */
	public static final String GUID_STRING = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";


	public MethodDmparraymgmtArraystatuschange(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(2);
		setInterfaceId(GUID_STRING);
		// Checked before buildOperation, so an unsupported object makes the constructor throw and
		// never gets an operation.
		if(!MethodDmparraymgmtArraystatuschange.hasInterface(getObject(), getInterfaceId())) {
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
			m_propertySet.insert(createProperty(3, "Arraystatus", "0", false));
		} catch(Exception e) {
			if(Debug.debug) Debug.write(this, "error setting default properties");
			throw e;
		}
		dflt.setOperationValue("InputPropertySet", m_propertySet);
		setOperation(dflt);
	}

	/**
	 * Failures here are caught and dropped, while the String overload below lets them reach the
	 * caller.
	 */
	public void setArraystatus(Uint32 value) {
		try {
			Property prop = new Property(3, 0L, "Arraystatus", value);
			m_propertySet.update(prop);
		} catch(Exception e) {
		}
	}

	public void setArraystatus(String value) throws Exception {
		Property prop = createProperty(3, "Arraystatus", value);
		m_propertySet.update(prop);
	}

	/**
	 * Lets a caller test an object for the interface before constructing, without triggering the
	 * constructor's exception.
	 */
	public static boolean isValidInterface(IData result) {
		return MethodDmparraymgmtArraystatuschange.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
