/*
 * Builds the array-settings menu action. isSupported decides which selected objects get the item,
 * and actionPerformed picks a dialog or wizard by the object's type, parented on the main frame.
 * Only the DMP path branch calls the provider first, to fetch a disk list that its dialog is built
 * with.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.extension.dialogs.DMPArrayDialog;
import vrts.dmpprov.extension.dialogs.MpioArrayDialog;
import vrts.dmpprov.extension.wizards.ArraySettingsWizard;
import vrts.dmpprov.interfaces.methods.MethodDmparraymgmtGetdisklist;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.util.Bug;

/**
 * Array settings action. DMP paths need a valid license and a disk list before the dialog opens;
 * an MPIO path opens the MPIO array dialog; MPIO arrays and DSMs go straight to the wizard.
 */
public class ArraySettingAction extends AbstractAction
{
  private static final long serialVersionUID = 1L;
  private IData mObject;
  /**
   * Set only when the object is a DMP path; for the three MPIO types it stays null.
   */
  private DmpProvPath mPath;

  public ArraySettingAction(IData object)
  {
    putValue(NAME, DMPExtCommon.resource.getString("array_settings_menu"));
    this.mObject = object;
    if (this.mObject.isA("vrts_dmp_prov_path"))
      this.mPath = new DmpProvPath(this.mObject);
  }

  /**
   * True for exactly four types, whatever else the object is; the type is logged before the check.
   */
  public static boolean isSupported(IData object)
  {
    Bug.log("++++ object = " + object.getType());
    if ((!object.isA("vrts_dmp_prov_path")) && (!object.isA("vrts_mpio_prov_path")) && (!object.isA("vrts_mpio_prov_array")) && (!object.isA("vrts_mpio_prov_dsm")))
      return false;
    return true;
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    VBaseFrame parentFrame = (VBaseFrame)Environment.getParentFrame();
    if (this.mObject.isA("vrts_dmp_prov_path"))
    {
      // A null wrapper is reported with the same invalid-license message as a path without a valid
      // license.
      if ((this.mPath == null) || (!this.mPath.getIsvalidlicense().booleanValue()))
      {
        VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("INVALID_LICENSE_ID"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);

        return;
      }
      // Starts empty and is replaced by the provider's list only if the dispatch succeeds.
      Vector disklist = new Vector();
      try
      {
        MethodDmparraymgmtGetdisklist getdisklist = new MethodDmparraymgmtGetdisklist(this.mObject);
        getdisklist.callDispatch();
        disklist = getdisklist.getDisklist();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Any failure while fetching the disk list shows this message and returns, so
        // DMPArrayDialog is never opened with a partial list.
        VOptionPane.showMessageDialog(parentFrame, DMPExtCommon.resource.getString("msg_wait_for_system_update"), DMPExtCommon.resource.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);

        return;
      }
      new DMPArrayDialog(parentFrame, this.mObject, disklist).setVisible(true);
    }
    else if (this.mObject.isA("vrts_mpio_prov_path"))
    {
      new MpioArrayDialog(parentFrame, this.mObject).setVisible(true);
    }
    else if (this.mObject.isA("vrts_mpio_prov_dsm"))
    {
      // The DSM and array branches both open the same wizard on the raw object.
      new ArraySettingsWizard(this.mObject).setVisible(true);
    }
    else if (this.mObject.isA("vrts_mpio_prov_array"))
    {
      new ArraySettingsWizard(this.mObject).setVisible(true);
    }
  }
}
