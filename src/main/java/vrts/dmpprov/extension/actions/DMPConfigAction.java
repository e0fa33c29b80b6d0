/*
 * Menu action that opens the DMP configuration dialog. isSupported offers it only for objects that
 * are none of the four path, array or DSM types, and only when the os.version property equals
 * "6.1".
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.DMPConfigDialog;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.util.Bug;

public class DMPConfigAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData mObject;

  public DMPConfigAction(IData object)
  {
    putValue(NAME, DMPExtCommon.resource.getString("dmp_config_menu"));
    this.mObject = object;
  }

  public static boolean isSupported(IData object)
  {
    Bug.log("++++ object = " + object.getType());
    // Worked case: an object of none of the four types on os.version "6.1" gives true; on "6.2",
    // or for a vrts_dmp_prov_path object, it gives false.
    if ((object.isA("vrts_dmp_prov_path")) || (object.isA("vrts_mpio_prov_path")) || (object.isA("vrts_mpio_prov_array")) || (object.isA("vrts_mpio_prov_dsm")) || (!chkOSVersion()))
      return false;
    return true;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    new DMPConfigDialog(parentFrame, this.mObject).setVisible(true);
  }

  /**
   * The comparison ignores case and is called on the literal, so a missing os.version property
   * gives false rather than a NullPointerException.
   */
  public static boolean chkOSVersion()
  {
    if ("6.1".equalsIgnoreCase(System.getProperty("os.version")))
    {
      return true;
    }
    return false;
  }
}
