/*
 * Menu action, offered only for MPIO paths, that opens the resetting dialog on the selected
 * object.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.MpioResettingDialog;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.util.exceptions.InvalidTypeException;

public class DeviceResettingAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData mObject;
  private DmpProvMpio path;

  public DeviceResettingAction(IData object)
  {
    putValue(NAME, DMPExtCommon.resource.getString("resettings_menu"));
    this.mObject = object;
    // If DmpProvMpio rejects the object, the InvalidTypeException is swallowed and path stays
    // null; the dialog receives the raw object either way.
    try
    {
      this.path = new DmpProvMpio(this.mObject);
    }
    catch (InvalidTypeException e)
    {
    }
  }

  /**
   * True only for vrts_mpio_prov_path objects.
   */
  public static boolean isSupported(IData object)
  {
    if (!object.isA("vrts_mpio_prov_path"))
      return false;
    return true;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    new MpioResettingDialog(parentFrame, this.mObject).setVisible(true);
  }
}
