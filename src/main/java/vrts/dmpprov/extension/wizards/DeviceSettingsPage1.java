/*
 * The welcome page of the device settings wizard. It shows a description, welcome text and
 * watermark images. On Next it returns the page id given to its constructor without any checks,
 * and Help opens the device settings wizard document.
 */
package vrts.dmpprov.extension.wizards;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.ob.gui.widgets.wizard.DefaultSFWizardPage;
import vrts.vxvm.ce.VxVmCommon;
import vrts.vxvm.ce.VxVmImages;

public class DeviceSettingsPage1 extends DefaultSFWizardPage{
	
	private static final long serialVersionUID = 1L;
	public static final String  	PAGE_ID = "DeviceSettingsPage1";
	private DeviceSettingsWizard 	mParentHandle 	= null;
	
    public DeviceSettingsPage1(DeviceSettingsWizard parent, String next)
    {
        super(parent, next, 1);
        mParentHandle = parent;
        setDescription(DMPExtCommon.resource.getText("DeviceSettingsWizard_DESCRIPTION1"));
   		setWelcomeMsg(DMPExtCommon.resource.getText("DeviceSettingsWizard_WELCOME"));
   		setWaterMark(VxVmImages.ARRAY_SET_WATERMARK);
   		setWatermarkOverlayImage(VxVmImages.ARRAY_SET_WATERMARK_OVERLAY);
    	setSkipButtonFlags(1);
    	setFinishButtonFlags(1);
    	setPreviousButtonFlags(1);
    }
    
    public final String actOnNext()
    {
    	return m_nextPage;
    }
    
    public final void actOnHelp()
    {
    	VxVmCommon.showDocument("DeviceSettingsWizard", mParentHandle);
    }
}
