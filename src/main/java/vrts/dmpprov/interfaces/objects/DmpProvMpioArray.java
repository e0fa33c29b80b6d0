/*
 * Wraps one vrts_mpio_prov_array object, exposing its numeric settings with 0 standing for an
 * absent property and turning state, policy and array-type codes into localized labels. It also
 * moves through the object graph: down to its vrts_vxvm_disk children, up to its
 * vrts_mpio_prov_dsm parent, and, by way of its first disk, down to the vrts_mpio_prov_path
 * objects under that disk. Each public method is final, so a subclass cannot change these lookups.
 * Values are read from the inherited data object on every call.
 */
package vrts.dmpprov.interfaces.objects;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.utils.XError;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObject;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class DmpProvMpioArray extends VmObject {

    /**
     * Data of any other type causes InvalidTypeException after the superclass is built, which is
     * why DmpProvMpio.getArray and DmpProvMpioDSM.getArrays catch it.
     */
    public DmpProvMpioArray(IData idata) throws InvalidTypeException {
        super(idata);
        if (!idata.isA("vrts_mpio_prov_array")) {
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

    public final int getArrayid() {
        Property property = data.getProperty("Arrayid");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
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
     * These state codes differ from the path's device status: 0 gives Mpio_ACTIVE, 1 gives
     * Mpio_ERROR and any other value gives Mpio_UNKNOWN. As a result, an absent State property,
     * read as 0, is shown as active.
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
     * Returns null rather than an empty vector when Supportedlbpolicy is absent.
     */
    public final Vector getSupportedlbpolicy() {
        Vector list = null;
        Property property = data.getProperty("Supportedlbpolicy");
        if (property != null) {
            list = (Vector) property.getValue();
        }
        return list;
    }

    public final int getLoadbalancepolicy() {
        Property property = data.getProperty("Loadbalancepolicy");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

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
     * Unlike DmpProvMpio, this reads Disallowpreferpathset as a Uint32 and returns an int, or 0
     * when the property is absent.
     */
    public final int getDisallowpreferpathset() {
        Property property = data.getProperty("Disallowpreferpathset");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }

    public final int getArraytype() {
        Property property = data.getProperty("Arraytype");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    /**
     * Covers codes 0 to 6, two more than DmpProvMpio.getArraytypeStr. For example, 6 yields
     * Mpio_ARRAY_AP_A, while 7 or higher keeps the Mpio_ARRAY_UNKNOWN default, which case 0 also
     * sets.
     */
    public final String getArraytypeStr() {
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
            break;
        case 5:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AA_A");
            break;
        case 6:
            result = DMPExtCommon.resource.getString("Mpio_ARRAY_AP_A");

        }
        return result;
    }

    /**
     * This getter and the three after it return the stored Uint32 as an int, or 0 when the
     * property is absent, so a stored 0 cannot be told apart from absence.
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
     * Builds VmDisk wrappers from this array's vrts_vxvm_disk children through VmObjectFactory.
     * getDisksNumber fetches the same children again rather than reusing this result.
     */
    public final Vector getDisks() {
        Vector children = VmObjectFactory.getChildren(data, "vrts_vxvm_disk");
        return VmObjectFactory.createDisks(children);
    }

    /**
     * Counts the raw child objects and returns 0 when getChildren yields null.
     */
    public final int getDisksNumber() {
        Vector children = VmObjectFactory.getChildren(data, "vrts_vxvm_disk");
        if (children != null) {
            return children.size();
        } else {
            return 0;
        }
    }

    /**
     * Resolves this array's vrts_mpio_prov_dsm parents through the parent container and wraps the
     * first one. InvalidTypeException and XError become null, but an empty result makes
     * elementAt(0) throw ArrayIndexOutOfBoundsException.
     */
    public final DmpProvMpioDSM getDSM() {
        try {
            IData idata = (IData) data.getParentContainer().getObjects(
                    data.getParents("vrts_mpio_prov_dsm")).elementAt(0);
            return new DmpProvMpioDSM(idata);
        } catch (InvalidTypeException e) {
            return null;
        } catch (XError e) {
            return null;
        }

    }

    /**
     * Despite the is prefix, returns the Uint32 code as an int, or 0 when absent.
     */
    public final int isScsi3persistencesupport() {
        Property property = data.getProperty("Scsi3persistencesupport");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        }
        return 0;
    }

    /**
     * Collects paths through the first disk only, so paths under the array's other disks are not
     * visited. Returns an empty vector, never null, when there are no disks or that disk has no
     * path children.
     */
    public final Vector getPaths() {
        Vector mpionodes = new Vector();
        Vector mpiopaths = new Vector();
        Vector vxvmdisk_list = this.getDisks();
        if (vxvmdisk_list != null && vxvmdisk_list.size() != 0) {
            VmDisk vxvmdisk = (VmDisk) vxvmdisk_list.elementAt(0);
            mpionodes = VmObjectFactory
                    .getChildren(vxvmdisk.getIData(), "vrts_mpio_prov_path");
            if (mpionodes != null) {
                for (int i = 0; i < mpionodes.size(); i++) {
                    IData idata = (IData) mpionodes.elementAt(i);
                    // The isA check drops children of other types before construction; the
                    // constructor runs the same check, so the empty catch below is not reached for
                    // children that pass here.
                    if (idata.isA("vrts_mpio_prov_path")) {
                        try {
                            DmpProvMpio mpiopath = new DmpProvMpio(idata);
                            mpiopaths.add(mpiopath);
                        } catch (InvalidTypeException e) {
                        }
                    }
                }
            }
        }
        return mpiopaths;
    }

    public final int getBlockShift() {
        Property property = data.getProperty("Blockshift");
        if (property != null) {
            return ((Uint32) property.getValue()).intValue();
        } else {
            return 0;
        }
    }
}
