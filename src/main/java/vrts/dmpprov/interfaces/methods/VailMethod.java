/*
 * Holds the shared state and helpers for classes that each wrap one dispatchable operation on an
 * IData object. A subclass stores its codes and interface id, checks the object with hasInterface,
 * builds an ISISOperation and installs it with setOperation. callDispatch then sends the operation
 * and keeps the response, its property set and any remote error for the getters. The static
 * createProperty overloads and createArrayProperty turn strings or Vectors into typed Property
 * values, and checkString supplies defaults for blank input.
 */
package vrts.dmpprov.interfaces.methods;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.dom.PropertyTypeFactory;
import vrts.ob.ci.lang.dom.Binary;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.I18N;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.SimpleString;
import vrts.ob.ci.lang.dom.TimeTicks;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.utils.XError;
import vrts.util.objects.VISISObject;

public class VailMethod
{
	protected IData m_object;
	protected String m_interfaceId;
	protected int m_majorCode;
	protected int m_minorCode;
	protected ISISOperation m_operation;
   	protected OperationResponse m_response;
   	protected PropertySet m_resultSet;
   	protected XError m_exp;
    
	/**
	 * Leaves m_object null, so setObject has to be called before callDispatch, which dereferences
	 * it.
	 */
	public VailMethod()
	{
	}
	public VailMethod (IData object)
	{
		m_object = object;
	}
	public final IData getObject()
	{
		return m_object;
	}
	public final void setObject (IData object)
	{
		m_object = object;
	}
	public final String getInterfaceId()
	{
		return m_interfaceId;
	}
	public final void setInterfaceId (String guid)
	{
		m_interfaceId = guid;
	}
	public final int getMajorCode()
	{
		return m_majorCode;
	}
	public final void setMajorCode (int majorcode)
	{
		m_majorCode = majorcode;
	}
	public final int getMinorCode()
	{
		return m_minorCode;
	}
	public final void setMinorCode (int minorcode)
	{
		m_minorCode = minorcode;
	}
	public final ISISOperation getOperation()
	{
		return m_operation;
	}
	public final void setOperation (ISISOperation operation)
	{
		m_operation = operation;
	}
	public final OperationResponse getResponse()
	{
		return m_response;
	}
	public final XError getError()
	{
		return m_exp;
	}
    public I18NFormattedString getReturnDescription()
    {
    	
    	I18NFormattedString result = null;
    	if (m_resultSet==null)
    		return result;
		Property p = null;
		try { p = m_resultSet.getProperty("ReturnDescription"); } catch (Exception ex) { }
		if (p != null)
    		result = (I18NFormattedString)p.getValue();
    	return result;
    }	
    public OperationResponse callDispatch()
    throws Exception
    {
    	// Clears the results of any earlier call first, so the getters never mix a new response
    	// with an old error or result set.
    	m_resultSet = null;
   		m_response = null;
   		m_exp = null;
    	try
		{	m_response = m_object.callDispatch(m_operation); }
    	catch (XError e)
		{ 
			// For a remote XError, the error is kept and its first error parameter is taken as the
			// response. Its property set, for example a ReturnDescription, can still be read. A
			// non-remote XError is dropped, and the method returns null with getError also null.
			if (e.isRemote())
			{
				m_exp = e;
				OperationResponse temp = (OperationResponse)e.getErrorParameters().elementAt(0);
				if (m_response == null && temp != null)
				{
					m_response = temp;
					m_resultSet = m_response.getPropertySet();
				}
			}
		}
    	// Covers the normal path. After the remote-error path, this only assigns the same set
    	// again.
    	if (m_response != null) 
			m_resultSet = m_response.getPropertySet();
    	return m_response;
    }
    public static Property createProperty(int type,String key,String value,boolean isArray) throws Exception
    {
    	// With isArray true, the single value is wrapped in a one-element array. The property's
    	// value then becomes a Vector holding one converted value instead of the value itself.
    	if (isArray)
    	{
    		return createProperty(type,key,new String[] {value});
    	}
    	else
    	{
    		return createProperty(type,key,value);
    	} 
    } 
    public final PropertySet getResultSet()
    {
    	return m_resultSet;
    }
    public static Property createProperty(int type,String key,String value)	
    throws Exception
    {
    	Property p = null;
    	// Normalizing happens before the switch. For example, type 1 with "" becomes "false" and
    	// yields Bool(false), and type 65541 with null becomes "0" for TimeTicks.
    	value = checkString(type,value);
   		switch(type)
   		{
   			case 1: 		p = new Property(type,0,key,new Bool((new Boolean(value)).booleanValue())); break;
   			// Types 8, 10, 16 and 17 ignore value and build fixed placeholder values. Types 16 and
   			// 17 take their GUID from the type 9 default in checkString.
   			case 8:			p = new Property(type,0,key,new Binary(new byte[1])); break;
   			case 10:		p = new Property(type,0,key,new PropertySet()); break;
       		case 16:		p = new Property(type,0,key,new I18N(new GUID(checkString(9,null)),new Uint32(0),new SimpleString(""))); break;
       		case 17:		p = new Property(type,0,key,new I18NFormattedString(new GUID(checkString(9,null)),new Uint32(0),new SimpleString("")));break;
   			case 65541:		p = new Property(type,0,key,new TimeTicks(value)); break;  
   			default: p = PropertyTypeFactory.createProperty(type,key,value);break; 
   		}    		
    	return p;
    } 
    public static Property createProperty(int type,String key,String[] values) throws Exception {
		Vector vals = new Vector();
		// Each element goes through the single-value overload, so it gets the same defaults. An
		// empty array gives a property whose value is an empty Vector.
		for (int counter = 0; counter < values.length; counter++) {
			Property p = createProperty(type,key,values[counter]);
			vals.add(p.getValue());
		}
		Property property = new Property();
		property.setPropertyType(type);
		property.setKey(key);
		property.setFlags(0);
		property.setValue(vals);
		return property;
    }	 
    
