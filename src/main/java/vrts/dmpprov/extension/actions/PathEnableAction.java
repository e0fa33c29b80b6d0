/*
 * Enables a DMP path by dispatching MethodDmppathmgmtEnable with enablepath "1". The item is
 * enabled only when the path's condition is 0, and clicking first checks the license.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmppathmgmtEnable;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

public class PathEnableAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData m_object;
  private DmpProvPath m_path;

  public PathEnableAction(IData object)
  {
    putValue(NAME, DMPExtCommon.resource.getString("enable_path_menu"));
    this.m_object = object;
    this.m_path = new DmpProvPath(this.m_object);
    // Condition 0 enables the item; any other value, e.g. 1, disables it.
    if (this.m_path.getCondition().intValue() == 0)
      setEnabled(true);
    else
      setEnabled(false);
  }

  public static boolean isSupported(IData object)
  {
    if (!MethodDmppathmgmtEnable.isValidInterface(object))
      return false;
    if (!object.isA("vrts_dmp_prov_path"))
      return false;
    return true;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    // An invalid license shows an error and returns before any provider call.
    if (!this.m_path.getIsvalidlicense().booleanValue())
    {
      VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("INVALID_LICENSE_ID"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);

      return;
    }
    try
    {
      MethodDmppathmgmtEnable enable = new MethodDmppathmgmtEnable(this.m_object);
      // "1" asks the provider to enable the path; PathDisableAction sends "0".
      enable.setEnablepath("1");
      // The response is not inspected, so only an exception leads to the error dialog below.
      enable.callDispatch();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("set_pathEnabled_failed"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
    }
  }
}
