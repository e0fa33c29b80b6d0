/*
 * Lets the user reset the settings held for one multipath path at one of three scopes: the path's
 * own device, its array, or the family of that array. The constructor wraps the given object and
 * reads the device, array and family names from it. Only then does it build the radio buttons,
 * whose captions show those names. On OK, the chosen scope becomes a code of 1, 2 or 3 and a
 * confirmation naming the path and target is shown. If the user confirms, the reset method is
 * dispatched against the original object, and failures are reported by the shared task-error
 * handler or a message box.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.ui.VLabel;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioReset;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.dmpprov.interfaces.objects.DmpProvMpioArray;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.utils.XError;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.onegui.vm.widgets.VoSeparator;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;

/**
 Dialog to reset the settings of a path, its array or its family.
 
 @see VDialog
 */
public class MpioResettingDialog extends VDialog {

	private static final long serialVersionUID = 1L;

	private JPanel pnlData;

	private VoRadioButton rbtnFamily;
	private VoRadioButton rbtnArray;
	private VoRadioButton rbtnDevice;
	private  ButtonGroup rbGroup = new ButtonGroup();
	/**
	 * Typed wrapper around the object passed in, and the source of every name shown in the dialog.
	 */
	private DmpProvMpio path = null;
	/**
	 * The object as passed in; the reset call, error reporting and confirmation title use this
	 * rather than the wrapper.
	 */
	private IData object = null;
	private String sPath = "";
	private String sFamily = "";
	private String sArray = "";
	private String sDevice = "";
	/**
	 * Scope code sent with the reset: 1 for device, 2 for array, 3 for family, chosen in okAction
	 * from the selected radio button.
	 */
	private String sDSM = "1";


	/**
     Creates the dialog for the given path object.
	 */
	public MpioResettingDialog(VBaseFrame frame, IData path1) {
		super(frame,  DMPExtCommon.getLocalizedDialogTitle("MpioResettingDialog_Title_ID", path1), false, false);
		
		try {
			path = new DmpProvMpio(path1);
			sPath = path.getName();
		} catch (InvalidTypeException e) {
		}
   	    object = path1;	
		// Must come before initComponents, because the radio-button captions are formatted from
		// the names this fills in.
		getArrayinfo();
		initComponents();
        pack();
	}

