/*
 * A page of the device settings wizard that edits load-balance parameters on one of three panels:
 * the active/standby path split, per-path weights, or the block size. All three panels are built
 * once in the constructor from the parent's path list and path. showSelectedPanel swaps which
 * panel is visible and records it in nCurrentPanel. actOnNext checks the visible panel and stays
 * on this page if the check fails. Otherwise it copies that panel's values into the parent wizard,
 * asks the parent to rebuild the summary, and moves on to DeviceSettingsPage4.
 */
package vrts.dmpprov.extension.wizards;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import vrts.common.ui.VLabel;
import vrts.common.ui.VOptionPane;
import vrts.common.ui.VPanel;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoComboBox;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.List2ListPanel;
import vrts.vxvm.ce.gui.widgets.PathWeightTable;
import vrts.vxvm.ce.gui.widgets.renderers.PlexCellRenderer;
import vrts.vxvm.ce.gui.widgets.renderers.TableNameCellRenderer;

public class DeviceSettingsLBParamPage extends DefaultWizardPage{
	
	private static final long serialVersionUID = 1L;
	public static final String  PAGE_ID = "DeviceSettingsRRWSPage";
	private DeviceSettingsWizard mParentHandle 	= null;
	
	/**
	 * Read only to preselect the block size.
	 */
	DmpProvMpio path;
	private VPanel 					uiPane;
    private 						List2ListPanel pnlPaths;
    /**
     * These are parallel vectors rebuilt by checkActivePaths: at each index, vMPIOds holds a path
     * id and vActive holds 1 for active or 0 for standby.
     */
    private 						Vector vMPIOds, vActive;
    private PathWeightTable 		table;
    private Vector 					vPaths;
    private DefaultTableModel 		model;
    
    private VLabel 					lblBS			= new VLabel(DMPExtCommon.resource.getText("Mpio_BS"));
   	private VoComboBox 				comboBS 		= new VoComboBox();
    Vector							vBS				= new Vector();
    
    VContentPanel cpRRWS = new VContentPanel();
    VContentPanel cpWP = new VContentPanel();
    VContentPanel cpBS = new VContentPanel();
    /**
     * 0 means no panel shown yet; 1 is weights, 2 is active/standby, and 3 is block size.
     */
    int	nCurrentPanel = 0;
    int nBlockShift = 0;

    public DeviceSettingsLBParamPage(DeviceSettingsWizard parent, String prev, String next)
    {
        super(parent, prev, next);
    	setSkipButtonFlags(1);
    	setFinishButtonFlags(1);
    	setWaterMark(VxVmImages.ARRAY_SET_BANNER);
    	mParentHandle = parent;
    	// The path must be fetched before buildUI, because buildBSPanel reads its block shift.
    	path = mParentHandle.getPath();
    	setUIPanel(buildUI());
    	setDescription(DMPExtCommon.resource.getText("DeviceSettingsWizard_DESCRIPTION_LB"));
    }
    public final VPanel buildUI(){
		uiPane = new VPanel();
    	uiPane.setLayout(new BorderLayout());
    	// The path list is fetched once and may be null, which the panel builders treat as an
    	// empty list.
    	vPaths = mParentHandle.getPathList();
    	
    	buildRRWSPanel();
    	buildWPPanel();
    	buildBSPanel();    	
    	return uiPane;
	}

    public void showSelectedPanel(int sel){
    	// Selecting the current panel again does nothing. A value other than 1 to 3 empties the
    	// pane but leaves nCurrentPanel unchanged.
    	if(sel != nCurrentPanel){
    		uiPane.removeAll();
    		switch(sel){
    		case 1:
    			uiPane.add(cpWP, BorderLayout.CENTER);
    			nCurrentPanel = sel;
    			setTitle(DMPExtCommon.resource.getText("DeviceSettingsWizard_TITLE_WP"));
    			break;
    		case 2:
    			uiPane.add(cpRRWS, BorderLayout.CENTER);
    			nCurrentPanel = sel;
    			setTitle(DMPExtCommon.resource.getText("DeviceSettingsWizard_TITLE_RRWS"));
    			break;
    		case 3:
    			uiPane.add(cpBS, BorderLayout.CENTER);
    			nCurrentPanel = sel;
    			setTitle(DMPExtCommon.resource.getText("DeviceSettingsWizard_TITLE_BS"));
    			break;    		
    		}
    	}
	}
    
