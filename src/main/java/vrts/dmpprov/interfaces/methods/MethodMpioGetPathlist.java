/*
 * Requests the path list of one object with a major code 0, minor code 6 operation whose input set
 * holds only Entitycontrolsetting, defaulting to "1". The constructor throws for an object without
 * the GUID_STRING interface, with no debug trace, then buildOperation stores the assembled
 * ISISOperation through setOperation. The two setters hand a new value for that single input entry
 * to update. The getters read a path count and three per-path Vectors from the inherited
 * m_resultSet, returning 0 or null while there is no result set or no matching property.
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

public class MethodMpioGetPathlist extends VailMethod {

    /**
     * Created in buildOperation with a single entry; both setters act on this instance, which the
     * operation also holds under InputPropertySet.
     */
    protected PropertySet         m_propertySet;

    public static final String    GUID_STRING = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";

    /**
       * Public constructor for MethodMpioGetPathlist.
       * @param object - reference to the object
       */
    public MethodMpioGetPathlist( IData object )
        throws Exception
    {
        super( object );
        setMajorCode( 0 );
        setMinorCode( 6 );
        setInterfaceId( GUID_STRING );
        // As in the sibling methods, an object lacking the interface throws here.
        if( !hasInterface( getObject(), getInterfaceId() ) ) {
            throw new Exception( "Object does not have interface "
                                 + getInterfaceId() );
        }
        // Runs after the codes and interface id are set, since buildOperation reads all three.
        buildOperation();
    } // MethodMpioGetPathlist()

    /**
   * buildOperation builds the ISIS Operation for
   * method MpioGetPathlist.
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
            // A string that fails to parse as a GUID is traced and rethrown, aborting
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
        try {
            // The only input entry; a failed insert is traced and rethrown, so no operation is
            // stored.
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
     * Builds the Property with type 3, 0L and a Uint32 wrapper, and swallows any exception, so the
     * caller is not told when an update fails.
     */
    public void setEntityControlSetting( int value ) {
        try {
            m_propertySet.update( new Property( 3, 0L, "Entitycontrolsetting",
                                                new Uint32( value ) ) );
        } catch ( Exception e ) {
        }
    }

    /**
     * Converts through createProperty and, unlike the int overload, lets failures reach the
     * caller.
     */
    public void setEntityControlSetting( String value ) throws Exception {
        m_propertySet.update( createProperty( 3, "Entitycontrolsetting",
                                              value ) );
    }

    /**
     * Starts at 0 and keeps it when there is no result set or no NumberPaths property; a lookup
     * exception is swallowed and treated as absence. A Uint32 holding 4 yields 4.
     */
    public int getPathNumber() {
        int number = 0;
        if( m_resultSet == null )
        {
            return number;
        }

        Property p = null;

        try {
            p = m_resultSet.getProperty( "NumberPaths" );
        } catch ( Exception ex ) {
        }
        if( p != null ) {
            number = ( ( Uint32 )p.getValue() ).intValue();
        }

        return number;
    }

    /**
     * Returns null rather than an empty Vector when there is no result set or no Mpiopathids
     * property, so callers must check for null.
     */
    public Vector getPathIds() {
        Vector vector = null;
        if( m_resultSet == null )
        {
            return vector;
        }

        Property p = null;

        try {
            p = m_resultSet.getProperty( "Mpiopathids" );
        } catch ( Exception ex ) {
        }
        if( p != null ) {
            vector = ( Vector )p.getValue();
        }

        return vector;
    }

    /**
     * Same null-on-absence scheme as getPathIds, keyed by PathWeights.
     */
    public Vector getPathWeights() {
        Vector vector = null;
        if( m_resultSet == null )
        {
            return vector;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "PathWeights" );
        } catch ( Exception ex ) {
        }
        if( p != null ) {
            vector = ( Vector )p.getValue();
        }

        return vector;
    }

    /**
     * Same null-on-absence scheme, keyed by ActiveStates.
     */
    public Vector getActiveStates() {
        Vector vector = null;
        if( m_resultSet == null )
        {
            return vector;
        }

        Property p = null;
        try {
            p = m_resultSet.getProperty( "ActiveStates" );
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
        // Lets a caller test an object before construction, which throws for a missing interface.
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
