/*
 * Menu action, offered only for MPIO paths, that opens MPIOStatisticsDialog on the selected object
 * under the main frame.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.MPIOStatisticsDialog;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.util.exceptions.InvalidTypeException;

public class MPIOStatisticsAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData m_object;
  private DmpProvMpio m_path;

  public MPIOStatisticsAction(IData object)
  {
    // Fallback label used only when the pathstatistics_menu key is missing; that exception's stack
    // trace is printed.
    String defName = "Statistic Monitoring...";
    try
    {
      defName = DMPExtCommon.resource.getString("pathstatistics_menu");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
    }
    putValue(NAME, defName);
    this.m_object = object;
    // If DmpProvMpio rejects the object, the exception is swallowed and m_path stays null; the
    // dialog still receives the raw object.
    try
    {
      this.m_path = new DmpProvMpio(this.m_object);
    }
    catch (InvalidTypeException e)
    {
    }
    setEnabled(true);
  }

  public static boolean isSupported(IData object)
  {
    // True only for vrts_mpio_prov_path objects.
    if (!object.isA("vrts_mpio_prov_path"))
      return false;
    return true;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    new MPIOStatisticsDialog(parentFrame, this.m_object).setVisible(true);
  }
}