    public void buildBSPanel(){
    	comboBS = new VoComboBox();
     	// Items go in index order, so index i shows 2^(i+9). Both the preselection below and
     	// actOnNext depend on this order.
     	comboBS.addItem(new Integer(512).toString());
    	comboBS.addItem(new Integer(1024).toString());
    	comboBS.addItem(new Integer(2048).toString());
    	comboBS.addItem(new Integer(4096).toString());
    	comboBS.addItem(new Integer(8192).toString());
    	comboBS.addItem(new Integer(16384).toString());
    	comboBS.addItem(new Integer(32768).toString());
    	comboBS.addItem(new Integer(65536).toString());
    	
    	cpBS.placeComponentCaption(lblBS, comboBS, 0, 0, 1, 1);
		lblBS.setLabelFor(comboBS);
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_BS"), lblBS);
	
    	nBlockShift = path.getBlockShift();
    	
    	// Block shift 9..16 maps to combo entries 512..65536
    	if((nBlockShift >= 9) && (nBlockShift <= 16)){
    		// Example: a block shift of 12 gives index 3, which selects "4096".
    		int index = nBlockShift-9;
    		comboBS.setSelectedIndex(index);
    	}
    	else{
    		// A shift outside 9 to 16 preselects index 1, which is "1024".
    		comboBS.setSelectedIndex(1);
    	}
    }
    
    public void buildRRWSPanel(){    
    	cpRRWS.setLayout(new BorderLayout());
    	pnlPaths = new List2ListPanel();
    	
        pnlPaths.setDefaultListCellRenderer(new PlexCellRenderer());
        pnlPaths.setPreferredSize(new Dimension(500, 200));
        pnlPaths.setList1Title(DMPExtCommon.resource.getString("Mpio_SANDBY_PATHS"));
        pnlPaths.setLeftPaneName(DMPExtCommon.resource.getString("Mpio_SANDBY_PATHS"));
        pnlPaths.setLeftPaneDescription(DMPExtCommon.resource.getText("Mpio_SANDBY_PATHS"));

        pnlPaths.setList2Title(DMPExtCommon.resource.getText("Mpio_ACTIVE_PATHS"));
        pnlPaths.setRightPaneName(DMPExtCommon.resource.getText("Mpio_ACTIVE_PATHS"));
        pnlPaths.setRightPaneDescription(DMPExtCommon.resource.getText("Mpio_ACTIVE_PATHS"));
        
        // Both lists are cleared first, so each path appears in exactly one list.
        pnlPaths.removeList1Objects();
        pnlPaths.removeList2Objects();
        if(vPaths != null && vPaths.size() !=0){
        	Vector vActive = new Vector();
        	Vector vInActive = new Vector();
        	for(int i=0;i<vPaths.size();i++){
        		DmpProvMpio p = (DmpProvMpio)vPaths.elementAt(i);        			
        		// Only state 1 counts as active and goes to the right-hand list; any other state
        		// goes to the standby list.
        		if(p.getActiveState() == 1)
        			vActive.add(p);
        		else vInActive.add(p);
        	}
        	pnlPaths.addList1Objects(vInActive);
        	pnlPaths.addList2Objects(vActive);        			
        }
        cpRRWS.add(pnlPaths,BorderLayout.CENTER);
    }
    
    public void buildWPPanel(){
    	cpWP.setLayout(new BorderLayout());
    	// The table is created once. fillTable only appends rows, so building this panel again
    	// would duplicate them.
    	if(table == null){
    		table = new PathWeightTable();
    	}
    	fillTable();
    	cpWP.add(table, BorderLayout.CENTER);
    }
    
    private void fillTable(){
    	model = (DefaultTableModel)table.getTable().getModel();
    	
    	if(vPaths != null && vPaths.size() !=0){
        	for(int i=0;i<vPaths.size();i++){
        		DmpProvMpio p = (DmpProvMpio)vPaths.elementAt(i);
        		int pw = p.getPathweight();
        		Vector rowData = new Vector(2);
                // Column 0 holds the path object and column 1 holds its weight as a String. The
                // getters and checks below cast the cells to these types.
                rowData.addElement(p);
                rowData.addElement(new Integer(pw).toString());
                model.addRow(rowData);
        	}        	
    	}
    	table.getTable().getColumn("Path").setCellRenderer(new TableNameCellRenderer());
    }
    
    /**
     * Returns the ids of the paths in the right-hand (active) list.
     */
    public Vector getActivePaths(){
    	Vector v = new Vector();
    	Vector availPaths = pnlPaths.getAllList2Objects();
    	for(int i=0;i<availPaths.size();i++){
    		DmpProvMpio p = (DmpProvMpio)availPaths.elementAt(i);
    		long id = p.getPathid();
    		v.add(new Long(id));
    	}
    	return v;    	
    }
    
    public void checkActivePaths(){
    	// Existing non-empty vectors are cleared and reused; otherwise new ones are created.
    	if(vMPIOds != null && vMPIOds.size() > 0)
    		vMPIOds.removeAllElements();
    	else vMPIOds = new Vector();
    	
    	if(vActive != null && vActive.size() > 0)
    		vActive.removeAllElements();
    	else vActive = new Vector();
    	
    	// Active paths come first, then standby paths. Example: active A and B with standby C give
    	// ids [A, B, C] and states [1, 1, 0].
    	Vector availPaths = pnlPaths.getAllList2Objects();
    	for(int i=0;i<availPaths.size();i++){
    		DmpProvMpio p = (DmpProvMpio)availPaths.elementAt(i);
    		long id = p.getPathid();
    		vMPIOds.add(new Long(id));
    		vActive.add(new Integer(1));
    	}
    	
    	availPaths = pnlPaths.getAllList1Objects();
    	for(int i=0;i<availPaths.size();i++){
    		DmpProvMpio p = (DmpProvMpio)availPaths.elementAt(i);
    		long id = p.getPathid();
    		vMPIOds.add(new Long(id));
    		vActive.add(new Integer(0));        		
    	}    	
    }
    
