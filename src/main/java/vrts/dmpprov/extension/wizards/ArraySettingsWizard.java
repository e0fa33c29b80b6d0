/*
 * Holds the settings that the array settings wizard collects: the chosen array and its DSM,
 * load-balance policy, path ids, weights and active states, block shift, retry and timeout counts,
 * and SCSI reservation type. The constructor registers for shutdown, wraps the passed object as an
 * array only when its type is vrts_mpio_prov_array, and then builds and registers four pages. The
 * setters store values that setSpecification later turns into localized summary lines for page4.
 * getPathList asks the array for its paths and also records the count that getPathsNumber reports.
 * dispose unregisters the shutdown listener before closing.
 */
package vrts.dmpprov.extension.wizards;

import java.util.Vector;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioGetPathlist;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.dmpprov.interfaces.objects.DmpProvMpioDSM;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.gui.widgets.wizard.Wizard;
import vrts.onegui.util.VDialogRegistry;
import vrts.onegui.vm.event.VShutdownEvent;
import vrts.onegui.vm.event.VShutdownListener;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.util.objects2.VmObjectFactory;

public class ArraySettingsWizard extends Wizard implements VShutdownListener {
    private static final long serialVersionUID = 1L;
    
    /** Dialog registry used for shutdown notification */
    private VDialogRegistry     registry = null;
    /**
     * When true, the summary names the DSM instead of the array, and the DSM-level support line
     * reads "Yes".
     */
    private boolean             bDSM = false;
	private IData				object = null;
	private DmpProvMpioArray 	array = null;
    private DmpProvMpioDSM 		dsm = null;
    /**
     * nLoadBalancePolicy uses the codes 1 to 7 that getLoadBalancePolicyStr maps to names; only
     * code 7 adds a block shift line to the summary.
     */
    private int					nType, nLoadBalancePolicy;
    private Vector 				vActiveStates, vPathWeights, vPathMPIOIds;
    private int 				nTestpathretrycount, nScsicmdtimeout, nKernelsleeptime,
    							nFailoverretrycount;
    private boolean bLBTypeChange;
    /**
     * getPathList sets this; if it is still 0, getPathsNumber falls back to the size of
     * vPathMPIOIds.
     */
    private int nPathNumber;
    private int nBlockShift = 0;
    /**
     * Only this display text of the block shift reaches the summary, not nBlockShift; it defaults
     * to "512".
     */
    private String sBlockShift = "512";
    /**
     * A value of 0 is reported as "No" in the summary, and any other value as "Yes".
     */
    private int ScsiReservationType ;
	
	public ArraySettingsPage1		page1;
	public ArraySettingsPage2		page2;
	public ArraySettingsPage4		page4;
	public ArraySettingsLBParamPage pageLB;
	/**
	 * Written by savePrevPage and read back by getPrevPage.
	 */
	private String prevPage;
	
	public ArraySettingsWizard(IData d) {	
		super(DMPExtCommon.getLocalizedDialogTitle("ArraySettingsWizard_TITLE", d), true);
		registry = VDialogRegistry.getDialogRegistry();
		registry.addShutdownListener(this);
		
		object = d;
		// For any other object type, array and dsm both stay null.
		if(object.isA("vrts_mpio_prov_array")) {
			try {
				// An InvalidTypeException from either call is swallowed, so whichever of array and
				// dsm was not yet assigned stays null.
				array = new DmpProvMpioArray(object);
				dsm = array.getDSM();
			} catch (InvalidTypeException ex) {
			}
		}
    	setResizable(false);
    	addPages();
	}	
	
	protected final String getWizardContext() {
        return "";
    }
	
	public String getPrevPage(){
		return prevPage;
	}
	
	public final DmpProvMpioDSM getDSM(){
		return dsm;
	}
	
	public final DmpProvMpioArray getArray(){
		return array;
	}
	
	public final int getSelectedType(){
		return nType;
	}
	
	/**
	 * Returns the same field as getArray, so setSelectedArray changes what both getters return.
	 */
	public final DmpProvMpioArray getSelectedArray(){
		return array;
	}
	
	public final int getLoadbalancepolicy(){
		return nLoadBalancePolicy;
	}
		
	public final boolean getLBTypeChange(){
		return bLBTypeChange;
	}
	
	public final int getTestpathretrycount(){
		return nTestpathretrycount;
	} 
	public final int getScsicmdtimeout(){
		return nScsicmdtimeout;
	} 
	public final int getKernelsleeptime(){
		return nKernelsleeptime;
	} 
	
