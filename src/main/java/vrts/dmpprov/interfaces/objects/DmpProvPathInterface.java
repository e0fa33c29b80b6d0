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
 * Redeclares the IData methods it already inherits, so DmpProvPath must implement all of them. The
 * extra methods pair a key getter with a typed getter for each property.
 */
public interface DmpProvPathInterface extends  IData
{

	/**
	* Method call to get the state description.  Returns a i18n formatable string
	* used to describe the state of the current object.
	*/
	public I18NFormattedString getStateDescription();
	
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyPort();
	/**
	 * getPropertyKeyPort returns the name getPort reads. In DmpProvPath the typed getter returns
	 * null when that property is absent or its lookup throws.
	 */
	public Uint32 getPort();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyPathid();
	public Uint32 getPathid();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyTargetid();
	public Uint32 getTargetid();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyLun();
	public Uint32 getLun();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArraytype();
	public Uint32 getArraytype();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyDevtype();
	public Uint32 getDevtype();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyOrgarraytype();
	public Uint32 getOrgarraytype();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyNumofdevs();
	public Uint32 getNumofdevs();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyCondition();
	public Uint32 getCondition();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyIspreferred();
	/**
	 * Bool and Uint32 are object types, so every typed getter can return null; check for null
	 * before reading the value.
	 */
	public Bool getIspreferred();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArraystatus();
	public Uint32 getArraystatus();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyDevicestatus();
	public Uint32 getDevicestatus();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyMonitorintervaltime();
	public Uint32 getMonitorintervaltime();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyArrayname();
	public UnicodeString getArrayname();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyIsvalidlicense();
	public Bool getIsvalidlicense();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyName();
	public UnicodeString getName();
		
	/**
	* This method returns the key value to be passed to getProperty for this property.
	*/
	public String getPropertyKeyState();
	public Uint32 getState();

    /**
     * From here on the methods mirror IData; DmpProvPath forwards each one to the wrapped object
     * unchanged.
     */
    public IContainer getParentContainer();

    public IContainer getDomainContainer();

    public VxObjID getId();

    public String getType();

    public long getFlags();

    public Provider getCreatorProvider();

    public PropertySet getProperties();

    /**
     * Take the name from a getPropertyKey method so it matches the key the typed getter uses.
     */
    public Property getProperty(String s);

    public OperationResponse callDispatch(IOperation ioperation) throws XError;

    public Vector getParents(String s) throws XError;

    public Vector getChildren(String s) throws XError;

    public Vector queryInterfaces();

    public Provider getProviderForInterface(GUID guid);

    public boolean isA(String s);

    public Vector getContainedTypes();

    public void setProperty(Property property) throws XError;

    public void registerInterface(GUID guid, VxObjID vxobjid) throws XError;

    public void deregisterInterface(GUID guid) throws XError;

    public void addChild(VxObjID vxobjid) throws XError;

    public void removeChild(VxObjID vxobjid) throws XError;

    public void addParent(VxObjID vxobjid) throws XError;

    public void removeParent(VxObjID vxobjid) throws XError;

    public void setProperties(PropertySet propertyset) throws XError;

}
