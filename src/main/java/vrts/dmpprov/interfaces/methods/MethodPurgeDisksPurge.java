/*
 * Prepares operation 0/0 for an object exposing its own GUID_STRING, which differs from the id the
 * Mpio method classes use. The constructor sets the codes and id, throws if hasInterface fails,
 * and then builds the operation with the object id, the interface GUID and an empty input set.
 * There are no setters or readers, so results come only from the inherited getters.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.Debug;

public class MethodPurgeDisksPurge extends VailMethod
{	
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{E1550AD0-60D2-4675-FF5E-72D515444FA6}";
	
	public MethodPurgeDisksPurge(IData object)
	throws Exception
	{
		super(object);
		setMajorCode(0);
		setMinorCode(0);
		setInterfaceId(GUID_STRING);
		if ( ! hasInterface(getObject(), getInterfaceId()))
		{
			if (Debug.debug)
				Debug.write(this, "Object does not have interface " + getInterfaceId());
			throw new Exception("Object does not have interface " + getInterfaceId());
		}
		buildOperation();
	}
	private void buildOperation()
	throws Exception
    {
  		ISISOperation operation =
  			new ISISOperation(getMajorCode(), getMinorCode());
   		operation.setOperationValue("ObjectId", getObject().getId());

		GUID guid = null;
		try
		{	guid = new GUID(getInterfaceId());
		}
		catch (Exception e)
		{
			if (Debug.debug)
				Debug.write(this, "error setting GUID to " + getInterfaceId());
			throw e;
		}
		operation.setOperationValue("InterfaceId", guid);
		m_propertySet = new PropertySet();
    	operation.setOperationValue("InputPropertySet",m_propertySet);
  		setOperation(operation);
    }
	public static boolean isValidInterface (IData object)
	{
		return hasInterface(object, GUID_STRING);
	}
	public static String getGuidString()
	{
		return GUID_STRING;
	}
}
