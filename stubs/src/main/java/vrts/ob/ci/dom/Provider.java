package vrts.ob.ci.dom;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.ci.lang.dom.Uint32;
import vrts.ob.ci.lang.dom.UnicodeString;
import vrts.ob.ci.utils.XError;

/**
 * Stand-in for the provider on the storage server, which commands the disks. It is not rebuilt:
 * a read operation is answered from the objects of its container; every other operation is
 * logged (target name, interface, minor code, each input property), each input property whose
 * key the target already has is copied onto the target, and a data change notification goes out.
 */
public class Provider {
	public static final String DATA_CHANGE = "event.vrts.dom.object.vrts_vxvm.data.change";

	static final String DMP_ARRAY = "{AC8B9C0B-D1EE-4097-FFF4-EE395541040F}";
	static final String MPIO = "{74162FE4-1435-417B-CF35-B95FEF7308B6}";
	static final String[] ARRAY_INFO = { "Arrayname", "Arraytype", "Loadbalancepolicy", "Numberdevices",
			"Testpathretrycount", "Scsicmdtimeout", "Kernelsleeptime", "Failoverretrycount", "Supportedlbpolicy" };
	static final String DSM_QUERY = "{3F6A2C41-8B1D-4E52-A7C9-5D0E6B2F8A13}";
	static final String SCSI_SUPPORT = "{9C4E7B20-1A3F-4D86-B5E2-7F0A3C6D9E54}";
	static final String[] DSM_INFO = { "Dsmfilename", "OutputVdsmNameList", "Loadbalancepolicy", "OutputLoadBalanceList",
			"Registrypersistenceaa", "OutputScsi3SupportList", "Blockshift", "OutputBlockShiftList" };
	static final String[] PERFORMANCE = { "Numberreads", "Numberwrites", "Bytesread", "Byteswritten" };

	private final DataContainer container;
	private final List log = new ArrayList();

	Provider(DataContainer container) {
		this.container = container;
	}

	/** The lines logged for the operations that changed objects, oldest first. */
	public List getLog() {
		return log;
	}

	OperationResponse dispatch(IData target, IOperation op) throws XError {
		String iid = String.valueOf(op.getOperationValue("InterfaceId"));
		int minor = op.getMinorCode();
		PropertySet in = (PropertySet) op.getOperationValue("InputPropertySet");
		if (in == null) {
			in = new PropertySet();
		}
		PropertySet out = new PropertySet();
		if (iid.equals(DMP_ARRAY) && minor == 0) {
			Vector disks = new Vector();
			String array = String.valueOf(value(target, "Arrayname"));
			for (Object p : container.getObjects("vrts_dmp_prov_path")) {
				if (array.equals(String.valueOf(value((IData) p, "Arrayname")))) {
					for (Object d : related((IData) p, "vrts_vxvm_disk", false)) {
						if (!disks.contains(new UnicodeString(d.toString()))) {
							disks.add(new UnicodeString(d.toString()));
						}
					}
				}
			}
			out.insert(new Property(7, 0, "Disklist", disks));
		} else if (iid.equals(MPIO) && minor == 3) {
			IData array = first(related(first(related(target, "vrts_vxvm_disk", false)), "vrts_mpio_prov_array", false));
			copy(array, ARRAY_INFO, out);
			out.insert(new Property(7, 0, "Disklist", names(related(array, "vrts_vxvm_disk", true))));
		} else if (iid.equals(MPIO) && minor == 6) {
			IData disk = first(related(target, "vrts_vxvm_disk", false));
			Property setting = in.getProperty("Entitycontrolsetting");
			if (setting != null && "2".equals(setting.getValue().toString())) {
				disk = first(related(target, "vrts_vxvm_disk", true));
			}
			Vector paths = related(disk, "vrts_mpio_prov_path", true);
			Vector ids = new Vector();
			for (Object p : paths) {
				ids.add(((IData) p).getId());
			}
			out.insert(new Property(3, 0, "NumberPaths", new Uint32(paths.size())));
			out.insert(new Property(11, 0, "Mpiopathids", ids));
			out.insert(new Property(3, 0, "PathWeights", values(paths, "Pathweight")));
			out.insert(new Property(3, 0, "ActiveStates", values(paths, "Activestate")));
		} else if (iid.equals(MPIO) && minor == 5) {
			Vector paths = related(first(related(target, "vrts_vxvm_disk", false)), "vrts_mpio_prov_path", true);
			out.insert(new Property(7, 0, "Pathlist", names(paths)));
			for (String key : PERFORMANCE) {
				out.insert(new Property(3, 0, key, values(paths, key)));
			}
		} else if (iid.equals(DSM_QUERY) && minor == 1) {
			Vector dsms = container.getObjects("vrts_mpio_prov_dsm");
			for (int i = 0; i < DSM_INFO.length; i += 2) {
				out.insert(new Property(i == 0 ? 7 : 3, 0, DSM_INFO[i + 1], values(dsms, DSM_INFO[i])));
			}
		} else if (iid.equals(SCSI_SUPPORT) && minor == 1) {
			copy(target, new String[] { "SupportSCSI3" }, out);
		} else {
			write(target, iid, minor, in);
		}
		return new OperationResponse(out);
	}

	private void write(IData target, String iid, int minor, PropertySet in) throws XError {
		StringBuilder line = new StringBuilder(target.toString() + " " + iid + " " + minor);
		for (Object o : in.getProperties()) {
			Property p = (Property) o;
			line.append(" " + p.getKey() + "=" + p.getValue());
			if (target.getProperty(p.getKey()) != null) {
				target.setProperty(p);
			}
		}
		log.add(line.toString());
		System.out.println("provider: " + line);
		container.fire(new ChangeNotification(DATA_CHANGE, container, target));
	}

	/** Parents (or children) of the object that are of the type; empty for a null object. */
	private Vector related(IData o, String type, boolean children) throws XError {
		if (o == null) {
			return new Vector();
		}
		return container.getObjects(children ? o.getChildren(type) : o.getParents(type));
	}

	private static IData first(Vector objects) {
		return objects.isEmpty() ? null : (IData) objects.get(0);
	}

	private static Object value(IData o, String key) {
		Property p = o == null ? null : o.getProperty(key);
		return p == null ? null : p.getValue();
	}

	private static void copy(IData o, String[] keys, PropertySet out) {
		for (String key : keys) {
			Property p = o == null ? null : o.getProperty(key);
			if (p != null) {
				out.insert(p);
			}
		}
	}

	private static Vector values(Vector objects, String key) {
		Vector v = new Vector();
		for (Object o : objects) {
			v.add(value((IData) o, key));
		}
		return v;
	}

	private static Vector names(Vector objects) {
		Vector v = new Vector();
		for (Object o : objects) {
			v.add(new UnicodeString(o.toString()));
		}
		return v;
	}
}
