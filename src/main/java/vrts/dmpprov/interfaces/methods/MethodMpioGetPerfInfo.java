/*
 * Prepares an operation with major code 0 and minor code 5 for an object that must expose
 * GUID_STRING. The constructor records the codes and interface id, throws if hasInterface fails,
 * and then calls buildOperation, which stores the finished operation through setOperation. The
 * input set starts with "Entitycontrolsetting" = "1", and either setter can change that entry
 * afterwards.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodMpioGetPerfInfo extends VailMethod
{	
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";
	
	public MethodMpioGetPerfInfo (IData object)
	throws Exception
	{
		super(object);
		setMajorCode(0);
		setMinorCode(5);
		setInterfaceId(GUID_STRING);

		// The check reads getInterfaceId, so setInterfaceId must run first. A failed check throws
		// before any operation is built.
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
 
		try { 
			// Type 3 with isArray false goes to the single-value createProperty, so "1" passes
			// checkString unchanged and PropertyTypeFactory builds the value.
			m_propertySet.insert(createProperty(3,
        	 "Entitycontrolsetting",
	         "1",
	         false));
		} 
		catch (Exception e) 
		{
		   if (Debug.debug)
			 Debug.write(this, "error setting default properties");
		   throw e;
		}	  
    	operation.setOperationValue("InputPropertySet",m_propertySet);
  		setOperation(operation);
    }
    public void setEntityControlSetting(int b)
    {
    	// Builds the Uint32 directly and skips checkString. Any exception from update is
    	// discarded, so the caller gets no sign of a failure.
    	try { m_propertySet.update(new Property(
              3,
         	  0,
         	  "Entitycontrolsetting",
         	  new Uint32(b))); }

        catch (Exception ex) { }
 
    }
    public void setEntityControlSetting(String s)
    throws Exception
    {
   		// Unlike the int overload, an empty or blank string becomes "0" through checkString, and
   		// failures reach the caller.
   		m_propertySet.update(createProperty(
   		  3,
     	  "Entitycontrolsetting",
     	  s));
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
