/*
 * Wraps one vrts_mpio_prov_dsm object, reading its counts, timing and retry settings with 0 for an
 * absent property and mapping state and load-balance codes to localized labels. getArrays goes
 * down the graph to the vrts_mpio_prov_array children, the reverse of DmpProvMpioArray.getDSM.
 * Each getter reads the inherited data object on every call.
 */
package vrts.dmpprov.interfaces.objects;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class DmpProvMpioDSM extends VmObject {

    /**
     * Throws InvalidTypeException for other object types, which DmpProvMpioArray.getDSM turns into
     * null.
     */
    public DmpProvMpioDSM(IData idata) throws InvalidTypeException {
        super(idata);
        if (!idata.isA("vrts_mpio_prov_dsm")) {
            throw new InvalidTypeException();
        }
    }

    /*
     * VmObject Overrides
     */
    public final String toString() {
        return (getName());

    }

    public final String getName() {
        return super.getName();
    }

    public final int getState() {
        Property property = data.getProperty("State");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same mapping as DmpProvMpioArray.getStateStr: 0 gives Mpio_ACTIVE, 1 gives
     * Mpio_ERROR and anything else gives Mpio_UNKNOWN, so a missing State property reads as
     * active.
     */
    public final String getStateStr() {
        int value = getState();
        String result = DMPExtCommon.resource.getString("Mpio_UNKNOWN");
        switch (value) {
        case 0:
            result = DMPExtCommon.resource.getString("Mpio_ACTIVE");
            break;
        case 1:
            result = DMPExtCommon.resource.getString("Mpio_ERROR");
        }
        return result;
    }

    public final int getNumberdevices() {
        Property property = data.getProperty("Numberdevices");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Returns the stored Numberarrays value rather than a count of what getArrays finds, or 0 when
     * absent.
     */
    public final int getNumberarrays() {
        Property property = data.getProperty("Numberarrays");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public final int getLoadbalancepolicy() {
        Property property = data.getProperty("Loadbalancepolicy");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }


    /**
     * Returns null, not an empty vector, when the property is absent.
     */
    public final Vector getSupportedlbpolicy() {
        Vector list = null;
        Property property = data.getProperty("Supportedlbpolicy");
        if (property != null) {
            list = (Vector) property.getValue();
        }
        return list;
    }

    /**
     * Uses the same 1 to 7 table as the path and array wrappers. For example, 2 yields
     * Mpio_ROUND_ROBIN and 0 yields Mpio_UNKNOWN.
     */
    public final String getLoadbalancepolicyStr() {
        int value = getLoadbalancepolicy();
        String result = DMPExtCommon.resource.getString("Mpio_UNKNOWN");
        switch (value) {
        case 1:
            result = DMPExtCommon.resource.getString("Mpio_FAILOVER");
            break;
        case 2:
            result = DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN");
            break;
        case 3:
            result = DMPExtCommon.resource.getString("Mpio_ROUND_ROBIN_WITH_SUBSET");
            break;
        case 4:
            result = DMPExtCommon.resource.getString("Mpio_DYN_LEAST_QUEUE_DEPTH");
            break;
        case 5:
            result = DMPExtCommon.resource.getString("Mpio_WEIGHTED_PATHS");
            break;
        case 6:
            result = DMPExtCommon.resource.getString("Mpio_LEAST_BLOCKS");
            break;
        case 7:
            result = DMPExtCommon.resource.getString("Mpio_VENDOR_SPECIFIC");
        }

        return result;
    }

    /**
     * Returns 0 when absent, which callers cannot tell from a stored 0; the same holds for the
     * next three getters.
     */
    public final int getTestpathretrycount() {
        Property property = data.getProperty("Testpathretrycount");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    public final int getScsicmdtimeout() {
        Property property = data.getProperty("Scsicmdtimeout");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    public final int getKernelsleeptime() {
        Property property = data.getProperty("Kernelsleeptime");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    public final int getFailoverretrycount() {
        Property property = data.getProperty("Failoverretrycount");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    /**
     * Wraps each vrts_mpio_prov_array child in a DmpProvMpioArray and skips children of other
     * types. Returns an empty vector, never null, when getChildren yields null or no child
     * matches.
     */
    public final Vector getArrays() {
        Vector mpioarrays = new Vector();
        Vector mpionodes = VmObjectFactory.getChildren(data, "vrts_mpio_prov_array");
        if (mpionodes != null) {
            for (int i = 0; i < mpionodes.size(); i++) {
                IData idata = (IData) mpionodes.elementAt(i);
                if (idata.isA("vrts_mpio_prov_array")) {
                    try {
                        DmpProvMpioArray mpioarray = new DmpProvMpioArray(
                                idata);
                        mpioarrays.add(mpioarray);
                    } catch (InvalidTypeException e) {
                    }
                }
            }
        }
        return mpioarrays;
    }

    /**
     * Despite the is prefix, returns the Uint32 value as an int, or 0 when absent.
     */
    public final int isRegistrypersistenceaa() {
        Property property = data.getProperty("Registrypersistenceaa");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }
}
