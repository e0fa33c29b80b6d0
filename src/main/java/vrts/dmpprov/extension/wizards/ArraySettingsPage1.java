package vrts.dmpprov.extension.wizards;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

/**
 * Opening page of the array settings wizard. It shows only the welcome text and the watermark
 * images, and it has no input fields of its own.
 */
public class ArraySettingsPage1 extends DefaultSFWizardPage {

    private static final long serialVersionUID = 1L;

    
    /**
     * page id for this page
     */
    public static final String PAGE_ID = "ArraySettingsPage1";


    private ArraySettingsWizard mParentHandle = null;


    /**
     * @param parent
     *            The Wizard this belongs to.
     * @param cmdName
     *            The command which invoked this wizard.
     */
    public ArraySettingsPage1(ArraySettingsWizard parent, String cmdName) {
        super(parent, cmdName, 1);
        this.mParentHandle = parent;
        setDescription(DMPExtCommon.resource
                .getText("ArraySettingsWizard_DESCRIPTION1"));
        setWelcomeMsg(DMPExtCommon.resource.getText("ArraySettingsWizard_WELCOME"));
        setWaterMark(VxVmImages.ARRAY_SET_WATERMARK);
        setWatermarkOverlayImage(VxVmImages.ARRAY_SET_WATERMARK_OVERLAY);
        setSkipButtonFlags(1);
        setFinishButtonFlags(1);
        setPreviousButtonFlags(1);
    }

    /**
     * do required action when Next button is pressed on page.
     * 
     * @return the ID of the page where the next action should occur.
     */
    public final String actOnNext() {
        // Nothing is checked or stored here. Navigation goes to whatever page the inherited
        // m_nextPage names.
        return m_nextPage;
    }

    /**
     * do required action when the Help button on page is pressed.
     */
    public final void actOnHelp() {
        // Help opens the same ArraySettingsWizard document that the other pages of this wizard
        // open.
        VxVmCommon.showDocument("ArraySettingsWizard", mParentHandle);
    }

}
