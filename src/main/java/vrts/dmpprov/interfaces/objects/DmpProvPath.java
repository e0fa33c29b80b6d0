package vrts.dmpprov.interfaces.objects;

import java.util.Vector;

import vrts.ob.ci.dom.IContainer;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.IOperation;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.dom.Provider;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

/**
 * Wraps an IData and forwards every IData call to it unchanged; the typed getters below only read
 * properties through getProperty and never write.
 */
public class DmpProvPath implements  DmpProvPathInterface {
	
	/**
	 * Set once by the constructor and never checked for null. With null, every forwarding method
	 * throws NullPointerException, while the typed getters return null because their lookup sits
	 * inside the try.
	 */
	IData m_data;

	/**
	 * Each constant must equal the literal its getter passes to getProperty. The key getters hand
	 * these out, so a mismatch makes callers look up a different property than the getter reads.
	 */
	private static final String PROPERTY_KEY_PORT="Port";
	private static final String PROPERTY_KEY_PATHID="Pathid";
	private static final String PROPERTY_KEY_TARGETID="Targetid";
	private static final String PROPERTY_KEY_LUN="Lun";
	private static final String PROPERTY_KEY_ARRAYTYPE="Arraytype";
	private static final String PROPERTY_KEY_DEVTYPE="Devtype";
	private static final String PROPERTY_KEY_ORGARRAYTYPE="Orgarraytype";
	private static final String PROPERTY_KEY_NUMOFDEVS="Numofdevs";
	private static final String PROPERTY_KEY_CONDITION="Condition";
	private static final String PROPERTY_KEY_ISPREFERRED="Ispreferred";
	private static final String PROPERTY_KEY_ARRAYSTATUS="Arraystatus";
	private static final String PROPERTY_KEY_DEVICESTATUS="Devicestatus";
	private static final String PROPERTY_KEY_MONITORINTERVALTIME="Monitorintervaltime";
	private static final String PROPERTY_KEY_ARRAYNAME="Arrayname";
	private static final String PROPERTY_KEY_ISVALIDLICENSE="Isvalidlicense";
	private static final String PROPERTY_KEY_NAME="Name";
	private static final String PROPERTY_KEY_STATE="State";

	
	
	/**
	* This the the default constructor for the object. It takes as input an idata object and creates a wrapper around
	* it.
	*/
	public DmpProvPath(IData data) {
	    // Stores the same reference, so changes made through this wrapper and changes made
	    // directly on data land in one object.
	    m_data = data;
	}
	
