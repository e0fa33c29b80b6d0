/*
 * Builds a disk list request for a managed object and reads the list from the result. The
 * constructor uses major code 0 and minor code 0, rejects objects without the interface GUID, and
 * builds an ISISOperation with ObjectId, InterfaceId and an empty InputPropertySet. getDisklist
 * then reads Disklist from the inherited m_resultSet.
 */
package vrts.dmpprov.interfaces.methods;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.Debug;

public class MethodDmparraymgmtGetdisklist extends VailMethod {

	/**
	 * Never given a property in this class, so the operation's InputPropertySet stays empty.
	 */
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";


	public MethodDmparraymgmtGetdisklist(IData object) throws Exception {
		super(object);
		setMajorCode(0);
		setMinorCode(0);
		setInterfaceId(GUID_STRING);
		if(!MethodDmparraymgmtGetdisklist.hasInterface(getObject(), getInterfaceId())) {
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
	 * Returns null if no result set is present, if getProperty throws, or if the property is
	 * missing; the raw Vector comes back without any check of its element types.
	 */
	public Vector getDisklist() {
		Vector retval = null;
		if(m_resultSet == null)
			return retval;
		Property prop = null;
		try {
			prop = m_resultSet.getProperty("Disklist");
		} catch(Exception e) {
		}
		if(prop != null)
			retval = (Vector)prop.getValue();
		return retval;
	}

	public static boolean isValidInterface(IData result) {
		return MethodDmparraymgmtGetdisklist.hasInterface(result, GUID_STRING);
	}

	public static String getGuidString() { return GUID_STRING; }

}
