/*
 * Builds a dialog that shows and changes whether one DMP path is excluded and whether it uses
 * active/active or active/passive load balancing. The constructor wraps the IData in a
 * DmpProvPath, and initComponents lays out an exclude checkbox and two radio buttons.
 * setDeviceStatus and setDeviceType then seed those controls from the path and record the starting
 * state in wasExcluded, m_orgLoadBalance and m_orgArrayType. actionPerformed uses that state to
 * lock or unlock the radios as the checkbox is toggled. On OK, performOperation compares the
 * controls with the path's stored values and dispatches a status change and then a type change,
 * each only when its value differs.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmpdevmgmtDevstatuschange;
import vrts.dmpprov.interfaces.methods.MethodDmpdevmgmtDevtypechange;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.dialogs.VOptionPane;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VoCheckBox;
import vrts.onegui.vm.widgets.VoRadioButton;
import vrts.vxvm.ce.VxVmCommon;

/**
 * This dialog describes/sets the exclude status and load balancing for a dmp device(path).
 */
public class DMPDeviceDialog extends VDialog implements ActionListener {

	private static final long	serialVersionUID	= 1L;
	private JPanel pnlData;
	private VoCheckBox chkExclude;
	private VoRadioButton radioActiveActive;
	private VoRadioButton radioActivePassive;
	private ButtonGroup buttonGroupBalancing;
	/**
	 * Set to true by setDeviceStatus only when the array is not excluded but the path itself was;
	 * while true, actionPerformed ignores checkbox toggles, so the radios stay as they were set at
	 * open.
	 */
	private boolean wasExcluded;
	/**
	 * Load balancing captured by setDeviceType, 1 for active/active and 0 otherwise;
	 * actionPerformed restores this choice when exclude is checked.
	 */
	private int m_orgLoadBalance = 0;
	/**
	 * Array type captured by setDeviceType; a value of zero keeps active/active disabled, both at
	 * open and when exclude is later unchecked.
	 */
	private int m_orgArrayType = 0;
	private DmpProvPath path;
	/**
	 * The raw object is kept because the dispatch method classes and the message lookup take
	 * IData, while path is used only for reading values.
	 */
	private IData object;

	/**
	 * Creates new form DMPDeviceDialog
	 */
	public DMPDeviceDialog(VBaseFrame frame, IData obj) {
		super( frame, DMPExtCommon.getLocalizedDialogTitle("DMPDeviceDialog_Title_ID", obj), true, false );
		// path must exist before initComponents, because initComponents reads its status and type
		// to seed the controls; pack runs last so the size covers every control.
		path = new DmpProvPath(obj);
		this.object = obj;
		initComponents();
		pack();
	}