	/**
	* Method call to get the state description.  Returns a i18n formatable string
	* used to describe the state of the current object.
	*/
	public I18NFormattedString getStateDescription() {
		I18NFormattedString i18nformattedstring = null;
		Property p = null;
		
		// Any exception from the lookup is discarded, so a failed lookup and a missing property
		// both yield null.
		try 
		{
			// StateDescription has no constant and no key getter, unlike the properties below.
			p = this.getProperty("StateDescription");
		} 
		catch (Exception e) {
		}
		
		if(p != null) {
			// The cast runs outside the try, so a value of another type throws ClassCastException
			// to the caller instead of returning null.
			i18nformattedstring=(I18NFormattedString) p.getValue();
		}
		
		return i18nformattedstring; 
	}
			
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyPort() {
		return PROPERTY_KEY_PORT;
	}
	/**
	 * Same pattern as getStateDescription: null when the property is absent or the lookup throws.
	 */
	public Uint32 getPort() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			// This literal must stay equal to PROPERTY_KEY_PORT; every getter below follows the
			// same rule with its own constant.
			p = this.getProperty("Port");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyPathid() {
		return PROPERTY_KEY_PATHID;
	}
	public Uint32 getPathid() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Pathid");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyTargetid() {
		return PROPERTY_KEY_TARGETID;
	}
	public Uint32 getTargetid() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Targetid");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyLun() {
		return PROPERTY_KEY_LUN;
	}
	public Uint32 getLun() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Lun");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArraytype() {
		return PROPERTY_KEY_ARRAYTYPE;
	}
	public Uint32 getArraytype() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Arraytype");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyDevtype() {
		return PROPERTY_KEY_DEVTYPE;
	}
	public Uint32 getDevtype() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Devtype");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyOrgarraytype() {
		return PROPERTY_KEY_ORGARRAYTYPE;
	}
	public Uint32 getOrgarraytype() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Orgarraytype");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyNumofdevs() {
		return PROPERTY_KEY_NUMOFDEVS;
	}
	public Uint32 getNumofdevs() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Numofdevs");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyCondition() {
		return PROPERTY_KEY_CONDITION;
	}
	public Uint32 getCondition() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Condition");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyIspreferred() {
		return PROPERTY_KEY_ISPREFERRED;
	}
	/**
	 * Returns a Bool object, not a primitive. Null means the property was absent or unreadable,
	 * and callers must not treat it as false.
	 */
	public Bool getIspreferred() {
		
		Bool BoolProp = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Ispreferred");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			BoolProp=(Bool) p.getValue();
		}
	
		return BoolProp;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArraystatus() {
		return PROPERTY_KEY_ARRAYSTATUS;
	}
	public Uint32 getArraystatus() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Arraystatus");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyDevicestatus() {
		return PROPERTY_KEY_DEVICESTATUS;
	}
	public Uint32 getDevicestatus() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Devicestatus");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyMonitorintervaltime() {
		return PROPERTY_KEY_MONITORINTERVALTIME;
	}
	public Uint32 getMonitorintervaltime() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Monitorintervaltime");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArrayname() {
		return PROPERTY_KEY_ARRAYNAME;
	}
	public UnicodeString getArrayname() {
		
		UnicodeString UnicodeStringProp = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Arrayname");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			UnicodeStringProp=(UnicodeString) p.getValue();
		}
	
		return UnicodeStringProp;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyIsvalidlicense() {
		return PROPERTY_KEY_ISVALIDLICENSE;
	}
	public Bool getIsvalidlicense() {
		
		Bool BoolProp = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Isvalidlicense");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			BoolProp=(Bool) p.getValue();
		}
	
		return BoolProp;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyName() {
		return PROPERTY_KEY_NAME;
	}
	public UnicodeString getName() {
		
		UnicodeString UnicodeStringProp = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("Name");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			UnicodeStringProp=(UnicodeString) p.getValue();
		}
	
		return UnicodeStringProp;
	}
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyState() {
		return PROPERTY_KEY_STATE;
	}
	public Uint32 getState() {
		
		Uint32 Uint32Prop = null;
		Property p = null;
		
		try 
		{
			p = this.getProperty("State");
		} 
		catch (Exception e) {
		}
		
		if(p != null) 
		{
			Uint32Prop=(Uint32) p.getValue();
		}
	
		return Uint32Prop;
	}
	/**
	 * Everything from here on forwards straight to m_data with no checks and no translation of
	 * XError.
	 */
	public IContainer getParentContainer() {
		return m_data.getParentContainer();
	}
	public IContainer getDomainContainer() {
		return m_data.getDomainContainer();
	}
	public VxObjID getId() {
		return m_data.getId();
	}
	public String getType() {
		return m_data.getType();
	}
	public long getFlags() {
		return m_data.getFlags();
	}
	public Provider getCreatorProvider() {
		return m_data.getCreatorProvider();
	}
	public PropertySet getProperties() {
		return m_data.getProperties();
	}
	/**
	 * Every typed getter reads through this method, so a subclass overriding it changes what they
	 * all return.
	 */
	public Property getProperty(String s) {
		return m_data.getProperty(s);
	}
	public OperationResponse callDispatch(IOperation ioperation) throws XError {
		return m_data.callDispatch(ioperation);
	}
	public Vector getParents(String s) throws XError {
		return m_data.getParents(s);
	}
	public Vector getChildren(String s) throws XError {
		return m_data.getChildren(s);
	}
	public Vector queryInterfaces() {
		return m_data.queryInterfaces();
	}
	public Provider getProviderForInterface(GUID guid) {
		return m_data.getProviderForInterface(guid);
	}
	public boolean isA(String s) {
		return m_data.isA(s);
	}
	public Vector getContainedTypes() {
		return m_data.getContainedTypes();
	}
	/**
	 * Writes go straight to m_data and this class keeps no cached copy, so the typed getters see
	 * the new value on their next call.
	 */
	public void setProperty(Property property) throws XError {
		m_data.setProperty(property);
	}
	public void registerInterface(GUID guid, VxObjID vxobjid) throws XError {
		m_data.registerInterface(guid, vxobjid);
	}
	public void deregisterInterface(GUID guid) throws XError {
		m_data.deregisterInterface(guid);
	}
	public void addChild(VxObjID vxobjid) throws XError {
		m_data.addChild(vxobjid);
	}
	public void removeChild(VxObjID vxobjid) throws XError {
		m_data.removeChild(vxobjid);
	}
	public void addParent(VxObjID vxobjid) throws XError {
		m_data.addParent(vxobjid);
	}
	public void removeParent(VxObjID vxobjid) throws XError {
		m_data.removeParent(vxobjid);
	}
	public void setProperties(PropertySet propertyset) throws XError {
		m_data.setProperties(propertyset);
	}

	
}
