/*
 * Device-settings action for DMP paths. The constructor sets the label and wraps the object.
 * Clicking checks the path's license and either shows an error or opens DMPDeviceDialog.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.DMPDeviceDialog;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

public class DeviceSettingAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData mObject;
  private DmpProvPath mPath;

  public DeviceSettingAction(IData object)
  {
    // Fallback label used when the resource key is missing; that exception's stack trace is
    // printed and construction continues.
    String defName = "DEVICE SETTINGS...";
    try
    {
      defName = DMPExtCommon.resource.getString("device_settings_menu");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
    }
    putValue(NAME, defName);
    this.mObject = object;
    // The wrapper is built once, here; the license flag is read from it each time the action
    // fires.
    this.mPath = new DmpProvPath(this.mObject);
  }

  public static boolean isSupported(IData object)
  {
    if (!object.isA("vrts_dmp_prov_path"))
      return false;
    return true;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    // An invalid license shows an error and returns without opening the dialog.
    if (!this.mPath.getIsvalidlicense().booleanValue())
    {
      VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("INVALID_LICENSE_ID"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);

      return;
    }
    new DMPDeviceDialog(parentFrame, this.mObject).setVisible(true);
  }
}
