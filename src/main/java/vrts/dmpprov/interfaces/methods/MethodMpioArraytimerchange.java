/*
 * Describes a request under major code 0, minor code 4, that carries five timer and retry settings
 * for one object. The constructor rejects any object that does not report the GUID_STRING
 * interface. It then calls buildOperation, which builds an ISISOperation from the object id, the
 * parsed interface GUID and an input PropertySet seeded with defaults, and passes it to
 * setOperation. Each setter afterwards hands a replacement entry for one named setting to
 * m_propertySet.update; int overloads swallow failures, while String overloads pass them to the
 * caller.
 */
package vrts.dmpprov.interfaces.methods;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodMpioArraytimerchange extends VailMethod {

    /**
     * Input settings, created in buildOperation during construction and placed on the operation
     * under InputPropertySet; every setter works on this same instance, so none can run before the
     * constructor has completed.
     */
    protected PropertySet         m_propertySet;

    /**
     * Used twice per instance: the constructor's hasInterface check, and, parsed into a GUID, the
     * InterfaceId value of the operation; the static helpers below expose it without needing an
     * instance.
     */
    public static final String    GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";

    /**
       * Public constructor for MethodMpioArraytimerchange.
       * @param object - reference to the object
       */
    public MethodMpioArraytimerchange( IData object )
        throws Exception
    {
        super( object );
        setMajorCode( 0 );
        setMinorCode( 4 );
        setInterfaceId( GUID_STRING );
        // Checked before buildOperation so an object without the interface fails construction with
        // an Exception rather than producing an operation; the message is traced first only when
        // Debug.debug is on.
        if( !hasInterface( getObject(), getInterfaceId() ) ) {
            if( Debug.debug ) {
                Debug.write( this, "Object does not have interface "
                             + getInterfaceId() );
            }
            throw new Exception( "Object does not have interface "
                                 + getInterfaceId() );
        }
        // Must come last, because buildOperation reads the major code, minor code and interface id
        // set just above.
        buildOperation();
    } // MethodMpioArraytimerchange()

    /**
   * buildOperation builds the ISIS Operation for
   * method MpioArraytimerchange.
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
            // A string that fails to parse as a GUID is traced and rethrown, which aborts
            // construction.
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
        // Each default is inserted in its own try so the failure can be traced before the rethrow;
        // the first insert that fails ends the build, and the defaults after it are never added.
        // Four counters start at "0", and Entitycontrolsetting starts at "2".
        try {

            m_propertySet
            .insert( createProperty( 3, "Testpathretrycount", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        try {
            m_propertySet
            .insert( createProperty( 3, "Scsicmdtimeout", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        try {
            m_propertySet
            .insert( createProperty( 3, "Kernelsleeptime", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }
        try {
            m_propertySet
            .insert( createProperty( 3, "Failoverretrycount", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }
        try {
            m_propertySet
            .insert( createProperty( 3, "Entitycontrolsetting", "2", false ) );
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

        // From here the base class holds the operation; later setter calls act on m_propertySet,
        // the object stored above under InputPropertySet.
        setOperation( op );

    } // buildOperation()

    /**
     * The int overloads build the Property directly, with type 3, 0L and a Uint32 wrapper, and
     * discard any exception, so the caller never learns that an update failed.
     */
    public void setEntityControlSetting( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Entitycontrolsetting",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    /**
     * The String overloads convert through createProperty and let its exceptions reach the caller;
     * for example setEntityControlSetting("1") passes an Entitycontrolsetting entry built from "1"
     * to update, where buildOperation had inserted "2".
     */
    public void setEntityControlSetting( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Entitycontrolsetting",
                                              value ) );
    }

    public void setTestpathretrycount( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Testpathretrycount",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setTestpathretrycount( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Testpathretrycount", value ) );
    }

    public void setScsicmdtimeout( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Scsicmdtimeout",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setScsicmdtimeout( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Scsicmdtimeout", value ) );
    }

    public void setKernelsleeptime( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Kernelsleeptime",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setKernelsleeptime( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Kernelsleeptime", value ) );
    }

    public void setFailoverretrycount( int value ) {
        try {

            m_propertySet.update( new Property( 3, 0L, "Failoverretrycount",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setFailoverretrycount( String value ) throws Exception {

        m_propertySet.update( createProperty( 3, "Failoverretrycount", value ) );

    }

    /**
   * isValidInterface makes sure that this object has the
   * appropriate interface for this method.
   */
    public static boolean isValidInterface( IData object ) {
        // Lets a caller test an object first and so avoid the exception the constructor throws for
        // a missing interface.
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
