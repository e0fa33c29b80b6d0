package vrts.ob.ci.dom;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import vrts.ob.ci.dom.notify.ChangeListener;
import vrts.ob.ci.dom.notify.ChangeNotification;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

/**
 * Stand-in for the object model's container on the storage server: holds the objects read from a
 * plain text data file and hands operations to its {@link Provider}. The format:
 * <pre>
 * # comment
 * object &lt;id&gt; &lt;type&gt; [&lt;parent id&gt; ...]
 *   &lt;Key&gt; &lt;kind&gt; &lt;value&gt;      kinds: u32 u64 i32 bool str, u32[] str[] (comma separated)
 *   interface &lt;GUID&gt;
 * </pre>
 */
public class DataContainer implements IContainer {
	private static final String[] KINDS = { "bool", "i32", "u32", "u64", "str" };
	private static final int[] TYPES = { 1, 2, 3, 5, 7 };

	private final Map objects = new LinkedHashMap();
	private final List listeners = new ArrayList();
	private final Provider provider = new Provider(this);

	public static DataContainer load(String path) throws IOException {
		Reader in = new FileReader(path);
		try {
			return read(in);
		} finally {
			in.close();
		}
	}

	public static DataContainer read(Reader reader) throws IOException {
		DataContainer c = new DataContainer();
		Map parentIds = new LinkedHashMap();
		BufferedReader in = new BufferedReader(reader);
		DataObject current = null;
		String line;
		for (int n = 1; (line = in.readLine()) != null; n++) {
			int hash = line.indexOf('#');
			if (hash >= 0) {
				line = line.substring(0, hash);
			}
			if (line.trim().length() == 0) {
				continue;
			}
			String[] words = line.trim().split("\\s+", 3);
			try {
				if (!Character.isWhitespace(line.charAt(0))) {
					String[] all = line.trim().split("\\s+");
					if (!all[0].equals("object") || all.length < 3) {
						throw new IOException("object <id> <type> [<parent id> ...] expected");
					}
					current = new DataObject(c, all[1], all[2]);
					c.objects.put(current.getId(), current);
					List parents = new ArrayList();
					for (int i = 3; i < all.length; i++) {
						parents.add(new VxObjID(all[i]));
					}
					parentIds.put(current, parents);
				} else if (current == null) {
					throw new IOException("property before the first object");
				} else if (words[0].equals("interface")) {
					current.registerInterface(new GUID(words[1]), null);
				} else {
					current.setProperty(property(words[0], words[1], words.length > 2 ? words[2] : ""));
				}
			} catch (IOException e) {
				throw new IOException("line " + n + ": " + e.getMessage());
			} catch (Exception e) {
				throw new IOException("line " + n + ": " + e);
			}
		}
		for (Object o : parentIds.keySet()) {
			DataObject child = (DataObject) o;
			for (Object id : (List) parentIds.get(child)) {
				DataObject parent = (DataObject) c.getObject((VxObjID) id);
				if (parent == null) {
					throw new IOException("object " + child.getId() + ": no parent " + id);
				}
				try {
					child.addParent(parent.getId());
					parent.addChild(child.getId());
				} catch (XError e) {
					throw new IOException(e.getMessage());
				}
			}
		}
		return c;
	}

	private static Property property(String key, String kind, String value) throws Exception {
		boolean array = kind.endsWith("[]");
		String base = array ? kind.substring(0, kind.length() - 2) : kind;
		for (int i = 0; i < KINDS.length; i++) {
			if (KINDS[i].equals(base)) {
				if (!array) {
					return new Property(TYPES[i], 0, key, PropertyTypeFactory.createValue(TYPES[i], value));
				}
				Vector values = new Vector();
				for (String v : value.trim().length() == 0 ? new String[0] : value.split(",")) {
					values.add(PropertyTypeFactory.createValue(TYPES[i], v.trim()));
				}
				return new Property(TYPES[i], 0, key, values);
			}
		}
		throw new IOException("unknown kind " + kind);
	}

	public Provider getProvider() {
		return provider;
	}

	public Vector getObjects(String type) throws XError {
		Vector result = new Vector();
		for (Object o : objects.values()) {
			if (((IData) o).isA(type)) {
				result.add(o);
			}
		}
		return result;
	}

	public Vector getObjects(Vector ids) throws XError {
		Vector result = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			IData o = getObject((VxObjID) ids.get(i));
			if (o == null) {
				throw new XError("no object " + ids.get(i));
			}
			result.add(o);
		}
		return result;
	}

	public IData getObject(VxObjID id) {
		return (IData) objects.get(id);
	}

	public Vector getAllObjects() {
		return new Vector(objects.values());
	}

	public void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener) {
		listeners.remove(listener);
	}

	void fire(ChangeNotification notification) {
		for (Object l : new ArrayList(listeners)) {
			((ChangeListener) l).notificationReceived(notification);
		}
	}
}
