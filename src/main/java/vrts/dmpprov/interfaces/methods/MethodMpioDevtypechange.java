package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

/**
 * Minor code 1 on the shared interface GUID. The input set holds only Loadbalancepolicy and
 * Entitycontrolsetting.
 */
public class MethodMpioDevtypechange extends VailMethod {

    protected PropertySet         m_propertySet;

    public static final String    GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";

    /**
       * Public constructor for MethodMpioDevtypechange.
       * @param object - reference to the object
       */
    public MethodMpioDevtypechange( IData object )
        throws Exception
    {
        // The codes and interface id must be in place before buildOperation, which reads them
        // through the getters.
        super( object );
        setMajorCode( 0 );
        setMinorCode( 1 );
        setInterfaceId( GUID_STRING );
        // An object lacking the interface throws here, so no half-built instance is returned.
        if( !hasInterface( getObject(), getInterfaceId() ) ) {
            if( Debug.debug ) {
                Debug.write( this, "Object does not have interface "
                             + getInterfaceId() );
            }
            throw new Exception( "Object does not have interface "
                                 + getInterfaceId() );
        }
        buildOperation();
    } // MethodMpioDevtypechange()

    /**
   * buildOperation builds the ISIS Operation for
   * method MpioDevtypechange.
   */
    private void buildOperation() throws Exception {
        // ------------------------------------------------------------------
        // Build the base structure for the operation
        // ------------------------------------------------------------------
        ISISOperation op = new ISISOperation( getMajorCode(), getMinorCode() );
        op.setOperationValue( "ObjectId", getObject().getId() );

        // ------------------------------------------------------------------
        // Set the interface on the operation structure
        // ------------------------------------------------------------------
        GUID interfaceId = null;
        try {
            interfaceId = new GUID( getInterfaceId() );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting GUID to "
                             + getInterfaceId() );
            }
            throw e;
        }
        op.setOperationValue( "InterfaceId", interfaceId );

        // ------------------------------------------------------------------
        // Create an input PropertySet and add the default properties.
        // ------------------------------------------------------------------
        m_propertySet = new PropertySet();
        try {

            // Loadbalancepolicy starts at "0" and Entitycontrolsetting at "1". update() in the
            // setters replaces these entries.
            m_propertySet
            .insert( createProperty( 3, "Loadbalancepolicy", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        try {

            m_propertySet
            .insert( createProperty( 3, "Entitycontrolsetting", "1", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        // ------------------------------------------------------------------
        // Set the input property set on the operation structure.
        // ------------------------------------------------------------------
        op.setOperationValue( "InputPropertySet", m_propertySet );

        setOperation( op );

    } // buildOperation()

    /**
     * Any exception from building or updating the property is dropped, so a failed update goes
     * unreported.
     */
    public void setDevicetype( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Loadbalancepolicy",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setDevicetype( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Loadbalancepolicy", value ) );
    }

    /**
     * Errors are swallowed here as well. The String overload below passes them on instead.
     */
    public void setEntityControlSetting( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Entitycontrolsetting",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setEntityControlSetting( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Entitycontrolsetting",
                                              value ) );
    }

    /**
   * isValidInterface makes sure that this object has the
   * appropriate interface for this method.
   */
    public static boolean isValidInterface( IData object ) {
        // Static, so an object can be checked before construction, which throws when this returns
        // false.
        return hasInterface( object, GUID_STRING );
    }

    /**
    *  getGuidString returns a string that represents the guid of
    *  this class.
    */
    public static String getGuidString() {
        return GUID_STRING;
    }
}
