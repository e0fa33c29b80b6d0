package vrts.ob.ci.dom;

import java.util.Vector;

import vrts.ob.ci.lang.dom.Bool;
import vrts.ob.ci.lang.dom.GUID;
import vrts.ob.ci.lang.dom.VxObjID;
import vrts.ob.ci.utils.XError;

/**
 * Stand-in for the object model's data object: one object of a {@link DataContainer}, with its
 * properties, interfaces and parent and child links. Operations go to the container's provider.
 */
public class DataObject implements IData {
	private final DataContainer container;
	private final VxObjID id;
	private final String type;
	private final PropertySet properties = new PropertySet();
	private final Vector interfaces = new Vector();
	private final Vector parents = new Vector();
	private final Vector children = new Vector();

	DataObject(DataContainer container, String id, String type) {
		this.container = container;
		this.id = new VxObjID(id);
		this.type = type;
	}

	public IContainer getParentContainer() {
		return container;
	}

	public IContainer getDomainContainer() {
		return container;
	}

	public VxObjID getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public long getFlags() {
		return 0;
	}

	public Provider getCreatorProvider() {
		return container.getProvider();
	}

	public PropertySet getProperties() {
		return properties;
	}

	/** A DMP path's licence is reported invalid, whatever the data says. */
	public Property getProperty(String key) {
		if (isA("vrts_dmp_prov_path") && "Isvalidlicense".equals(key)) {
			return new Property(1, 0, key, new Bool(false));
		}
		return properties.getProperty(key);
	}

	public OperationResponse callDispatch(IOperation operation) throws XError {
		return container.getProvider().dispatch(this, operation);
	}

	public Vector getParents(String type) throws XError {
		return linked(parents, type);
	}

	public Vector getChildren(String type) throws XError {
		return linked(children, type);
	}

	private Vector linked(Vector ids, String type) {
		Vector result = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			IData o = container.getObject((VxObjID) ids.get(i));
			if (o != null && o.isA(type)) {
				result.add(ids.get(i));
			}
		}
		return result;
	}

	public Vector queryInterfaces() {
		return new Vector(interfaces);
	}

	public Provider getProviderForInterface(GUID guid) {
		return interfaces.contains(guid) ? container.getProvider() : null;
	}

	public boolean isA(String type) {
		return this.type.equals(type);
	}

	public Vector getContainedTypes() {
		Vector types = new Vector();
		for (int i = 0; i < children.size(); i++) {
			String t = container.getObject((VxObjID) children.get(i)).getType();
			if (!types.contains(t)) {
				types.add(t);
			}
		}
		return types;
	}

	/** Replaces the property with the same key, or adds it. */
	public void setProperty(Property property) throws XError {
		try {
			properties.update(property);
		} catch (Exception e) {
			properties.insert(property);
		}
	}

	public void registerInterface(GUID guid, VxObjID provider) throws XError {
		if (!interfaces.contains(guid)) {
			interfaces.add(guid);
		}
	}

	public void deregisterInterface(GUID guid) throws XError {
		interfaces.remove(guid);
	}

	public void addChild(VxObjID child) throws XError {
		children.add(child);
	}

	public void removeChild(VxObjID child) throws XError {
		children.remove(child);
	}

	public void addParent(VxObjID parent) throws XError {
		parents.add(parent);
	}

	public void removeParent(VxObjID parent) throws XError {
		parents.remove(parent);
	}

	public void setProperties(PropertySet set) throws XError {
		for (int i = 0; i < set.getProperties().size(); i++) {
			setProperty((Property) set.getProperties().get(i));
		}
	}

	public String toString() {
		Property name = properties.getProperty("Name");
		return name != null ? name.getValue().toString() : id.toString();
	}
}