	public final int getFailoverretrycount(){
		return nFailoverretrycount;
	} 
	
	public final boolean getDSMSelection(){
		return bDSM;
	}
	
	public final Vector getActiveStates(){
		return vActiveStates;
	}
	
	public final int getBlockShift(){
		return nBlockShift;
	}
	
	public final Vector getPathMPIOIds(){
		return vPathMPIOIds;
	}
	
	public final Vector getPathWeights(){
		return vPathWeights;
	}
	
	public final int getPathsNumber(){
		
		// Example: if nPathNumber is 0 and three ids are stored, the method caches and returns 3.
		// Once the value is non-zero, later changes to the id vector no longer affect it.
		if((nPathNumber == 0) && vPathMPIOIds != null && vPathMPIOIds.size() != 0){
			nPathNumber = vPathMPIOIds.size();	
		}	
		return nPathNumber;
	}
	
	public final int getScsiReservationType(){
		return ScsiReservationType;
	}
	
	public final void setSelectedType(int n){
		nType = n;
	}
	
	public final void setSelectedArray(DmpProvMpioArray arr){
		array = arr;
	}
	
	public final void setLoadbalancepolicy(int n){
		nLoadBalancePolicy = n;
	}
	
	public final void setLBTypeChange(boolean b){
		bLBTypeChange = b;
	}
	
	public final void setTestpathretrycount(int n){
		nTestpathretrycount = n;
	} 
	public final void setScsicmdtimeout(int n){
		nScsicmdtimeout = n;
	} 
	public final void setKernelsleeptime(int n){
		nKernelsleeptime = n;
	} 
	
	public final void setFailoverretrycount(int n){
		nFailoverretrycount = n;
	}
	
	public final void setDSMSelection(boolean b){
		 bDSM= b;
	}
	
	public final void setActiveStates(Vector vActive){
		vActiveStates = vActive;
	}
	public final void setPathMPIOIds(Vector vMPIOIds){
		vPathMPIOIds = vMPIOIds;
	}
	
	public final void setBlockShift(int nBS){
		nBlockShift = nBS;	
	}
	
	public final void setBlockShiftStr(String sBS){
		sBlockShift = sBS;	
	}
	
	public final void setScsiReservationType(int type){
		ScsiReservationType = type;
	}
	
	public final void addPages(){
       
    	// The string arguments are page ids for previous and next navigation, and they must match
    	// the ids registered below.
    	page1 = new ArraySettingsPage1(this, "ArraySettingsPage2");
    	
        page2 = new ArraySettingsPage2(this, "ArraySettingsPage1", "ArraySettingsPage4");
    	
    	pageLB = new ArraySettingsLBParamPage(this, "ArraySettingsPage2", "ArraySettingsPage4");
        
        page4 = new ArraySettingsPage4(this, "ArraySettingsPage2");
        
    	// The order of registration follows the flow: the welcome page, then page2, then the LB
    	// parameter page, and last the summary page4.
    	addWizardPage(page1, "ArraySettingsPage1");
        addWizardPage(page2, "ArraySettingsPage2");    	
    	 addWizardPage(pageLB, "ArraySettingsRRWSPage");
        addWizardPage(page4, "ArraySettingsPage4");
    }
	
