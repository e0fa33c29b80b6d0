/*
 * Menu action, offered only for MPIO paths, that opens DeviceSettingsWizard on the raw selected
 * object.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;

import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.wizards.DeviceSettingsWizard;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.util.exceptions.InvalidTypeException;

public class LoadBalacePolicyAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData m_object;
  private DmpProvMpio m_path;

  public LoadBalacePolicyAction(IData object)
  {
    // This literal is the label only if the device_settings_menu key is missing; otherwise the
    // resource text is used.
    String defName = "Load balance policy......";
    try
    {
      defName = DMPExtCommon.resource.getString("device_settings_menu");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
    }
    putValue(NAME, defName);
    this.m_object = object;
    // An InvalidTypeException from the wrapper is swallowed, leaving m_path null; the wizard does
    // not depend on it.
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
    if (!object.isA("vrts_mpio_prov_path"))
      return false;
    return true;
  }

  /**
   * Always returns true, so any setEnabled(false) call would not change what isEnabled reports.
   */
  @Override
  public boolean isEnabled()
  {
    return true;
  }

  @Override
  public void actionPerformed(ActionEvent event)
  {
    new DeviceSettingsWizard(this.m_object).setVisible(true);
  }
}
