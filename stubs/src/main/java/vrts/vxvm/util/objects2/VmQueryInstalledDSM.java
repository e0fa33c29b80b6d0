package vrts.vxvm.util.objects2;

import vrts.ob.ci.dom.PropertySet;
import vrts.ob.ci.lang.dom.UnicodeString;

/**
 * Stand-in for the client library's installed DSM query. Sent to the vrts_mpio_prov_dsm_centric
 * object; the answer holds OutputVdsmNameList, OutputLoadBalanceList, OutputScsi3SupportList and
 * OutputBlockShiftList, one entry per installed DSM.
 */
public class VmQueryInstalledDSM extends VmOperation {
	public static final String GUID_STRING = "{3F6A2C41-8B1D-4E52-A7C9-5D0E6B2F8A13}";
	public static final int MINOR_CODE = 1;
	private String fileName = "";

	public VmQueryInstalledDSM() {
		super(GUID_STRING, MINOR_CODE);
	}

	/** The DSM file asked for; "" for every DSM. */
	public void setDSMFileName(String fileName) {
		this.fileName = fileName;
	}

	protected PropertySet getInput() {
		PropertySet in = new PropertySet();
		in.insert(property(7, "Dsmfilename", new UnicodeString(fileName)));
		return in;
	}
}
