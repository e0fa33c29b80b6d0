/*
 * Holds the state that the device settings pages share for one selected disk node, and wires those
 * pages together. The wizard wraps the node as a DmpProvMpio path and takes its VmDisk, then
 * builds the pages, which read and write the chosen policy, change flag, path ids, weights, active
 * states and block shift through the getters and setters here. Page 2's actOnNext stores the
 * chosen policy. It then either routes to the parameter page or calls setSpecification to fill
 * page 4's summary. Page 4 reads the stored values to dispatch the change. The wizard listens for
 * shutdown events until it is disposed.
 */
package vrts.dmpprov.extension.wizards;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioGetPathlist;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.objects2.VmDisk;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class DeviceSettingsWizard extends Wizard implements VShutdownListener {

    private static final long serialVersionUID = 1L;

    private VDialogRegistry registry = null;

    /**
     * Constructor
     *
     * @param data
     *            object for selected lun(disk node)
     */
    public DeviceSettingsWizard(IData data) {

        super(DMPExtCommon.getLocalizedDialogTitle("DeviceSettingsWizard_TITLE", data), true);
        // Registering as a shutdown listener lets a registry shutdown close the wizard through
        // shutdown and dispose. dispose removes the registration again.
        registry = VDialogRegistry.getDialogRegistry();
        registry.addShutdownListener(this);
        object = data;
        try {
            path = new DmpProvMpio(object);
        }
        catch (InvalidTypeException e) {
        }
        // The disk comes from the path object. getDevice hands it to page 4 for its SCSI-2
        // reservation check, and getPathList reads its children.
        disk = path.getDisk();
        setResizable(false);
        // Pages must be built last because their constructors call back into this wizard. For
        // example, page 2's constructor reads getPath() for the supported and current policies, so
        // path must already be set.
        addPages();
    }

    protected final String getWizardContext() {
        return "";
    }

    /**
     * @param page
     *            Name of the visited pages
     */
    public void savePrevPage(String page) {
        // Page 4's actOnPrevious returns this value. Page 2 stores "DeviceSettingsRRWSPage" when
        // it routes through the parameter page for policies 3, 5 or 7, and its own id otherwise.
        prevPage = page;
    }

    /**
     * @return name of the visited page
     */
    public String getPrevPage() {
        return prevPage;
    }

    /**
     * @return DMPProvMpio object for the selected lun
     */
    public final DmpProvMpio getPath() {
        return path;
    }

    /**
     * @return VmDisk object for the selected lun
     */
    public final VmDisk getDevice() {
        return disk;
    }

    /**
     * @return nType as int variable which represents the selected type
     */
    public final int getSelectedType() {
        return nType;
    }

    /**
     * @return nLoadBalancePolicy as int variable which represents the type of
     *         the Loadbalancing policy
     */
    public final int getLoadbalancepolicy() {
        return nLoadBalancePolicy;
    }

    /**
     * @return True if a new load balancing policy is selected
     */
    public final boolean getLBTypeChange() {
        // Page 2 sets this flag. Page 4's performOperation dispatches the policy change only when
        // it is true.
        return bLBTypeChange;
    }

    /**
     * @return the vector of Active States
     */
    public final Vector getActiveStates() {
        return vActiveStates;
    }

    /**
     * @return the BlockShift for the corresponding LUN
     */
    public final int getBlockShift() {
        return nBlockShift;
    } 

	public final Vector getPathMPIOIds() {
        return vPathMPIOIds;
    }

    public final Vector getPathWeights() {
        return vPathWeights;
    }

    /**
     * Fills the count lazily from the id vector when no count is stored yet. For example, a count
     * of 0 and 4 ids stores and returns 4. A count already set by getTestPathList is kept, and
     * null or empty ids leave 0.
     */
    public final int getPathsNumber() {
        if (nPathNumber == 0 && (vPathMPIOIds != null) && (vPathMPIOIds.size() != 0))
            nPathNumber = vPathMPIOIds.size();
        return nPathNumber;
    }

    public final void setSelectedType(int nType) {
        this.nType = nType;
    }

    public final void setLoadbalancepolicy(int nLoadBalancePolicy) {
        this.nLoadBalancePolicy = nLoadBalancePolicy;
    }

    public final void setLBTypeChange(boolean bLBTypeChange) {
        this.bLBTypeChange = bLBTypeChange;
    }

    public final void setActiveStates(Vector vActiveStates) {
        this.vActiveStates = vActiveStates;
    }

    public final void setPathMPIOIds(Vector vPathMPIOIds) {
        this.vPathMPIOIds = vPathMPIOIds;
    }

    public final void setBlockShift(int nBlockShift) {
        this.nBlockShift = nBlockShift;
    }

    public final void setBlockShiftStr(String sBlockShift) {
        this.sBlockShift = sBlockShift;
    }

    /**
     * "DeviceSettingsRRWSPage" must match the id that page 2 returns for policies 3, 5 and 7.
     * page4 must exist before setSpecification is called.
     */
    public final void addPages() { // Add dialog panels
        page1 = new DeviceSettingsPage1(this, DeviceSettingsPage2.PAGE_ID);
        page2 = new DeviceSettingsPage2(this, "DeviceSettingsPage1", DeviceSettingsPage4.PAGE_ID);
        pageLB = new DeviceSettingsLBParamPage(this, DeviceSettingsPage2.PAGE_ID, DeviceSettingsPage4.PAGE_ID);
        page4 = new DeviceSettingsPage4(this, DeviceSettingsPage2.PAGE_ID);
        addWizardPage(page1, "DeviceSettingsPage1");
        addWizardPage(page2, DeviceSettingsPage2.PAGE_ID);
        addWizardPage(pageLB, "DeviceSettingsRRWSPage");
        addWizardPage(page4, DeviceSettingsPage4.PAGE_ID);
    }

    /**
     * Builds page 4's summary, one line per entry. Policy 7 adds a second line with the block
     * shift. That line shows the sBlockShift string, while page 4 dispatches the int nBlockShift.
     */
    public final void setSpecification() {
        Vector vSpecifiactions = new Vector();
        vSpecifiactions.addElement(DMPExtCommon.resource.getText("BALANCE_ID") + " " + getLoadBalancePolicyStr());
        if (getLoadbalancepolicy() == 7)
            vSpecifiactions.addElement(DMPExtCommon.resource.getText("BLOCK_SHIFT") + " " + sBlockShift);
        page4.setSpecifications(vSpecifiactions);
    }

    /**
     * Maps policies 1 to 7 to the same resource keys as page 2's radio labels. Any other value
     * yields an empty string.
     */
    public final String getLoadBalancePolicyStr() {
        String sLoadBalancePolicy = "";
        switch (nLoadBalancePolicy) {
            case 1:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_FAILOVER");
                break;
            case 2:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN");
                break;
            case 3:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN_WITH_SUBSET");
                break;
            case 4:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_DYN_LEAST_QUEUE_DEPTH");
                break;
            case 5:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_WEIGHTED_PATHS");
                break;
            case 6:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_LEAST_BLOCKS");
                break;
            case 7:
                sLoadBalancePolicy = DMPExtCommon.resource.getText("Mpio_BALANCED_PATH");
                break;
        }
        return sLoadBalancePolicy;
    }

    public Vector getPathList() {
        Vector oMpioVector = new Vector();
        int iChildCount = 0;
        // Only children that report the path type are wrapped. A child whose wrapping throws
        // InvalidTypeException is skipped, so the result can be shorter than vChildren.
        Vector vChildren = VmObjectFactory.getChildren(disk.getIData(), "vrts_mpio_prov_path");
        if (vChildren != null && vChildren.size() != 0) {
            iChildCount = vChildren.size();
            for (int i = 0; i < iChildCount; i++) {
                IData childIData = (IData) vChildren.elementAt(i);
                if (childIData.isA("vrts_mpio_prov_path")) {

                    try {
                        oMpioVector.add(new DmpProvMpio(childIData));
                    }
                    catch (InvalidTypeException e) {
                    }
                }
            }
        }
        // Called only for its side effect of storing the path count. Its returned vector is
        // discarded.
        getTestPathList();
        return oMpioVector;
    }

    /**
     * Dispatches a path-list query for the selected path and stores the count it reports. It
     * returns an empty vector on success, or null after an exception, which leaves nPathNumber
     * unchanged.
     */
    public Vector getTestPathList() {
        Vector oPathInfoVector = new Vector();
        try {
            MethodMpioGetPathlist meth = new MethodMpioGetPathlist(path.getIData());
            meth.setEntityControlSetting("1");
            meth.callDispatch();
            meth.getResultSet();
            nPathNumber = meth.getPathNumber();
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return oPathInfoVector;
    }

    public void setPathWeights(Vector vWeights) {
        vPathWeights = vWeights;
    }

    public final void dispose() {
        // Clearing the registry makes a second dispose call skip the listener removal.
        if (registry != null) {
            registry.removeShutdownListener(this);
            registry = null;
        }
        super.dispose();
    }

    public final void shutdown(VShutdownEvent shutdownevent) {
        dispose();
    }

    protected final DeviceSettingsLBParamPage getLBPage() {

        return pageLB;
    }

    protected final DeviceSettingsPage2 getPage2() {
        return page2;
    }

    private IData object;
    private VmDisk disk;
    private DmpProvMpio path;

    private int nType;
    private int nLoadBalancePolicy;
    private boolean bLBTypeChange;
    private Vector vActiveStates;
    private Vector vPathWeights;
    private Vector vPathMPIOIds;
    private int nPathNumber;
    /**
     * The block shift defaults to 512 in both its int and string forms. setBlockShift and
     * setBlockShiftStr update them separately, so callers must set both to keep the summary and
     * the dispatched value in agreement.
     */
    private int nBlockShift = 512;
    private String sBlockShift = "512";

    private DeviceSettingsPage1 page1;
    private DeviceSettingsPage2 page2;
    private DeviceSettingsPage4 page4;
    private DeviceSettingsLBParamPage pageLB;
    private String prevPage;
}
