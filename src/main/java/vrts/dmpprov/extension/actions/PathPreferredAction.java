/*
 * Builds the menu action that switches the preferred flag of a DMP path on or off. The constructor
 * wraps the data object in a DmpProvPath and decides once whether the item is enabled. It uses the
 * path state, the array and device types and the current preferred flag. actionPerformed checks
 * the license, then sends a MethodDmppathmgmtSetpreferred call. If the reply carries a
 * ReturnDescription, its message id picks the text of an error dialog. The static isSupported
 * reports whether an object has both the method interface and the path class.
 */
package vrts.dmpprov.extension.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodDmppathmgmtSetpreferred;
import vrts.dmpprov.interfaces.objects.DmpProvPath;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.I18NFormattedString;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.gui.core.Environment;
import vrts.onegui.vm.dialogs.VOptionPane;

public class PathPreferredAction extends AbstractAction {
	
    private static final long serialVersionUID = 1L;
	private IData m_object;
	private final static String TITLE = "PURGE DISKS";
    private DmpProvPath m_path;

	/**
	 * Enablement is fixed here and never recomputed. For example, state 0 with arraytype 1 and
	 * devtype 1 is disabled. State 0 with devtype 0 and the preferred flag false is enabled. State
	 * 0 with devtype 0 and the flag already true is disabled.
	 */
	public PathPreferredAction(IData dataObject) {
        super();
        this.putValue(NAME, DMPExtCommon.resource.getString("preferred_path_menu"));  
		this.m_object = dataObject;
        this.m_path = new DmpProvPath(this.m_object);        
		// A nonzero state disables the item and returns early, so the type and preferred checks
		// only run for state 0.
		if (m_path.getState().intValue() != 0){
			setEnabled(false);
            return;
		}
		setEnabled(true);
        //Dynamipath Array, cannot set to pereferred
        if((m_path.getArraytype().intValue() == 1) && (m_path.getDevtype().intValue()==1))
            setEnabled(false);
        // Don' t enabled is path is included in DMP Disk.
        else if(m_path.getDevtype().intValue() == 2)
            setEnabled(false); 
        else if(!m_path.getIspreferred().booleanValue())
            setEnabled(true);
        else
            setEnabled(false);
        
	}

	/**
	 * The license test comes first, so with an invalid license no call is built or dispatched.
	 */
	public void actionPerformed(ActionEvent e) {

		VBaseFrame frame = (VBaseFrame) Environment.getParentFrame();
        //Check license.        
        if(!m_path.getIsvalidlicense().booleanValue()){
            VOptionPane.showMessageDialog(frame, DMPExtCommon.resource
                    .getString("INVALID_LICENSE_ID"),
                    DMPExtCommon.resource
                    .getString("ERROR_ID"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
		
		try {
            // The value sent is the inverse of the path's current preferred flag, passed as the
            // string "true" or "false".
            MethodDmppathmgmtSetpreferred setPathPrefOp = new MethodDmppathmgmtSetpreferred(m_object);
            //if set preferred is not set, set it as true, else as false
            if(!m_path.getIspreferred().booleanValue())
                setPathPrefOp.setSetpreferred("true");
            else
                setPathPrefOp.setSetpreferred("false");
            
            //call dispatch.
            OperationResponse response = setPathPrefOp.callDispatch();
            // prop and ifs stay null unless there is a response, its property set and a
            // ReturnDescription property. If any of these is missing, no result dialog appears.
            Property prop = null;
            I18NFormattedString ifs = null;
            if (response != null) {            
                PropertySet outPropertySet = response.getPropertySet();
                if (outPropertySet != null) {
                    try{
                        prop = outPropertySet
                                .getProperty("ReturnDescription");
                        if (prop != null)
                            ifs = (I18NFormattedString) prop.getValue();                    
                    }catch(Exception ex){
                        // A failure while reading or casting the property is printed and
                        // swallowed, which leaves ifs null so no result dialog follows.
                        ex.printStackTrace();
                    }
                }
            }
            //Display the information dialid.
            // Any ReturnDescription that is present is shown as an error dialog, with its text
            // chosen by the message id.
            if(ifs != null ){
                // getMessageForResult turns the message id into the dialog text for this object.
                Uint32 msgId = ifs.getMessageId();                
                VOptionPane.showMessageDialog(frame, DMPExtCommon
                    .getMessageForResult(this.m_object, msgId),
                    DMPExtCommon.resource.getString("ERROR_ID"),
                    JOptionPane.ERROR_MESSAGE);                
            }
		}
		catch (Exception ex) {
			// Any exception from building or dispatching the call ends here and is shown with the
			// fixed set_preferredPath_failed text, not with a provider message.
			ex.printStackTrace();
			VOptionPane.showMessageDialog(frame, DMPExtCommon.resource
	                .getString("set_preferredPath_failed"),
																				DMPExtCommon.resource
																						.getString("ERROR_ID"),
																				JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Both tests must pass, so an object of the path class that lacks the set-preferred interface
	 * is rejected.
	 */
	public static boolean isSupported(IData dataObject) {
		if (!MethodDmppathmgmtSetpreferred.isValidInterface(dataObject))
			return false;
		if (!dataObject.isA("vrts_dmp_prov_path"))
			return false;
		return true;
	}
}