    //---------------------------------------------------------------------  
	/**
	 * Method Name: createArrayProperty
	 * Parameters : type , key , values
	 * Description: create an array property with for the specfied parameters
	 * return     : Property
	 * throws     : Throws exception if creating an array property fails.
	 */	
    public static Property createArrayProperty(int type,String key,Vector values) throws Exception 
    {
    	// Returns null for a null Vector; an empty one gives an empty array property, as the
    	// String[] overload does. Element classes must match the type, or the cast throws. Types
    	// other than 7, 1, 3, 5, 9 and 11 add nothing, leaving an empty value Vector.
    	if (values ==  null) 
    		return null;
		
    	Vector vals = new Vector();
		for (int counter = 0; counter < values.size(); counter++) 
		{
			// Each element is converted according to the type. For type 11, only the object's id
			// is kept.
			if(type == 7)
			{
				String str = (String)values.elementAt(counter);
				vals.addElement(new UnicodeString(str));				
			}
			else if(type == 1)
			{
				Boolean bool = (Boolean)values.elementAt(counter);				
				vals.addElement(new Bool(bool));				
			}				
			else if(type == 3)
			{
				Integer intVal = (Integer)values.elementAt(counter);				
				vals.addElement(new Uint32(intVal));				
			} 
			else if(type == 5)
			{
				Long longVal = (Long)values.elementAt(counter);				
				vals.addElement(new Uint64(longVal));				
			}
			else if(type == 9)
			{
				GUID guid = (GUID)values.elementAt(counter);
				vals.addElement(guid);				
			}				
			else if(type == 11)
			{
				VISISObject obj = (VISISObject)values.elementAt(counter);
				vals.addElement(obj.getId());				
			}				
		}
		Property property = new Property();
		property.setPropertyType(type);
		property.setKey(key);
		property.setFlags(0);
		property.setValue(vals);
		return property;
    }	
	
    //---------------------------------------------------------------------  
	/**
	 * Method Name: checkString
	 * Parameters : type , value
	 * Description: This method ranslates empty string to expected default values used by vail for specified parameters
	 * return     : String
	 * throws     :None
	 */	    
    private static String checkString(int type,String value)
    {
    	if (value==null) 
    	{
    		value="";	
    	}
    	switch(type)
    	{
    		// Only blank values are replaced. A non-blank value is returned untrimmed, so " 5 "
    		// with type 3 reaches the factory unchanged.
    		case 1: if (value.trim().length()==0) value="false";break;
    		// Types 2 through 5 and 65541 fall through to the shared "0" default.
    		case 2: 
   			case 3: 
   			case 4: 
   			case 5: 
   			case 65541: 
   				if (value.trim().length()==0) value="0";break;
    		case 9: 
   			case 11: if (value.trim().length()==0) value="{00000000-0000-0000-0000-000000000000}";break; 
   			// Other types, such as 7, keep the value as given, so null comes back as "".
   			default: break;
    	}	
    	return value;
    }	
	public static boolean hasInterface (IData object, String guid)
	{
        boolean hasIntf = false;
        Vector guids = object.queryInterfaces();
        for (int i=0; i < guids.size(); i++)
        {
            // The comparison is an exact, case-sensitive match on GUID.toString, so a GUID_STRING
            // must equal that text form exactly.
            String strGUI = ((GUID)guids.elementAt(i)).toString();
            if (strGUI.equals(guid))
            {
              hasIntf = true;
              break;
            }
        }
        return hasIntf;
        
	}

}
