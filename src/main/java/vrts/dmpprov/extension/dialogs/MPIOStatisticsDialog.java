/*
 * Shows live I/O rates for one multipath path: it reads the path's read and write counters on a
 * repeating Swing timer and displays how much each counter grew per second. The constructor wraps
 * the passed object as the path and then builds the UI. Building the UI takes a first counter
 * reading, which seeds the previous values, and then starts the timer. Each timer tick and each
 * press of the interval button arrive in actionPerformed. A tick runs updateStatInfo, which runs
 * getStatInfo and then copies the four per-second fields into the value labels. Closing or
 * cancelling stops the timer and drops it so no further refreshes run.
 */
package vrts.dmpprov.extension.dialogs;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import vrts.common.ui.VButton;
import vrts.common.ui.VLabel;
import vrts.common.ui.VOptionPane;
import vrts.common.ui.frame.VBaseFrame;
import vrts.dmpprov.extension.DMPExtCommon;
import vrts.dmpprov.interfaces.methods.MethodMpioGetPerfInfo;
import vrts.dmpprov.interfaces.objects.DmpProvMpio;
import vrts.ob.ci.dom.IData;
import vrts.ob.ci.dom.OperationResponse;
import vrts.ob.ci.dom.Property;
import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.Uint64;
import vrts.onegui.util.MnemonicUtil;
import vrts.onegui.vm.dialogs.VDialog;
import vrts.onegui.vm.widgets.VActionPanel;
import vrts.onegui.vm.widgets.VContentPanel;
import vrts.onegui.vm.widgets.VIntegerTextField;
import vrts.util.exceptions.InvalidTypeException;
import vrts.vxvm.ce.VxVmCommon;

/**
 * The dialog class for the MPIO Statistics Dialog
 */
public class MPIOStatisticsDialog extends VDialog implements ActionListener, WindowListener
{
    private static final long serialVersionUID = 1L;

    //max and min accepted refresh intervals
    private final int
        MAX_DELAY = 900,
        MIN_DELAY = 2;
    //swing timer
    Timer timer;
    //refresh interval in milisec and in seconds
    int
        nInterval = 5000,
        nIntervalSec = 5;
    //labels and textfield
    VIntegerTextField txtInterval = new VIntegerTextField( 15 );
    VLabel
        lblInterval = new VLabel( DMPExtCommon.resource.getText("INTERVAL_ID") );
    private VButton
        btnInterval = new VButton( DMPExtCommon.resource.getText("TIMER_SET") );
    /**
     * Caption labels in the left column of the statistics grid; each sits beside the matching
     * per-second value label.
     */
    VLabel
        lblNReads = new VLabel( DMPExtCommon.resource.getText("NREADS_ID") ) ,
        lblNWrites = new VLabel( DMPExtCommon.resource.getText("NWRITES_ID") ),
        lblBReads = new VLabel( DMPExtCommon.resource.getText("BREADS_ID") ),
        lblBWrites = new VLabel( DMPExtCommon.resource.getText("BWRITES_ID") );
    /**
     * Value labels in the right column; they start empty and are filled with the per-second
     * figures on each timer refresh.
     */
    VLabel
        lblNReadsSec = new VLabel(),
        lblNWritesSec = new VLabel(),
        lblBReadsSec = new VLabel(),
        lblBWritesSec = new VLabel();
    //current, per-second and previous counter values
    long
        lNumberreads = 0,
        lNumberwrites = 0,
        lBytesread = 0,
        lByteswritten = 0,
        lNumberreadsSec = 0,
        lNumberwritesSec = 0,
        lBytesreadSec = 0,
        lByteswrittenSec = 0,
        lPrevNumberreads = 0,
        lPrevNumberwrites = 0,
        lPrevBytesread = 0,
        lPrevByteswritten = 0;
    //mpio path
    DmpProvMpio path;
    //dmpprov object passed in to the constructor
    private IData object;
    
    public MPIOStatisticsDialog( VBaseFrame parent, IData object )
    {
        super( parent, DMPExtCommon.getLocalizedDialogTitle( "MPIOStatisticsDialog_Title" , object),     
               false, false);
        
        this.object = object;
        // If the object is not of the expected type, path stays null; initComponents reads path,
        // so it must run after this assignment.
        try
        {
            path = new DmpProvMpio( this.object );
        } catch ( InvalidTypeException e  ) { }
        initComponents();
        pack();
    }

