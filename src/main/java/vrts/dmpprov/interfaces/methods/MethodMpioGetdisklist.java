/*
 * Prepares operation 0/0 on an object exposing GUID_STRING and reads a disk list back from its
 * result. The constructor checks the interface and then calls buildOperation, which attaches the
 * object id, the interface GUID and an empty input property set. No setter adds inputs. After
 * callDispatch fills m_resultSet, getDisklist pulls out the "Disklist" value.
 */
package vrts.dmpprov.interfaces.methods;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.Debug;

public class MethodMpioGetdisklist extends VailMethod
{	
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";
	
	public MethodMpioGetdisklist(IData object)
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
    /////////////////////////////////////////////////////////////////////////
    // outputs
    /////////////////////////////////////////////////////////////////////////
    public Vector getDisklist()
    {
    	Vector result = null;
	    // m_resultSet stays null until callDispatch gets a response, so calling this before that
	    // returns null.
	    if (m_resultSet==null)
    	    return result;
    	Property p = null;
    	// A lookup exception is swallowed and handled like a missing property, which gives null. A
    	// value that is not a Vector would throw ClassCastException at the cast.
    	try { p = m_resultSet.getProperty("Disklist"); } catch (Exception ex) { }
    	if (p != null)
    		result = (Vector)p.getValue();
    	return result;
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
