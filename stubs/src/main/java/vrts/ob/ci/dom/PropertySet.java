package vrts.ob.ci.dom;

import java.util.Vector;

/** Stand-in for the object model's property set: properties in insertion order, one per key. */
public class PropertySet {
	private final Vector properties = new Vector();

	/** Adds the property; null is ignored. */
	public void insert(Property p) {
		if (p != null) {
			properties.add(p);
		}
	}

	/** Replaces the property with the same key; throws when there is none. */
	public void update(Property p) throws Exception {
		for (int i = 0; i < properties.size(); i++) {
			if (((Property) properties.get(i)).getKey().equals(p.getKey())) {
				properties.set(i, p);
				return;
			}
		}
		throw new Exception("no property " + p.getKey() + " to update");
	}

	public Property getProperty(String key) {
		for (int i = 0; i < properties.size(); i++) {
			Property p = (Property) properties.get(i);
			if (p.getKey().equals(key)) {
				return p;
			}
		}
		return null;
	}

	public Vector getProperties() {
		return properties;
	}
}
