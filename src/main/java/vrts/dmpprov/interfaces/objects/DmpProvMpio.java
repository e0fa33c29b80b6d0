/*
 * Wraps one object of type vrts_mpio_prov_path and exposes its properties as Java values, falling
 * back to 0, false, "" or null when a property is absent. Each getter looks its property up by
 * name in the inherited data object on every call, so results follow that object's current state
 * and nothing is cached here. The ...Str methods turn numeric codes into display text through
 * DMPExtCommon.resource. getDisk and getArray walk upward through the object graph, from this path
 * to its parent disk and then from that disk to its parent array.
 */
package vrts.dmpprov.interfaces.objects;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.ob.ci.utils.XError;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class DmpProvMpio extends VmObject {

    /**
     * The superclass is built from the data first, and data of any other type is then rejected, so
     * every instance holds a vrts_mpio_prov_path object.
     */
    public DmpProvMpio(IData idata) throws InvalidTypeException {
        super(idata);
        if (!idata.isA("vrts_mpio_prov_path")) {
            throw new InvalidTypeException();
        }
    }

    /*
     * VmObject Overrides
     */
    public String toString() {
        return (getName());

    }

    public String getName() {
            return super.getName();
    }

    /**
     * Reads the 64-bit Mpiopathid property, which is separate from getScsipathid's 32-bit Pathid
     * property, and returns 0 when it is absent.
     */
    public long getPathid() {
        Property property = data.getProperty("Mpiopathid");
        if (property != null) {
            // The cast assumes the stored value is a Uint64; a value of any other type throws
            // ClassCastException instead of falling back to 0.
            return ((Uint64) property.getValue()).longValue();
        } else {
            return 0;
        }
    }

    public int getPort() {
        Property property = data.getProperty("Port");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public int getScsipathid() {
        Property property = data.getProperty("Pathid");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public int getTargetid() {
        Property property = data.getProperty("Targetid");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public int getLun() {
        Property property = data.getProperty("Lun");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public int getDevicestatus() {
        Property property = data.getProperty("Devicestatus");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Maps the Devicestatus code to a localized label: 1, 2 and 3 select Mpio_ACTIVE, Mpio_STANBY
     * and Mpio_ERROR. A 0, which is also what an absent property reads as, and every other value
     * keep the Mpio_UNKNOWN default.
     */
    public String getDevicestatusStr() {
        int value = getDevicestatus();
        String result = DMPExtCommon.resource.getString("Mpio_UNKNOWN");
        switch (value) {
        case 1:
            result = DMPExtCommon.resource.getString("Mpio_ACTIVE");
            break;
        case 2:
            result = DMPExtCommon.resource.getString("Mpio_STANBY");
            break;
        case 3:
            result = DMPExtCommon.resource.getString("Mpio_ERROR");

        }
        return result;
    }

    public int getNumberdevices() {
        Property property = data.getProperty("Numberdevices");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public int getLoadbalancepolicy() {
        Property property = data.getProperty("Loadbalancepolicy");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Returns the raw Supportedlbpolicy vector, or null rather than an empty vector when the
     * property is absent, so callers must check for null before iterating.
     */
    public Vector getSupportedlbpolicy() {
        Vector list = null;
        Property property = data.getProperty("Supportedlbpolicy");
        if (property != null) {
            list = (Vector) property.getValue();
        }
        return list;
    }

    /**
     * Uses the same code table as the array and DSM wrappers: 1 through 7 select the failover,
     * round-robin, round-robin-with-subset, least-queue-depth, weighted-paths, least-blocks and
     * vendor-specific keys. For example, a stored 4 yields Mpio_DYN_LEAST_QUEUE_DEPTH, while 0 or
     * 8 yield Mpio_UNKNOWN.
     */
    public String getLoadbalancepolicyStr() {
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

    public boolean getPrimarypath() {
        Property property = data.getProperty("Primarypath");
        if (property != null) {
            return ((Bool) property.getValue()).booleanValue();
        } else {
            return false;
        }
    }

    /**
     * Reads a Bool and returns a boolean, whereas DmpProvMpioArray reads the same property name as
     * a Uint32 and returns an int.
     */
    public boolean getDisallowpreferpathset() {
        Property property = data.getProperty("Disallowpreferpathset");
        if (property != null) {
            return ((Bool) property.getValue()).booleanValue();
        } else {
            return false;
        }
    }

    public String getArrayname() {
        Property property = data.getProperty("Arrayname");
        if (property != null) {
            // Calls toString on the stored value, so any value type is accepted here without a
            // cast.
            return property.getValue().toString();
        } else {
            return "";
        }
    }

    public int getArraytype() {
        Property property = data.getProperty("Arraytype");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Recognises codes 0 to 4 only. For example, code 5 falls to Mpio_ARRAY_UNKNOWN here, while
     * DmpProvMpioArray.getArraytypeStr maps 5 and 6 to their own keys.
     */
    public String getArraytypeStr() {
        int value = getArraytype();
        String result = DMPExtCommon.resource.getString("Mpio_ARRAY_UNKNOWN");
        switch (value) {
        case 0:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_UNKNOWN");
            break;
        case 1:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_STANDBY");
            break;
        case 2:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_CONCURRENT");
            break;
        case 3:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_SAN");
            break;
        case 4:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AA");

        }
        return result;
    }

    /**
     * Finds this path's disk by asking the data object for its vrts_vxvm_disk parents, resolving
     * them through the parent container and wrapping the first one. InvalidTypeException and
     * XError become null, but an empty resolved vector makes elementAt(0) throw
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public VmDisk getDisk() {
        VmDisk disk = null;
        try {
            disk = VmObjectFactory.createDisk((IData) data.getParentContainer()
                    .getObjects(data.getParents("vrts_vxvm_disk")).elementAt(0));
        } catch (InvalidTypeException e) {
            return null;
        } catch (XError e) {
            return null;
        }

        return disk;
    }

    /**
     * Climbs one level above getDisk: it returns null when no disk is found, and otherwise wraps
     * the disk's first vrts_mpio_prov_array parent. It also returns null when that parent is of
     * another type.
     */
    public DmpProvMpioArray getArray() {
        VmDisk disk = this.getDisk();
        if (disk == null)
            return null;
        Vector parents = VmObjectFactory.getParents(disk.getIData(),
                "vrts_mpio_prov_array");
        try {
            return new DmpProvMpioArray((IData) parents.elementAt(0));
        } catch (InvalidTypeException e) {
            return null;
        }
    }



    public boolean isPersistencereserved() {
        Property property = data.getProperty("Persistencereserved");
        if (property != null) {
            return ((Bool) property.getValue()).booleanValue();
        }
        return false;
    }

    public int getPathweight() {
        Property property = data.getProperty("Pathweight");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Reads the property named Activestate and returns 0 when it is absent, so absence cannot be
     * told apart from a stored 0.
     */
    public int getActiveState() {
        Property property = data.getProperty("Activestate");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }



	public int getBlockShift() {
        Property property = data.getProperty("Blockshift");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }
}
