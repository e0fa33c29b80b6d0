package vrts.dmpprov.interfaces.methods;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

/**
 * Minor code 1 on the shared interface GUID. The input set holds three scalar values and three
 * array properties.
 */
public class MethodMpioArraytypechange extends VailMethod {

    protected PropertySet         m_propertySet;

    /**
     * This one empty vector is the default for all three array properties, so each of them starts
     * with no elements.
     */
    Vector                        vVector     = new Vector();

    public static final String    GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";

    /**
       * Public constructor for MethodMpioArraytypechange.
       * @param object - reference to the object
       */
    public MethodMpioArraytypechange( IData object )
        throws Exception
    {
        // The codes and interface id are set before buildOperation reads them. An object lacking
        // the interface throws before anything is built.
        super( object );
        setMajorCode( 0 );
        setMinorCode( 1 );
        setInterfaceId( GUID_STRING );
        if( !hasInterface( getObject(), getInterfaceId() ) ) {
            if( Debug.debug ) {
                Debug.write( this, "Object does not have interface "
                             + getInterfaceId() );
            }
            throw new Exception( "Object does not have interface "
                                 + getInterfaceId() );
        }
        buildOperation();
    } // MethodMpioArraytypechange()

    /**
   * buildOperation builds the ISIS Operation for
   * method MpioArraytypechange.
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

            // Loadbalancepolicy, Numberpaths and Blockshift start at "0". The setters below can
            // only update entries that are inserted here; ScsiReservationType is inserted by its
            // setter.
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
            m_propertySet.insert( createProperty( 3, "Numberpaths", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }
        try {
            // Mpiopathids is created with type 5 and the other arrays with type 3. setMpiopathids
            // uses 5 as well, so both places must change together.
            m_propertySet
            .insert( createArrayProperty( 5, "Mpiopathids", vVector ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }
        try {
            m_propertySet.insert( createArrayProperty( 3, "Pathweights", vVector ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        try {
            m_propertySet.insert( createProperty( 3, "Blockshift", "0", false ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }
        try {
            m_propertySet
            .insert( createArrayProperty( 3, "Activestates", vVector ) );
        } catch ( Exception e ) {
            // Trace the error and re-throw the exception.
            if( Debug.debug ) {
                Debug.write( this, "error setting default properties" );
            }
            throw e;
        }

        m_propertySet
        .insert( createProperty( 3, "Entitycontrolsetting", "2", false ) );

        // ------------------------------------------------------------------
        // Set the input property set on the operation structure.
        // ------------------------------------------------------------------
        op.setOperationValue( "InputPropertySet", m_propertySet );

        setOperation( op );

    } // buildOperation()

    /**
     * Like the other int setters in this class, this drops any exception. A failed update leaves
     * the earlier value with no signal.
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

    public void setLoadbalancepolicy( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Loadbalancepolicy",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setLoadbalancepolicy( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Loadbalancepolicy", value ) );
    }

    public void setBlockShift( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Blockshift",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    public void setNumberpaths( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Numberpaths",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    /**
     * The vector replaces the whole array value. Failures propagate, unlike the int setters.
     */
    public void setPathWeights( Vector vector ) throws Exception {
        m_propertySet.update( createArrayProperty( 3, "Pathweights", vector ) );
    }

    public void setMpiopathids( Vector vector ) throws Exception {
        m_propertySet
        .update( createArrayProperty( 5, "Mpiopathids", vector ) );
    }

    public void setActivestates( Vector vector ) throws Exception {
        m_propertySet.update( createArrayProperty( 3, "Activestates", vector ) );
    }

    public void setScsiReservationType( int value ) {
        try {
            m_propertySet.insert( new Property( 3, 0L, "ScsiReservationType",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    /**
   * isValidInterface makes sure that this object has the
   * appropriate interface for this method.
   */
    public static boolean isValidInterface( IData object ) {
        return hasInterface( object, GUID_STRING );
    }

    /**
     * Returns the field itself, so changes a caller makes go into the same set the setters update.
     */
    public PropertySet getPropertySet()
    {
        return m_propertySet;
    }

    /**
    *  getGuidString returns a string that represents the guid of
    *  this class.
    */
    public static String getGuidString() {
        return GUID_STRING;
    }

}
