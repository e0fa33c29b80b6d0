/*
 * Prepares operation 0/7 on an object exposing GUID_STRING, the same interface id the other Mpio
 * method classes use. The constructor checks the interface, and then buildOperation attaches the
 * object id, the interface GUID and m_propertySet. Both Primarypath setters call insert, since
 * nothing under that key is seeded. setEntitycontrolsetting calls update on the key that
 * buildOperation seeds.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.utils.Debug;

/**
 * Builds operation 0/7. The input set is seeded only with "Entitycontrolsetting" = "1"; a
 * "Primarypath" entry goes in only when a setter gives it.
 */
public class MethodMpioReset extends VailMethod
{	
	protected PropertySet m_propertySet;
	public static final String GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";
	
	public MethodMpioReset (IData object)
	throws Exception
	{
		super(object);
		setMajorCode(0);
		setMinorCode(7);
		setInterfaceId(GUID_STRING);
		if ( ! hasInterface(getObject(), getInterfaceId()))
		{
			if (Debug.debug)
				Debug.write(this, "Object does not have interface " + getInterfaceId());
			throw new Exception("Object does not have interface " + getInterfaceId());
		}

		// buildOperation reads the codes and interface id set above, so it has to run last.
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
			// A failure here is logged when debugging is on and then rethrown. The constructor
			// therefore fails instead of returning an operation that lacks its default entry.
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
    /**
     * Builds a type 1 Bool property. Any exception from the insert is discarded without notice.
     */
    public void setPrimarypath(boolean b)
    {
    	try { m_propertySet.insert(new Property(
              1,
         	  0,
         	  "Primarypath",
         	  new Bool(b))); }

        catch (Exception ex) { }
 
    }
    public void setPrimarypath(String s)
    throws Exception
    {
   		// Goes through createProperty, so a null or blank string becomes "false". Any other text
   		// gives true only if it equals "true", ignoring case. Exceptions reach the caller.
   		m_propertySet.insert(createProperty(
   		  1,
     	  "Primarypath",
     	  s));
    }
    public void setEntitycontrolsetting(String s)
    throws Exception
    {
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