    /**
     * Method used for components initialization
     */
    private void initComponents()
    {
        VContentPanel topPanel = new VContentPanel();
        topPanel.setLayout( new BorderLayout() );
        //options (interval) panel
        JPanel optionsPanel = new JPanel();
        optionsPanel.setLayout( new GridBagLayout() );
        VLabel lblPath = new VLabel( DMPExtCommon.resource.getText("PATH_NAME") );
        // The path name is read once here; getStatInfo later matches rows from the server by
        // comparing them with this same name.
        VLabel lblPathVal = new VLabel( path.getName() );
        optionsPanel.add( lblPath,
                          new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
	            GridBagConstraints.NONE,new Insets( 5, 0, 0, 0),
	            0,0) );
        optionsPanel.add( lblPathVal,
	              new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,
	            GridBagConstraints.NONE,new Insets( 5, 5, 0, 0 ),
	            0,0) );
        optionsPanel.add( lblInterval,
                          new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,
	            GridBagConstraints.NONE,new Insets( 10, 0, 0, 0 ),
	            0,0) );
        optionsPanel.add( txtInterval,
	              new GridBagConstraints(1,1,1,1,0,0,GridBagConstraints.WEST,
	            GridBagConstraints.NONE,new Insets( 10, 0, 0, 0 ),
	            0,0) );

        // The field starts with the default of 5 seconds so it agrees with the initial timer
        // delay.
        txtInterval.setText( (new Integer(nIntervalSec)).toString() );
        
        optionsPanel.add( btnInterval,
	              new GridBagConstraints(1,2,1,1,0,0,GridBagConstraints.WEST,
	            GridBagConstraints.NONE,new Insets( 7, 0, 5, 0 ),
	            0,0) );        
        // The dialog itself handles the button, and the timer below uses the same listener, so
        // actionPerformed tells the two apart by event source.
        btnInterval.addActionListener( this );
        
        topPanel.add( optionsPanel, BorderLayout.NORTH );
               
        //statistics panel        
        VContentPanel valuesPanel = new VContentPanel();
        valuesPanel.placeSeparator( 8, 8 );
        valuesPanel.add( lblNReads,
	             new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 0, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblNReadsSec,
	             new GridBagConstraints(1,1,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 5, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblNWrites,
	             new GridBagConstraints(0,2,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 0, 0, 0 ),
	           0,0) );      
        valuesPanel.add( lblNWritesSec,
	             new GridBagConstraints(1,2,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 5, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblBReads,
	             new GridBagConstraints(0,3,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 0, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblBReadsSec,
	             new GridBagConstraints(1,3,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 5, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblBWrites,
	             new GridBagConstraints(0,4,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 0, 0, 0 ),
	           0,0) );
        valuesPanel.add( lblBWritesSec,
	             new GridBagConstraints(1,4,1,1,0,0,GridBagConstraints.WEST,
	           GridBagConstraints.NONE,new Insets( 5, 5, 0, 0 ),
	           0,0) );      
        topPanel.add( valuesPanel, BorderLayout.CENTER );       
        
        //set mnemonics to labels
        MnemonicUtil.setMnemonicToControl( DMPExtCommon.resource.getMnemonic("INTERVAL_ID"), lblInterval );
        lblInterval.setLabelFor(txtInterval);
        MnemonicUtil.setMnemonicToControl( DMPExtCommon.resource.getMnemonic("TIMER_SET"), btnInterval );
        //read the initial counters of the path
        getStatInfo();
        //clear the value labels until the first refresh
        String lblText = "";
        lblNReadsSec.setText(lblText);
        lblNWritesSec.setText(lblText);
        lblBReadsSec.setText(lblText);
        lblBWritesSec.setText(lblText);
         
        //start a timer to update the interface changes every n miliseconds
        timer = new Timer(nInterval,this);
        // The timer repeats every nInterval ms, which is 5000 at start. Each tick runs
        // actionPerformed on the Swing event thread, so label updates there need no extra
        // hand-off.
        timer.start();
         
        //bottom action buttons        
        VActionPanel bottomPanel = new VActionPanel(
	      false, false, false, true, false, true );
        // The only exit button is relabelled as close; it goes through cancelAction, which stops
        // the timer.
        bottomPanel.setCancelLabel( DMPExtCommon.resource.getText("CLOSE_BTN_ID") );
        setVActionPanel( bottomPanel );
        setVContentPanel( topPanel ); 
        
        showGeneralInformation( true );
        setGeneralInformationText( DMPExtCommon.resource.getText("MPIOStatistics_DESCRIPTION") );
    }
    
    /**
     * Method used for updating the values inside the window
     */
    private void updateStatInfo()
    {
        // getStatInfo must run first, because it replaces the l*Sec fields that are formatted
        // below. If it fails, the labels show the rates from the last successful reading.
        getStatInfo();
        //format the values into strings
        String lblText = "";
        lblText = new Long( lNumberreadsSec ).toString();
        lblNReadsSec.setText( lblText );
        lblText = new Long( lNumberwritesSec ).toString();
        lblNWritesSec.setText( lblText );
        lblText = new Long( lBytesreadSec ).toString();
        lblBReadsSec.setText( lblText );
        lblText = new Long( lByteswrittenSec ).toString();
        lblBWritesSec.setText( lblText );
    }
    
    /**
     * Method used to query the performance counters of the path and
     * compute the per second values
     */
    private void getStatInfo()
    {
        MethodMpioGetPerfInfo action;
        IData provider;

        Vector 
        	vPathlist = new Vector(),
            vNumberreads = new Vector(),
            vNumberwrites = new Vector(),
            vBytesread = new Vector(),
            vByteswritten = new Vector();
        try
        {
            //get the right provider as target for the operation
            provider = path.getIData();
            //prepare the action and send it in
            action = new MethodMpioGetPerfInfo( provider );
            // Controls the dispatch in a way fixed by the server interface.
            action.setEntityControlSetting("1");
            //do dispatch and process output
            OperationResponse response = action.callDispatch();
            // A null response or property set leaves all counters untouched, so the labels keep
            // their last values.
            if ( response != null ) 
            {
                PropertySet p = response.getPropertySet();
                if (  p != null ) 
            	{ 
                	try
                	{
                	    // The server answers with parallel vectors, one entry per path; index i in
                	    // each vector belongs to the path at index i of Pathlist. A missing
                	    // property leaves the vector empty, so a missing Pathlist skips the loop.
                	    Property prop = p.getProperty( "Pathlist" );
                		if ( prop != null )
                	        vPathlist = (Vector)prop.getValue();
                		prop = p.getProperty( "Numberreads" );
                		if ( prop != null )
                	        vNumberreads = (Vector)prop.getValue();
        			    prop = p.getProperty( "Numberwrites" );
        			    if ( prop != null )
        			        vNumberwrites = (Vector)prop.getValue();
        			    prop = p.getProperty( "Bytesread" );
        			    if ( prop != null )
        			        vBytesread = (Vector)prop.getValue();
        			    prop = p.getProperty( "Byteswritten" );
        			    if ( prop != null )
        			        vByteswritten = (Vector)prop.getValue();
        			    
        			    //process data and parse it
        			    for ( int i = 0; i < vPathlist.size(); i++)
        			    {
        			        // Only the row whose name equals this dialog's path, ignoring case, is
        			        // used; if several rows match, the last one wins.
        			        if ( vPathlist.elementAt(i).toString().compareToIgnoreCase( path.getName() ) == 0 )
        			        {
        	        		    // Counts arrive as Uint32 and byte totals as Uint64. Each rate is
        	        		    // computed against the old baseline before the baseline is
        	        		    // replaced. A bad cast or short vector throws into the catch
        	        		    // below. Fields already updated in this pass keep their new
        	        		    // values, and the rest keep their old ones.
        	        		    lNumberreads = ((Uint32)vNumberreads.elementAt( i )).longValue();
        	        		    lNumberreadsSec = getValuePerSec(lNumberreads,lPrevNumberreads);
        	        		    lPrevNumberreads = lNumberreads;
        	        		    
        	        		    lNumberwrites = ((Uint32)vNumberwrites.elementAt( i )).longValue();
        	        		    lNumberwritesSec = getValuePerSec(lNumberwrites, lPrevNumberwrites); 
        	        		    lPrevNumberwrites = lNumberwrites;
        	        		    
        	        		    lBytesread = ((Uint64)vBytesread.elementAt( i )).longValue();
        	        		    lBytesreadSec = getValuePerSec(lBytesread,lPrevBytesread);
        	        		    lPrevBytesread = lBytesread;
        	        		    // Same step for bytes written, the last of the four counters, so
        	        		    // it is reached only if all earlier casts succeeded.
        	        		    lByteswritten = ((Uint64)vByteswritten.elementAt( i )).longValue();
        	        		    lByteswrittenSec = getValuePerSec(lByteswritten, lPrevByteswritten);
        	        		    lPrevByteswritten = lByteswritten;
        			        }
        			    }
        			    
                    } catch ( Exception ex )
            		{
            		    //errors are ignored, the previous values stay
            		}
            	}        		
            }
            
        }
        catch ( Exception ex )
		{
		    //errors are ignored, the previous values stay
		}
        
    }
    
    
    
    /**
     * Method used for computing the stats on the interval (the discrepancies)
     * between te current counter and previous counter and interval
     * @param lCurrentCounter represents the current count
     * @param lPrevCounter represents the previous count
     * @return the per second stat
     */
    private long getValuePerSec(long lCurrentCounter, long lPrevCounter)
    {
        // Integer division of the counter growth by the interval in seconds. For example, a
        // previous value of 1000, a current value of 1600 and an interval of 5 give 600 / 5 = 120.
        // A growth of 4 over 5 seconds shows as 0. The absolute value keeps the result
        // non-negative if the counter goes down.
        return Math.abs(lPrevCounter - lCurrentCounter)/nIntervalSec;
    }
    /**
     * Method used when the cancel action is performed. Overrides the normal 
     * implementation- stop the swing timer object and then call super
     * @param e represents the current event performed
     */
    protected void cancelAction(ActionEvent e)
    {
        // Stopping and dropping the timer prevents ticks from refreshing a dialog that is closing.
        if ( timer != null )
        {
            timer.stop();
            timer = null;
        }
        super.cancelAction(e);
    }
    
    /**
     * Method used when the help button is clicked
     */
    protected void helpAction(ActionEvent e)
    {
        VxVmCommon.showDocument( "MPIOStatisticsDialog" );
    }
    /**
     * Method used for handling the interval button and the refresh timer events
     */
    public void actionPerformed( ActionEvent ev )
    {
        // Applies the interval typed in the field, in seconds, after checking that it lies in
        // MIN_DELAY..MAX_DELAY.
        if ( ev.getSource().equals( btnInterval ) ) //the interval setting button
        {
            //check the value set on interval text field is correct 
            String sInterval = txtInterval.getText().trim();
            // An empty field shows an error and resets both the field and the timer delay to 5
            // seconds.
            if ( sInterval == null || sInterval.length() == 0 )
            {
                VOptionPane.showMessageDialog( this,
                    	            DMPExtCommon.resource.getString( "MPIOStatisticsDialog_ERROR" ),
                				    DMPExtCommon.resource.getString( "ERROR_ID" ),
                    				JOptionPane.ERROR_MESSAGE );
                // The delay is given in milliseconds, so 5 seconds becomes 5000.
                nIntervalSec = 5;
                timer.setDelay( nIntervalSec*1000 );
                txtInterval.setText( (new Integer(nIntervalSec)).toString() );
                return;
            }
            // This local holds seconds and hides the millisecond field of the same name, which
            // keeps its starting value.
            int nInterval = 0;
            try
            {
                // Text that does not parse leaves 0, which is below MIN_DELAY and so takes the
                // error branch below. For example, "abc" becomes 0 and is rejected, and "1000"
                // parses but is above 900 and is rejected.
                nInterval = (new Integer( sInterval )).intValue();
            } catch ( Exception ex ) { }
            if ( nInterval < MIN_DELAY || nInterval > MAX_DELAY )
            {
                VOptionPane.showMessageDialog( this,
                    	            DMPExtCommon.resource.getString( "MPIOStatisticsDialog_ERROR" ),
                				    DMPExtCommon.resource.getString( "ERROR_ID" ),
                    				JOptionPane.ERROR_MESSAGE );
                nIntervalSec = 5;
                timer.setDelay( nIntervalSec*1000 );
                txtInterval.setText( (new Integer(nIntervalSec)).toString() );
                return;
            }
            if ( timer != null )
            {
                timer.stop();
            }
            // nIntervalSec also divides the deltas in getValuePerSec, so the rates stay per second
            // under the new delay. Restarting the timer makes the first tick come a full new
            // interval from now.
            nIntervalSec = nInterval;
            timer.setDelay( nIntervalSec*1000 );
            timer.start();
        }
        // A refresh tick from the timer, as opposed to the interval button.
        if ( ev.getSource().equals( timer ) ) //the refresh (swing) timer event
        {
            updateStatInfo();
        }
    }
    
    /**
     * Method used to stop the refresh timer when window is closed
     */
    public void windowClosing( WindowEvent e )
    {
        // Same shutdown as cancelAction, so the timer cannot fire after the window starts closing.
        if ( timer != null )
        {
            timer.stop();
        }
        timer = null;
        super.windowClosing(e);
    }
    
    /**
     *  Method used to stop the refresh timer and close the view
     */
    public void closeView()
    {
        // Stops refreshing before the dialog is disposed, so no tick updates labels of a disposed
        // window.
        if ( timer != null )
        {
            timer.stop();
        }
        timer = null;
        super.dispose();
    }
}