	/**
	 Builds the dialog components.
	 */
	private void initComponents() {

		VContentPanel dialogPanel= new VContentPanel();
		GridBagLayout grid = new GridBagLayout();
		int y = -1;
		
		dialogPanel.setLayout(new BorderLayout());

		pnlData = new JPanel();

		pnlData.setLayout(grid);
		
		String Path  = DMPExtCommon.resource.getString("PATH_NAME");
		Path = Path + " " + sPath;
		
		VLabel lblSummary = new VLabel(Path);
		
		Object[] arguments = new Object[1];
		arguments[0] = sFamily;
		String sFamilyStr = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_FAMILY"), arguments);
		rbtnFamily =  new VoRadioButton(sFamilyStr);
		
		Object[] arguments1 = new Object[1];
		arguments1[0] = sArray;
		String sArrayStr = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_ARRAY"), arguments1);
		rbtnArray = new VoRadioButton(sArrayStr);

		Object[] arguments2 = new Object[1];
		arguments2[0] = sDevice;
		String sDeviceStr = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_PP_FOR_DEVICE"), arguments2);
		// The device scope is the one selected when the dialog opens.
		rbtnDevice = new VoRadioButton(sDeviceStr,true);		

		VLabel lblInfo = new VLabel(DMPExtCommon.resource.getText("Mpio_RS_INFO"));

		VContentPanel pnlName = new VContentPanel();
		pnlName.setConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, 
				new Insets(0, 0, 0, 0), 0, 0);
		pnlName.add(rbtnDevice);
		pnlName.setConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, 
				new Insets(0, 0, 0, 0), 0, 0);
		pnlName.add(rbtnArray);
		pnlName.setConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, 
				new Insets(0, 0, 0, 0), 0, 0);
		pnlName.add(rbtnFamily);

		VoSeparator sep = new VoSeparator();
		
		// path name label
		pnlData.add(lblSummary, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));

		// separator
		pnlData.add(sep, new GridBagConstraints(0, y, 0, 1, 1.0, 1.0,
				GridBagConstraints.NORTHEAST,GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));	

		// info label
		pnlData.add(lblInfo, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));

		pnlData.add(pnlName, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));

		rbtnDevice.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_DEVICE"));
		rbtnArray.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_ARRAY"));
		rbtnFamily.setMnemonic(DMPExtCommon.resource.getMnemonic("Mpio_PP_FOR_FAMILY"));
			
		// Grouping makes the three buttons mutually exclusive, so okAction sees at most one of
		// them selected.
		rbGroup.add(rbtnDevice);
		rbGroup.add(rbtnArray);
		rbGroup.add(rbtnFamily);
		dialogPanel.add(pnlData, BorderLayout.CENTER);
		setVActionPanel(new VActionPanel(true, false, false,true,false,true));
		setVContentPanel(dialogPanel);
		
	}

    /**
     * Copies the path, disk, array and DSM names into the fields used for captions and
     * confirmation text; for example sFamily becomes the name of the DSM of the path's array.
     */
    private void getArrayinfo(){
		sPath = (path.getName());
		sDevice = (path.getDisk().getName());
		DmpProvMpioArray parray = path.getArray();
		sArray = parray.getName();
		sFamily = parray.getDSM().getName();
    }
    
	
	private void performOperation(){

		try {
			// The reset targets the object given to the constructor, and the scope code chosen in
			// okAction travels with it.
			MethodMpioReset reset = new MethodMpioReset(object);
			reset.setEntitycontrolsetting(sDSM);
     		reset.callDispatch();
			PropertySet results = reset.getResultSet();
			XError error = reset.getError();
			// A non-null error after dispatch means the reset was rejected; the shared handler
			// reports it together with the returned properties.
			if (error != null) {
				DMPExtCommon.handleTaskError(object, error, results);
			}
		} catch (Exception ex) {
			// Exceptions raised while building or dispatching the call are printed and shown in an
			// error box here, so they do not reach okAction.
			ex.printStackTrace();
			VOptionPane.showMessageDialog(this, DMPExtCommon.resource
					.getString("set_primaryPath_failed"), DMPExtCommon.resource
					.getString("ERROR_ID"), VOptionPane.ERROR_MESSAGE);
		}
	} 

	@Override
	protected final void okAction(ActionEvent evt) {
		String sMessage = ""; 
		// Starts at the device code, which stays in effect if no button is selected; the
		// confirmation text is then empty.
		sDSM = "1";
		if(rbtnFamily.isSelected()){
		sDSM = "3";					
		Object[] arguments = new Object[2];
		arguments[0] = sPath;
		arguments[1] = sFamily;
		sMessage = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_RS_CONFIRM_FOR_FAMILY"),arguments);
		} else if(rbtnArray.isSelected()) {
		sDSM = "2";					
		Object[] arguments = new Object[2];
		arguments[0] = sPath;
		arguments[1] = sArray;
		sMessage = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_RS_CONFIRM_FOR_ARRAY"),arguments);
		} else if(rbtnDevice.isSelected()) {
		sDSM = "1";					
		Object[] arguments = new Object[2];
		arguments[0] = sPath;
		arguments[1] = sDevice;
		sMessage = MessageFormat.format(DMPExtCommon.resource.getText("Mpio_RS_CONFIRM_FOR_DEVICE"),arguments);
		}
		// Nothing is sent and the base OK handling is skipped unless the user confirms.
		int ret = VOptionPane
				.showConfirmationDialog(this, DMPExtCommon.getLocalizedDialogTitle("MpioResettingDialog_Title_ID", object), sMessage, false, false);
		// 30000: the user confirmed
		if (ret == 30000) {
			setWaitCursor(true);
			try {
				performOperation();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The base OK handling runs after the reset returns, whether it succeeded or not, and
			// the wait cursor is cleared only after that.
			super.okAction(evt);
			setWaitCursor(false);
		}
	}

	@Override
	protected final void cancelAction(ActionEvent evt) {
		super.cancelAction(evt);
	}

	@Override
	protected final void helpAction(ActionEvent evt) {
		// Opens the help topic keyed by the dialog's class name.
		VxVmCommon.showDocument("MpioResettingDialog");
	}
}