    public Vector getSelectedStandByPaths(){
    	Vector v = new Vector();
    	Vector availPaths = pnlPaths.getAllList1Objects();
    	for(int i=0;i<availPaths.size();i++){
    		DmpProvMpio p = (DmpProvMpio)availPaths.elementAt(i);
    		long id = p.getPathid();
    		v.add(new Long(id));
    	}
    	return v;    	
    }
    
    public Vector getPathsFromTable(){
    	Vector v = new Vector();
    	for(int i=0;i<model.getRowCount();i++){
    		DmpProvMpio p = (DmpProvMpio)model.getValueAt(i,0);
    		long id = p.getPathid();
    		v.add(new Long(id));
    	}
    	return v;
    }
    
    public Vector getWeightsFromTable(){
    	Vector v = new Vector();
    	for(int i=0;i<model.getRowCount();i++){
    		String s = (String)model.getValueAt(i,1);
    		v.add(new Integer(s));
    	}
    	return v;
    }
    // Check for validity of number assigned as path weight
	private boolean isNumberValid(String str){
		
		// Any non-digit, including a minus sign, is rejected here. An empty string passes this
		// loop but then fails below.
		for(int i=0; i<str.length(); i++){
			if(!Character.isDigit(str.charAt(i))){
				VOptionPane.showMessageDialog(this, 
						DMPExtCommon.resource.getString("Mpio_PathWeight_ERROR"), 
						DMPExtCommon.resource.getString("ERROR_ID"), 
						VOptionPane.WARNING_MESSAGE);
				return false;
			}
		}
		
		Integer i;
		try {
			i = new Integer(str);
		} catch (NumberFormatException e) {
			i = null;
		}
		// Only 0 to 255 is accepted. Text like "300" fails, and a digit string too long for int
		// throws NumberFormatException, which also ends up rejected.
		if(i == null || i.intValue() > 255 || i.intValue() <0){
			VOptionPane.showMessageDialog(this, 
					DMPExtCommon.resource.getString("Mpio_PathWeight_ERROR"), 
					DMPExtCommon.resource.getString("ERROR_ID"), 
					VOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;		
	}
    
    private boolean checkValidations(){

    	if(nCurrentPanel == 1){
    		// Committing an edit in progress makes the model hold the value the user just typed.
    		table.stopCellEditing();
    		boolean isValid = true;
    		
    		// The loop does not stop at the first bad row, so each invalid weight shows its own
    		// warning.
    		for(int i=0;i<model.getRowCount();i++){
    			String s = (String)model.getValueAt(i,1);
    			if(!isNumberValid(s)){
    				isValid = false;
    			}
    		}
    		return isValid;            		
    	}
    	else if(nCurrentPanel == 2){
    		Vector activePaths = pnlPaths.getAllList2Objects();
    		// At least one path must remain active.
    		if(activePaths == null || activePaths.size() == 0){
    			VOptionPane.showMessageDialog(this, 
						DMPExtCommon.resource.getString("Mpio_ACTIVEPATH_ERROR"), 
						DMPExtCommon.resource.getString("ERROR_ID"), 
						VOptionPane.WARNING_MESSAGE);
    			return false;
    		}
    	}
    	// The block size panel and the state with no panel shown always pass.
    	return true;
    }
    
    public final String actOnNext(){

    	// Returning this page's own id keeps the wizard on it.
    	if(!checkValidations()) return PAGE_ID;
    	
    	if(nCurrentPanel == 1){
    		table.stopCellEditing();
    		mParentHandle.setPathMPIOIds(getPathsFromTable());
    		mParentHandle.setPathWeights(getWeightsFromTable());
    	}
    	else if(nCurrentPanel == 2){
    		checkActivePaths();
    		mParentHandle.setPathMPIOIds(vMPIOds);
    		mParentHandle.setActiveStates(vActive);
    	}
    	else if(nCurrentPanel == 3){
    		String s1 = (String)comboBS.getSelectedItem();
    		mParentHandle.setBlockShiftStr(s1);
    		// This reverses the combo mapping. Example: "2048" is at index 2, which gives a shift
    		// of 11.
    		int index = comboBS.getSelectedIndex()+9;
    		mParentHandle.setBlockShift(index);
    	}
    	// The summary is rebuilt for every panel, including when no panel is shown.
    	mParentHandle.setSpecification();
        return "DeviceSettingsPage4";
    }

    public final void actOnHelp()
    {
    	VxVmCommon.showDocument("DeviceSettingsWizard", mParentHandle);
    }
    
}
