/*
 * Shows a summary step of the array settings wizard: either a DSM family name with its arrays, or
 * the selected array's name with its disks, depending on the parent wizard's DSM selection flag.
 * The constructor builds the panel through buildUI, which lays out the labels and a sortable
 * single-selection list. updateInfo then fills the labels, list, page title and description from
 * the parent wizard. Next asks the parent wizard to set its specification and moves to page 4,
 * while Previous picks its target from the value stored by setPrev.
 */
package vrts.dmpprov.extension.wizards;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import vrts.common.ui.VLabel;
import vrts.common.ui.VPanel;
import vrts.common.ui.VScrollPane;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.gui.widgets.wizard.DefaultWizardPage;
import vrts.onegui.vm.util.VGuiGlobals;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;
import vrts.vxvm.ce.gui.widgets.ImageList;

public class ArraySettingsPage3 extends DefaultWizardPage {

    private static final long serialVersionUID = 1L;

    /**
     * page id for this page
     */
    public static final String PAGE_ID = "ArraySettingsPage3";

    
    private ArraySettingsWizard mParentHandle = null;

    private VPanel uiPane;

    /**
     * Holds whichever vector updateInfo last fetched, either the DSM's arrays or the selected
     * array's disks. It starts empty, so the first updateList inside buildUI shows an empty list
     * until updateInfo replaces it.
     */
    private Vector vList = new Vector();

    private ImageList infoList;

    private VLabel lblName, lblNameValue, lblListSize, lblListSizeValue, lblListTitle;

    /**
     * Chooses the Previous target: 1 leads to the RRWS page, and any other value, including the
     * default 0, leads to page 2.
     */
    int nPrev = 0;

    public ArraySettingsPage3(ArraySettingsWizard parent, String cmdName,String desc) {

        super(parent, cmdName,desc);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        infoList = new ImageList(1);
        lblName = new VLabel();
        lblNameValue = new VLabel();
        lblListSize = new VLabel();
        lblListSizeValue = new VLabel();
        lblListTitle = new VLabel(DMPExtCommon.resource.getText("ARRAYS_ID"),
                SwingConstants.LEFT);
        setWaterMark(VxVmImages.ARRAY_SET_BANNER);
        this.mParentHandle = parent;
        // The labels and list must exist before this call, since buildUI places them and its
        // updateInfo pass writes their text. That pass also reads the parent wizard's DSM or
        // selected array, so the parent must already hold one.
        setUIPanel(buildUI());
        setTitle(DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE1_ARRAY3"));
        setDescription(DMPExtCommon.resource.getText("ArraySettingsWizard_DESCRIPTION1_ARRAY3"));
        
    }

    /**
     * Creates the GUI for page
     * 
     * @return VPanel object
     */
    public final VPanel buildUI() {

        // A repeated call keeps the existing panel and only refreshes its contents, so the page
        // can pick up a changed selection without rebuilding its components.
        if (uiPane != null) {
        	updateInfo();
            return uiPane;
        }
        uiPane = new VPanel();
        uiPane.setLayout(new BorderLayout());
        VContentPanel cp = new VContentPanel();
        GridBagConstraints gbc = new GridBagConstraints(); 

        int row = 0;

        cp.placeComponentCaption(lblName, lblNameValue, 0, row++, 1, 1);
        cp.placeComponentCaption(lblListSize, lblListSizeValue, 0, row++, 1, 1);

        cp.placeSeparator(8, 8);
        // Row goes from 2 to 4 here, so the ++row steps that follow put the list title on row 5
        // and the list on row 6, below the separator.
        row += 2;

        gbc.gridy = ++row;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = VGuiGlobals.insets_10_0_0_0;
        cp.add(lblListTitle, gbc);

        infoList.setSortEnabled(true);
        infoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        infoList.setBorder(new EmptyBorder(0, 4, 0, 0));
        updateList();
        infoList.setListEnabled(true);
        
        // The scroll pane gets weight 1 and BOTH fill so the list takes all leftover space, while
        // the rows above keep their natural height.
        VScrollPane jspTop = new VScrollPane(infoList);
        gbc.gridx = 0;
        gbc.gridy = ++row;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.gridwidth = 2;
        gbc.insets = VGuiGlobals.emptyInsets;
        cp.add(jspTop, gbc);

        uiPane.add(cp, BorderLayout.CENTER);
        updateInfo();
        return uiPane;
    }

    /**
     * In the DSM case the labels show the family name and array count, using the
     * TITLE2/DESCRIPTION2 texts. Otherwise they show the selected array's name and disk count with
     * the TITLE1/DESCRIPTION1 texts. For example, an array with 3 disks shows "3" as the size
     * value.
     */
    private void updateInfo() {

        String oid, sText, nText, title, desc;
        oid = sText = nText = title = desc = "";

        if (mParentHandle.getDSMSelection()) {
            lblName.setText(DMPExtCommon.resource.getString("FAMILY_NAME"));
            oid = mParentHandle.getDSM().getName();
            lblNameValue.setText(oid);
            lblListTitle.setText(DMPExtCommon.resource.getText("ARRAYS_ID"));
            vList = mParentHandle.getDSM().getArrays();
            int listSize = vList.size();
            lblListSize.setText(DMPExtCommon.resource.getString("ARRAYS_NUM_ID"));
            lblListSizeValue.setText(new Integer(listSize).toString());
            title = DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE2_ARRAY3");
            desc = DMPExtCommon.resource.getText("ArraySettingsWizard_DESCRIPTION2_ARRAY3");
            
        } else {
            lblName.setText(DMPExtCommon.resource.getString("NAME_ID"));
            lblNameValue.setText(mParentHandle.getSelectedArray().getName());
            lblListTitle.setText(DMPExtCommon.resource.getText("DEVICE_ID"));
            vList = mParentHandle.getSelectedArray().getDisks();
            int listSize = vList.size();
            lblListSize.setText(DMPExtCommon.resource.getString("DEVICE_NUM_ID"));
            lblListSizeValue.setText(new Integer(listSize).toString());
            
            title = DMPExtCommon.resource.getText("ArraySettingsWizard_TITLE1_ARRAY3");
            desc = DMPExtCommon.resource.getText("ArraySettingsWizard_DESCRIPTION1_ARRAY3");
        }
        updateList();
        // Update the titles and descriptions
        setTitle(title);
        setDescription(desc);

    }

    /**
     * Pushes the current vList into the list widget, so it must run after vList is reassigned.
     */
    final public void updateList() {
        infoList.updateList(vList);
    }

    public void setPrev(int n) {
        nPrev = n;
    }

    /**
     * do required action when Next button is pressed on page.
     * 
     * @return the ID of the page where the next action should occur.
     */
    public final String actOnNext() {

        // The parent wizard is asked to set its specification before the page id of the summary
        // page is returned.
        mParentHandle.setSpecification();

        return "ArraySettingsPage4";
    }

    /**
     * do required action when Previous button is pressed on page.
     * 
     * @return the ID of the page where the next action should occur.
     */
    public String actOnPrevious() {

        if (nPrev == 1)
            return "ArraySettingsRRWSPage";
        else
            return "ArraySettingsPage2";
    }

    /**
     * do required action when the Help button on page is pressed.
     */
    public final void actOnHelp() {
        VxVmCommon.showDocument("ArraySettingsWizard", mParentHandle);
    }

}
