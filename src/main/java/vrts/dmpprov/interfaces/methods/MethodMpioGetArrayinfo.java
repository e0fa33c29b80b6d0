/*
 * Requests array information about one object with a major code 0, minor code 3 operation whose
 * input property set stays empty, then reads the answer from the inherited m_resultSet. The
 * constructor rejects objects that lack the GUID_STRING interface, then buildOperation assembles
 * the ISISOperation from the object id and interface GUID and stores it through setOperation. Each
 * getter looks up one named property and falls back to a default when m_resultSet is null or the
 * property is absent: "" for the name, 0 for numeric fields and null for lists. Callers therefore
 * see only defaults until a result set is present.
 */
package vrts.dmpprov.interfaces.methods;

import java.util.Vector;

import vrts.ob.ci.compat30.dom.ISISOperation;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.Debug;

public class MethodMpioGetArrayinfo extends VailMethod {

    /**
     * Created empty in buildOperation; the class has no setters, so the request identifies only
     * the object and the interface.
     */
    protected PropertySet         m_propertySet;

    public static final String    GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";

    /**
       * Public constructor for MethodMpioGetArrayinfo.
       * @param object - reference to the object
       */
    public MethodMpioGetArrayinfo( IData object )
        throws Exception
    {
        super( object );
        setMajorCode( 0 );
        setMinorCode( 3 );
        setInterfaceId( GUID_STRING );
        // Guard before buildOperation: an object without the interface makes construction throw,
        // with a trace only when Debug.debug is on.
        if( !hasInterface( getObject(), getInterfaceId() ) ) {
            if( Debug.debug ) {
                Debug.write( this, "Object does not have interface "
                             + getInterfaceId() );
            }
            throw new Exception( "Object does not have interface "
                                 + getInterfaceId() );
        }
        buildOperation();
    } // MethodMpioGetArrayinfo()

    /**
  * buildOperation builds the ISIS Operation for
  * method MpioGetArrayinfo.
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
            // A parse failure is traced and rethrown, aborting construction.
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
        // Create an empty input PropertySet.
        // ------------------------------------------------------------------
        m_propertySet = new PropertySet();

        // ------------------------------------------------------------------
        // Set the input property set on the operation structure.
        // ------------------------------------------------------------------
        op.setOperationValue( "InputPropertySet", m_propertySet );

        // The operation is stored even though its input set has no entries, since the request
        // needs only the ids set above.
        setOperation( op );

    } // buildOperation()

    /**
     * Returns "" in three cases: no result set, no Arrayname property, or any exception during the
     * lookup or toString. Otherwise it returns the string form of the value.
     */
    public String getArrayname() {
        if( m_resultSet == null )
        {
            return "";
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Arrayname" );
            if( p == null )
            {
                return "";
            }
            return p.getValue().toString();
        } catch ( Exception ex ) {
            return "";
        }
    }

    /**
     * Numeric getters share one pattern. The cast to Uint32 sits inside the try, so a missing
     * property, a value of another type or a lookup error all yield 0, while a Uint32 holding 30
     * yields 30. Because 0 is also the fallback, a genuine 0 cannot be told apart from an absent
     * field.
     */
    public int getArraytype() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Arraytype" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }

    }

    /**
     * Same fallback to 0 as getArraytype, here for Loadbalancepolicy.
     */
    public int getLoadbalancepolicy() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Loadbalancepolicy" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * List getters return null, not an empty Vector, when there is no result set or no Disklist
     * property; an exception during lookup is swallowed and treated as absence, so callers must
     * check for null before iterating.
     */
    public Vector getDisklist() {
        Vector vector = null;
        if( m_resultSet == null )
        {
            return vector;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Disklist" );
        } catch ( Exception ex ) {
        }
        if( p != null ) {
            vector = ( Vector )p.getValue();
        }

        return vector;
    }

    /**
     * Same fallback scheme as getArraytype, for Numberdevices.
     */
    public int getNumberdevices() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Numberdevices" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * Same fallback to 0 for Testpathretrycount.
     */
    public int getTestpathretrycount() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Testpathretrycount" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * Same fallback to 0 for Scsicmdtimeout.
     */
    public int getScsicmdtimeout() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Scsicmdtimeout" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * Same fallback to 0 for Kernelsleeptime.
     */
    public int getKernelsleeptime() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Kernelsleeptime" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * Same fallback to 0 for Failoverretrycount.
     */
    public int getFailoverretrycount() {
        if( m_resultSet == null )
        {
            return 0;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Failoverretrycount" );
            if( p == null )
            {
                return 0;
            }
            return ( ( Uint32 )p.getValue() ).intValue();
        } catch ( Exception ex ) {
            return 0;
        }
    }

    /**
     * Same null-on-absence scheme as getDisklist, for Supportedlbpolicy.
     */
    public Vector getSupportedlbpolicy() {
        Vector vector = null;
        if( m_resultSet == null )
        {
            return vector;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "Supportedlbpolicy" );
        } catch ( Exception ex ) {
        }
        if( p != null ) {
            vector = ( Vector )p.getValue();
        }

        return vector;
    }

    /**
   * isValidInterface makes sure that this object has the
   * appropriate interface for this method.
   */
    public static boolean isValidInterface( IData object ) {
        // Lets a caller test an object before construction, which would otherwise throw.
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