    public final void setSpecification(){
    	Vector vecSpec = new Vector();
    	String str1 = "";        
        // The first summary line names either the DSM or the array, depending on the DSM selection
        // flag.
        if(!getDSMSelection()){
        	str1 = DMPExtCommon.resource.getText("Mpio_ARRAY") + " " + array.getName();
        }
        else {
        	str1 = DMPExtCommon.resource.getText("Mpio_DSM") + " " + dsm.getName();        	
        }
        vecSpec.addElement(str1);
		vecSpec.addElement(DMPExtCommon.resource.getText("BALANCE_ID") + " " +
								getLoadBalancePolicyStr());
		
		// Code 7 is the balanced-path case, the only one for which a block size line is listed.
		if(getLoadbalancepolicy() == 7){
			vecSpec.addElement(DMPExtCommon.resource.getText("BLOCK_SHIFT") + " " + sBlockShift);
		}
		// The resource text and the number are joined directly, with no separator added here.
		vecSpec.addElement(DMPExtCommon.resource.getText("Mpio_Testpathretrycount_TITLE") + 
				new Integer(nTestpathretrycount).toString());
		vecSpec.addElement(DMPExtCommon.resource.getText("Mpio_Scsicmdtimeout_TITLE") + 
				new Integer(nScsicmdtimeout).toString());
		vecSpec.addElement(DMPExtCommon.resource.getText("Mpio_Kernelsleeptime_TITLE") + 
				new Integer(nKernelsleeptime).toString());
		vecSpec.addElement(DMPExtCommon.resource.getText("Mpio_Failoverretrycount_TITLE") + 
				new Integer(nFailoverretrycount).toString());
		
		String str2 = DMPExtCommon.resource.getText("Mpio_SCSI3_SUPPORT");
		if(ScsiReservationType == 0)
			 str2 += "No";
		else
			 str2 += "Yes";
		vecSpec.addElement(str2);
		
		String str3 = DMPExtCommon.resource.getText("Mpio_DsmLevel_SUPPORT");
		if(bDSM)
			str3 += "Yes";
		else
			str3 += "No";
		vecSpec.addElement(str3);
		
		// page4 is created by addPages in the constructor, so it exists by the time this runs.
		page4.setSpecifications(vecSpec);
    }
    
    public final String getLoadBalancePolicyStr(){
    	String s = "";
    	// A code outside 1 to 7, including the default 0, leaves the string empty.
    	switch(nLoadBalancePolicy){
    	case 1:
    		s = DMPExtCommon.resource.getText("Mpio_FAILOVER");
    		break;
    	case 2:
    		s = DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN");
    		break;
    	case 3:
    		s = DMPExtCommon.resource.getText("Mpio_ROUND_ROBIN_WITH_SUBSET");
    		break;
    	case 4:
    		s = DMPExtCommon.resource.getText("Mpio_DYN_LEAST_QUEUE_DEPTH");
    		break;
    	case 5:
    		s = DMPExtCommon.resource.getText("Mpio_WEIGHTED_PATHS");
    		break;
    	case 6:
    		s = DMPExtCommon.resource.getText("Mpio_LEAST_BLOCKS");
    		break;
    	case 7:
    		s = DMPExtCommon.resource.getText("Mpio_BALANCED_PATH");
    		break;    		
    	}
    	return s;
    }

    private DmpProvMpio getPathFromId(VxObjID id){
    	try {
	    	// The id is resolved against the array's own data. A missing object or an
	    	// InvalidTypeException makes this method return null.
	    	IData iData = VmObjectFactory.getIDataFromId(array.getIData(), id);
			if(iData == null) return null;
			DmpProvMpio mpio = new DmpProvMpio(iData);
			return mpio;
    	}
		catch (InvalidTypeException ex) {    		
	    }
    	return null;
    }
    
    public Vector getPathList(){
    	Vector 	vPathObjects = new Vector(); 
		
    	try {
    		MethodMpioGetPathlist method = new MethodMpioGetPathlist(array.getIData());
    		method.setEntityControlSetting("2");
			method.callDispatch();
    		// The returned result set is not used here. The path number and ids are read from the
    		// method object afterward.
    		method.getResultSet();
    		
			// This overwrites any count that getPathsNumber cached earlier.
			nPathNumber = method.getPathNumber();
    		Vector vPathIds = method.getPathIds();
    		for(int i=0;i<vPathIds.size();i++){
    			// Entries keep the order of the ids and can be null wherever a lookup failed.
    			vPathObjects.add(getPathFromId((VxObjID)vPathIds.get(i)));
    		}
    		
    	} catch(Exception e) {
            // Any failure returns null instead of a partial list, although nPathNumber may already
            // have been updated.
            e.printStackTrace();
            return null;
        }
    	return vPathObjects;
    }
	
	public void setPathWeights(Vector v){
		vPathWeights = v;
	}
	
	public final void dispose(){
		// Setting registry to null makes a repeated dispose call skip the unregister step.
		if (registry != null){
			registry.removeShutdownListener(this);
			registry = null;
		}
		super.dispose();
	}

	public final void shutdown(VShutdownEvent e){
		// A shutdown event closes the wizard through the same path as a normal dispose.
		dispose();		
	}
	
	public void savePrevPage(String pageID){
		prevPage = pageID;
	}
	
	protected final ArraySettingsLBParamPage getLBPage(){
		return pageLB;
	}
	
	protected final ArraySettingsPage2 getPage2(){
		return page2;
	}
}
