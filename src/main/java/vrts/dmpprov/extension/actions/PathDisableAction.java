/*
 * Disables a DMP path by dispatching MethodDmppathmgmtEnable with enablepath "0". The item is
 * enabled only when the path's condition is 1, and clicking first checks the license. If the
 * response carries a ReturnDescription, its message id is mapped to text and shown as an error.
 * Any exception shows a generic disable-failed message instead.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmppathmgmtEnable;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

public class PathDisableAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData m_object;
  private DmpProvPath m_path;

  public PathDisableAction(IData object)
  {
    String defName = "DISABLE PATH";
    try
    {
      defName = DMPExtCommon.resource.getString("disable_path_menu");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
    }
    putValue(NAME, defName);
    this.m_object = object;
    this.m_path = new DmpProvPath(this.m_object);
    // Condition 1 enables the item; 0 or any other value disables it. PathEnableAction is enabled
    // only for 0, so a value such as 2 leaves both actions disabled.
    if (this.m_path.getCondition().intValue() == 1)
      setEnabled(true);
    else
      setEnabled(false);
  }

  /**
   * Both checks must pass: the object must support the path-enable method and be a
   * vrts_dmp_prov_path.
   */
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
    // The license is read at click time; an invalid one stops the action before any provider call.
    if (!this.m_path.getIsvalidlicense().booleanValue())
    {
      VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("INVALID_LICENSE_ID"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);

      return;
    }
    try
    {
      MethodDmppathmgmtEnable enable = new MethodDmppathmgmtEnable(this.m_object);
      // "0" asks the provider to disable the path; PathEnableAction sends "1".
      enable.setEnablepath("0");
      OperationResponse response = enable.callDispatch();
      I18NFormattedString description = null;
      Property property = null;
      // A null response, a null property set or a missing property leaves description null, and
      // then no dialog is shown.
      if (response != null)
      {
        PropertySet propertySet = response.getPropertySet();
        if (propertySet != null)
          try
          {
            property = propertySet.getProperty("ReturnDescription");
            if (property != null)
              description = (I18NFormattedString)property.getValue();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
      }
      // Any ReturnDescription found is shown as an error dialog, whatever its message id.
      if (description != null)
      {
        Uint32 messageId = description.getMessageId();
        VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.getMessageForResult(this.m_object, messageId), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Reached when building or dispatching the method throws; the user sees only the generic
      // disable-failed text.
      VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("set_pathDisabled_failed"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
    }
  }
}
