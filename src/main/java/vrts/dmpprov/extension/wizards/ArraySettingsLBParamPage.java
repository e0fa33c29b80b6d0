/*
 * Wizard page for an array's load-balancing parameters, holding three alternative panels built up
 * front: path weights in a table (1), active versus standby paths in two lists (2), and the block
 * shift in a combo box (3). The wizard picks one through showSelectedPanel, and nCurrentPanel
 * records it, starting at 0 for none. actOnNext validates only the panel shown, copies its values
 * to the parent wizard and asks the wizard to update its specification. It then moves to
 * ArraySettingsPage4, or returns this page's id to stay when validation fails.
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
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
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

public class ArraySettingsLBParamPage extends DefaultWizardPage {

	private static final long serialVersionUID = 1L;
	/**
	 * Returned by actOnNext to stay on this page, and set as page 4's previous page so Back
	 * returns here.
	 */
	public static final String PAGE_ID = "ArraySettingsRRWSPage";
	private ArraySettingsWizard mParentHandle;

	DmpProvMpioArray array;
	private VPanel uiPane;
	private List2ListPanel pnlPaths;
	private Vector vMPIOds;
	private Vector vActive;
	private PathWeightTable table;
	private Vector vPaths;
	private DefaultTableModel model;

    private VLabel lblBS = new VLabel(DMPExtCommon.resource.getText("Mpio_BS"));
    private VoComboBox comboBS = new VoComboBox();
    Vector vBS = new Vector(); 

	VContentPanel cpRRWS = new VContentPanel();
	VContentPanel cpWP = new VContentPanel();
	VContentPanel cpBS = new VContentPanel();
	int nCurrentPanel = 0;
	int nBlockShift = 0;

	public ArraySettingsLBParamPage(ArraySettingsWizard wizard, String header,
			String subHeader) {
		super(wizard, header, subHeader);
		setSkipButtonFlags(1);
		setFinishButtonFlags(1);
		setWaterMark(VxVmImages.ARRAY_SET_BANNER);
		mParentHandle = wizard;
		// The array and the wizard's path list must be available before buildUI, since the
		// block-shift panel reads the array and the other two panels read the paths.
		array = mParentHandle.getArray();
		setUIPanel(buildUI());
		setDescription(DMPExtCommon.resource.getText("ArraySettingsWizard_DESCRIPTION_LB"));
	}

	public final VPanel buildUI() {
		uiPane = new VPanel();
		uiPane.setLayout(new BorderLayout());

		vPaths = mParentHandle.getPathList();
		buildRRWSPanel();
		buildWPPanel();
		buildBSPanel();

		return uiPane;
	}

	public void showSelectedPanel(int nPanel) {
		// Asking for the panel already shown does nothing; an id outside 1..3 clears the page but
		// leaves nCurrentPanel unchanged.
		if (nPanel != nCurrentPanel) {
			uiPane.removeAll();
			switch (nPanel) {
			case 1:
				uiPane.add(cpWP, BorderLayout.CENTER);
				nCurrentPanel = nPanel;
				setTitle(DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE_WP"));
				break;
			case 2:
				uiPane.add(cpRRWS, BorderLayout.CENTER);
				nCurrentPanel = nPanel;
				setTitle(DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE_RRWS"));
				break;
			case 3:
				uiPane.add(cpBS, BorderLayout.CENTER);
				nCurrentPanel = nPanel;
				setTitle(DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE_BS"));
				break;				
			}
				
		}		
	}	

	public void buildBSPanel() {

		comboBS =  new VoComboBox();
		// Entries are the powers of two from 2^9 to 2^16, so an entry's index plus 9 is its block
		// shift.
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
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("Mpio_BS"),lblBS);
		nBlockShift = array.getBlockShift();

		// block shift 9..16 maps to the entries 512..65536
		if (nBlockShift >= 9 && nBlockShift <= 16) {
			// For example a block shift of 12 selects index 3, the 4096 entry; out-of-range values
			// fall back to index 1, the 1024 entry.
			int nIndex = nBlockShift - 9;
			comboBS.setSelectedIndex(nIndex);
	    } else {
	    	comboBS.setSelectedIndex(1);
        }	
	}

	public void buildRRWSPanel() {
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
		pnlPaths.removeList1Objects();
		pnlPaths.removeList2Objects();
		if (vPaths != null && vPaths.size() != 0) {
			Vector vList1 = new Vector();
			Vector vList2 = new Vector();
			for (int i = 0; i < vPaths.size(); i++) {
				DmpProvMpio mpio = (DmpProvMpio) vPaths.elementAt(i);
				// A path whose active state is 1 starts in the right-hand active list; any other
				// state puts it in the left-hand standby list.
				if (mpio.getActiveState() == 1)
					vList2.add(mpio);
				else
					vList1.add(mpio);
			}
			pnlPaths.addList1Objects(vList1);
			pnlPaths.addList2Objects(vList2);
		}
		cpRRWS.add(pnlPaths, BorderLayout.CENTER);
	}

	public void buildWPPanel() {
		cpWP.setLayout(new BorderLayout());
		if (table == null) {
			table = new PathWeightTable();
		}
		fillTable();
		cpWP.add(table, BorderLayout.CENTER);
	}

	private void fillTable() {
		model = (DefaultTableModel) table.getTable().getModel();
		if (vPaths != null && vPaths.size() != 0) {			
			for (int i = 0; i < vPaths.size(); i++) {
				DmpProvMpio mpio = (DmpProvMpio) vPaths.elementAt(i);
				// Each row holds the path object in column 0 and its weight as a string in column
				// 1; the table readers below rely on these positions.
				int pathweight = mpio.getPathweight();				
				Vector vecRow = new Vector(2);
				vecRow.addElement(mpio);
				vecRow.addElement(new Integer(pathweight).toString());				
				model.addRow(vecRow);
			}
		}
		// Relies on the table having a column named Path.
		table.getTable().getColumn("Path").setCellRenderer(
				new TableNameCellRenderer());

	}

	/**
	 * Returns the path ids of the active list in its current order.
	 */
	public Vector getActivePaths() {
		long pathid;
		Vector pathIds = new Vector();
		Vector vActiveList =  pnlPaths.getAllList2Objects(); 
		
		for (int i = 0; i < vActiveList.size(); i++) {
			DmpProvMpio mpio = (DmpProvMpio) vActiveList.elementAt(i);
			pathid = mpio.getPathid();
			pathIds.add(new Long(pathid));
		}
		return pathIds;		
    }

	/**
	 * Fills two parallel vectors index for index: path ids, and states with every active path
	 * marked 1 followed by every standby path marked 0. For example two active paths and one
	 * standby path give ids [a1, a2, s1] and states [1, 1, 0]. Existing vectors are cleared and
	 * reused rather than replaced.
	 */
	public void checkActivePaths() {
		long pathid;
		if (vMPIOds != null && vMPIOds.size() > 0)
			vMPIOds.removeAllElements();
		else
			vMPIOds = new Vector();
		if (vActive != null && vActive.size() > 0)
			vActive.removeAllElements();
		else
			vActive = new Vector();
		Vector vActiveList = pnlPaths.getAllList2Objects();
		for (int i = 0; i < vActiveList.size(); i++) {
			DmpProvMpio mpio = (DmpProvMpio) vActiveList.elementAt(i);
			pathid = mpio.getPathid();
			vMPIOds.add(new Long(pathid));
			vActive.add(new Integer(1));
		}
		Vector vStanbyList = pnlPaths.getAllList1Objects();
		for (int i = 0; i < vStanbyList.size(); i++) {
			DmpProvMpio mpio = (DmpProvMpio) vStanbyList.elementAt(i);
			pathid = mpio.getPathid();
			vMPIOds.add(new Long(pathid));
			vActive.add(new Integer(0));
		}	
	}
    /**
     * Returns the path ids of the standby list.
     */
    public Vector getSelectedStandByPaths() {
        Vector pathIds = new Vector();
		Vector vPathList =  pnlPaths.getAllList1Objects(); 

		for (int i = 0; i < vPathList.size(); i++) {
			DmpProvMpio mpio = (DmpProvMpio) vPathList.elementAt(i);
			long pathid = mpio.getPathid();
			pathIds.add(new Long(pathid));
		}
	
        return pathIds;
    }

	public Vector getPathsFromTable() {
		Vector vData = new Vector();
		for (int i = 0; i < model.getRowCount(); i++) {
			DmpProvMpio mpio = (DmpProvMpio) model.getValueAt(i, 0);
			long pathid = mpio.getPathid();
			vData.add(new Long(pathid));
		}
		return vData;

	}

	/**
	 * Parses each weight string, so it must run only after checkValidations has accepted every
	 * row, as actOnNext ensures.
	 */
	public Vector getWeightsFromTable() {
		Vector vData = new Vector();
		
		for (int i = 0; i < model.getRowCount(); i++) {
			String strData = (String) model.getValueAt(i, 1);			
			vData.add(new Integer(strData));
		}
		return vData;
	}

    /**
     * Accepts only a non-empty string of digits whose value lies in 0..255, showing a warning
     * otherwise. Since a minus sign fails the digit check, the parse fails only on overflow, for
     * example "9999999999".
     */
    private boolean isNumberValid(String str) {

	    if (str == null || str.length() == 0) {
			VOptionPane.showMessageDialog(this, DMPExtCommon.resource
					.getString("Mpio_PathWeight_ERROR"),
					DMPExtCommon.resource.getString("ERROR_ID"),
					VOptionPane.WARNING_MESSAGE);
			return false;	
	    }		

		for (int i = 0; i < str.length(); i++)
			if (!Character.isDigit(str.charAt(i))) {
				VOptionPane.showMessageDialog(this, DMPExtCommon.resource
						.getString("Mpio_PathWeight_ERROR"),
						DMPExtCommon.resource.getString("ERROR_ID"),
						VOptionPane.WARNING_MESSAGE);
				return false;
			}
		
		Integer temp;
		try {
			temp = new Integer(str);
		} catch (NumberFormatException e) {
			temp = null;
		}
		if (temp == null || temp.intValue() > 255 || temp.intValue() < 0) { 
			VOptionPane.showMessageDialog(this, DMPExtCommon.resource
					.getString("Mpio_PathWeight_ERROR"),
					DMPExtCommon.resource.getString("ERROR_ID"),
					VOptionPane.WARNING_MESSAGE);
			return false;
		}
		return true;
	}

    private boolean checkValidations() {

		if (nCurrentPanel == 1) {
			// Ends any cell edit in progress so the model holds what was typed before it is
			// checked.
			table.stopCellEditing();
			boolean bValid = true;
			
			// Checks every row without stopping at the first failure, so one warning can appear
			// per invalid row.
			for (int i = 0; i < model.getRowCount(); i++) {
				String str = (String) model.getValueAt(i, 1);
				if (!isNumberValid(str))
					bValid =false;
			}					
			return bValid;
		} else if (nCurrentPanel == 2) {			
			Vector vActive = pnlPaths.getAllList2Objects();
			// The active list must keep at least one path.
			if (vActive == null || vActive.size() == 0) {
				VOptionPane.showMessageDialog(this, DMPExtCommon.resource
						.getString("Mpio_ACTIVEPATH_ERROR"),
						DMPExtCommon.resource.getString("ERROR_ID"),
						VOptionPane.WARNING_MESSAGE);			
				return false;							
			}
		}
		return true;
	}

	public final String actOnNext() {

		if (!checkValidations()) {
			return PAGE_ID;
		}
		
		if (nCurrentPanel == 1) {
			table.stopCellEditing();
			mParentHandle.setPathMPIOIds(getPathsFromTable());
			mParentHandle.setPathWeights(getWeightsFromTable());
		} else if (nCurrentPanel == 2) {
			checkActivePaths();	
			mParentHandle.setPathMPIOIds(vMPIOds);
			mParentHandle.setActiveStates(vActive);
		} else if (nCurrentPanel == 3) {
			String strItem = (String)comboBS.getSelectedItem();
			mParentHandle.setBlockShiftStr(strItem);
			// Converts the index back to a block shift, for example index 3 gives 12.
			int nItem = comboBS.getSelectedIndex() + 9;
			mParentHandle.setBlockShift(nItem);
		}
		// Runs for every panel after its values are handed over.
		mParentHandle.setSpecification();
		mParentHandle.page4.setPrevPage(PAGE_ID);
		return "ArraySettingsPage4";
	}

	public final void actOnHelp() {
		VxVmCommon.showDocument("ArraySettingsWizard", mParentHandle);
	}

}
