package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's object id: the id an object has in its data file. */
public class VxObjID {
	private final String id;

	public VxObjID(String id) {
		this.id = id;
	}

	public boolean equals(Object o) {
		return o instanceof VxObjID && o.toString().equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return id;
	}
}