	/**
	 * This method creates all the componenets on the dialog
	 */
	private void initComponents() {
		VContentPanel contentPanel = new VContentPanel();
		GridBagLayout gbl=new GridBagLayout();
		GridBagConstraints gridbag = new GridBagConstraints();
		contentPanel.setLayout( new BorderLayout() );
		pnlData = new JPanel();

		chkExclude = new VoCheckBox(DMPExtCommon.resource.getString("EXCLUDE_ID"));
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("EXCLUDE_ID"), chkExclude);
		chkExclude.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("EXCLUDE_ID"));
		chkExclude.addKeyListener(this);


		radioActiveActive = new VoRadioButton(DMPExtCommon.resource.getString("ACTIVE_ACTIVE_ID"));
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("ACTIVE_ACTIVE_ID"), radioActiveActive);
		radioActiveActive.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("ACTIVE_ACTIVE_ID"));
		radioActiveActive.addKeyListener(this);

		radioActivePassive = new VoRadioButton(DMPExtCommon.resource.getString("ACTIVE_PASSIVE_ID"));
		MnemonicUtil.setMnemonicToControl(DMPExtCommon.resource.getMnemonic("ACTIVE_PASSIVE_ID"), radioActivePassive);
		radioActivePassive.getAccessibleContext().setAccessibleDescription(DMPExtCommon.resource.getText("ACTIVE_PASSIVE_ID"));
		radioActivePassive.addKeyListener(this);

		// Grouping makes the two radios mutually exclusive, so getDeviceType can read just one of
		// them.
		buttonGroupBalancing = new ButtonGroup();
		buttonGroupBalancing.add(radioActiveActive);
		buttonGroupBalancing.add(radioActivePassive);

		pnlData.setLayout(gbl);

		// The one GridBagConstraints object is reused for every add, so fields set earlier, such
		// as gridwidth REMAINDER, carry over unless they are reset.
		gridbag.gridx=0;
		gridbag.gridy=2;
		gridbag.insets=new Insets(3,3,3,3);
		gridbag.anchor=GridBagConstraints.WEST;
		// This listener drives actionPerformed, which keeps the radios in step with the checkbox.
		chkExclude.addActionListener(this);
		pnlData.add(chkExclude,gridbag);

		JPanel panel = new JPanel();
		panel.setBorder(javax.swing.BorderFactory.createTitledBorder(DMPExtCommon.resource.getString("LOAD_BALANC_ID")));		
		gridbag.gridx=1;
		gridbag.gridy=4;
		gridbag.insets=new Insets(3,3,3,3);
		gridbag.anchor=GridBagConstraints.WEST;
		panel.add(radioActiveActive,gridbag);

		gridbag.gridx=2;
		gridbag.gridy=4;
		gridbag.gridwidth=GridBagConstraints.REMAINDER;
		gridbag.insets=new Insets(3,3,3,3);
		gridbag.anchor=GridBagConstraints.WEST;
		panel.add(radioActivePassive,gridbag);

		gridbag.gridx=0;
		gridbag.gridy=4;
		gridbag.insets=new Insets(3,3,3,3);
		gridbag.anchor=GridBagConstraints.WEST;
		
		gridbag.gridwidth=GridBagConstraints.REMAINDER;
		pnlData.add(panel,gridbag);
		
		// Runs only after every control exists, because both setters enable, disable and select
		// those controls.
		setDeviceStatus(path.getDevicestatus().intValue(),path.getArraystatus().intValue());
		setDeviceType(path.getDevtype().intValue(), path.getArraytype().intValue());

		contentPanel.add(pnlData,BorderLayout.CENTER);
		setVActionPanel(new VActionPanel( true, false, false, true, false, true ));
		setVContentPanel( contentPanel );

	}
	
	/**
	 * 1 means excluded; performOperation compares this with the path's stored device status and
	 * also uses it to skip the type change.
	 */
	public int getDeviceStatus() {
		if (chkExclude.isSelected())
			return 1;
		else
			return 0;
	}

	/**
	 * Returns 0 whenever active/active is not selected, so an empty selection counts as
	 * active/passive.
	 */
	public int getDeviceType() {
		if (radioActiveActive.isSelected())
			return 1;
		else
			return 0;
	}

	/**
	 * With arrayStatus 1, all three controls are checked or disabled whatever status is. Otherwise
	 * the checkbox follows status; for example, status 1 with arrayStatus 0 leaves it checked and
	 * enabled, disables both radios and sets wasExcluded.
	 */
	public void setDeviceStatus( int status, int arrayStatus) {
		//get the array status of the device. if it is excluded then disable the 
		// "exclude" chkbox and the radiobuttons.
		if(arrayStatus == 1) {
			chkExclude.setSelected(true);
			chkExclude.setEnabled(false);
			radioActiveActive.setEnabled(false);
			radioActivePassive.setEnabled(false);
		}	
		else {
			chkExclude.setEnabled(true);
			if( status == 1 ) {
				chkExclude.setSelected(true);
				radioActiveActive.setEnabled(false);
				radioActivePassive.setEnabled(false);
				wasExcluded = true;
			}	
			else {
				chkExclude.setSelected(false);			
				wasExcluded = false;
			}
		}
	}
	
	/**
	 * A non-zero arrayType lets deviceType pick the radio (1 gives active/active). A zero
	 * arrayType always selects active/passive and records 0 as the original balance.
	 */
	public void setDeviceType( int deviceType, int arrayType) {
		m_orgArrayType = arrayType;
		if(arrayType != 0) {
			if( deviceType == 1 ) {
				m_orgLoadBalance = 1;
				radioActiveActive.setSelected(true);
			}
			else {
				m_orgLoadBalance = 0;
				radioActivePassive.setSelected(true);
			}
		}
		else {
			// active/active is not selectable for this array type
			radioActiveActive.setEnabled(false);
			radioActivePassive.setSelected(true);
			m_orgLoadBalance = 0;
		}
	}

	/**
	 * This method applies the changed exclude status and load balancing type of the path
	 */
	private void performOperation() {

		// set the status
		try {
			// Compares the checkbox with the stored status. When the array is excluded the
			// checkbox is forced on and disabled, so nothing the user chose is sent.
			if ( chkExclude.isEnabled() && getDeviceStatus() != path.getDevicestatus().intValue() ) {				
				// The status change is sent as the string "1" for exclude or "0" for include,
				// built from the checkbox.
				MethodDmpdevmgmtDevstatuschange method = new MethodDmpdevmgmtDevstatuschange( object );
	        	if ( getDeviceStatus() != 0 ) {
				    method.setDevicestatus("1");
				} else {
			        method.setDevicestatus("0");					
				}
	        	
	        	// Only a response whose property set carries a ReturnDescription shows a dialog;
	        	// its message id is turned into text by DMPExtCommon.getMessageForResult. A null
	        	// response, a missing property set or a missing property shows nothing.
	        	OperationResponse response = method.callDispatch(); 
	        	if ( response != null ) {

	        		I18NFormattedString value = null;
	        		PropertySet props = response.getPropertySet();
					if ( props != null ) {
			            // A failure while reading the property is printed and leaves value null,
			            // so no message is shown for it.
			            try {
			            	Property evt = props.getProperty("ReturnDescription");
							if (evt != null ) { 
								value = (I18NFormattedString)evt.getValue();
							}
			            }
			            catch ( Exception ex ) {
			            	ex.printStackTrace();
			            }
					}
					Uint32 valueMessageID = null;
					if (value != null) {
						valueMessageID = value.getMessageId();
	   		        	String message = DMPExtCommon.getMessageForResult(object, valueMessageID);
	   		            VOptionPane.showMessageDialog(this, 
	   		            	                         message,
	   		            	                         DMPExtCommon.resource.getString("ERROR_ID"),
	   		            	                         VOptionPane.ERROR_MESSAGE
	   		                      );
					}
				}
				
			}
		} catch( Exception exc ) {
			// Any exception in the status step shows the exclude-failed message; the type step
			// below still runs because it has its own try block.
			exc.printStackTrace();
   		    VOptionPane.showMessageDialog(this,  
   		                     DMPExtCommon.resource.getString("set_deviceExclude_failed"),
   		                     DMPExtCommon.resource.getString("ERROR_ID"),
   		                     VOptionPane.ERROR_MESSAGE
   		                    );			
		}

		// set the type
		try {
			// The type is sent only when the radio differs from the stored type, the checkbox is
			// now unchecked and the stored type is not 2. For example, stored type 0 with
			// active/active picked and exclude off sends "1"; with exclude checked nothing is
			// sent.
			if ( ( getDeviceType() != path.getDevtype().intValue() ) && (getDeviceStatus() == 0) && (path.getDevtype().intValue() != 2) ) {
				MethodDmpdevmgmtDevtypechange method = new MethodDmpdevmgmtDevtypechange( object );
		        if ( getDeviceType() == 1 ) {
				    method.setDevicetype("1");
				} else {
		    	    method.setDevicetype("0");					
				}
		        // The response is not examined here, so only a thrown exception produces an error
		        // for this step.
		        method.callDispatch();
			}
		} catch( Exception exc ) {
			exc.printStackTrace();
   		    VOptionPane.showMessageDialog(this,  
   		                     DMPExtCommon.resource.getString("set_deviceType_failed"),
   		                     DMPExtCommon.resource.getString("ERROR_ID"),
   		                     VOptionPane.ERROR_MESSAGE
   		                    );			
		}		
	}
    /**
     * event handler to handle ok action
     */	
	protected void okAction( ActionEvent e ) {
		// Exceptions escaping performOperation are caught and printed, so super.okAction still
		// runs and the wait cursor is always reset afterwards.
		setWaitCursor( true );
		try {
			performOperation();
		} catch(Exception ex ) {
			ex.printStackTrace();
		}
		super.okAction( e )	;
		setWaitCursor( false );
	}

    /**
     * event handler to handle cancel action
     */	
	protected void cancelAction( ActionEvent e ) {
		super.cancelAction( e );
	}

    /**
     * event handler to handle help action
     */	
	protected void helpAction(ActionEvent e ) {
		// Opens the help document keyed by this dialog's name.
		VxVmCommon.showDocument( "DMPDeviceDialog" );
	}
	/** 
	  * This function implements the ActionListener interface
	  */	
	public void actionPerformed(ActionEvent e) {
		// Checking exclude restores the original load-balance radio and disables both radios.
		// Unchecking it re-enables active/passive, and re-enables active/active only when the
		// array type is non-zero.
		if( ( e.getSource().equals( chkExclude ) ) && (wasExcluded == false) ) {
			if( chkExclude.isSelected() ) {  // as exclude is being selected 
				if(m_orgLoadBalance == 1) 
					radioActiveActive.setSelected(true);
				else
					radioActivePassive.setSelected(true);
				radioActiveActive.setEnabled(false);
				radioActivePassive.setEnabled(false);				
			}
			else {
				if (m_orgArrayType != 0) { // active/active only selectable for a non-zero array type
					radioActiveActive.setEnabled(true);				
				}
				else {
					radioActiveActive.setEnabled(false);				
				}				
				radioActivePassive.setEnabled(true);

			}
		}
	}
	
}
