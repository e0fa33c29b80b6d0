package vrts.ob.ci.dom;

/** Stand-in for the object model's property: a type code, flags, a key and a value. */
public class Property {
	private int type;
	private long flags;
	private String key;
	private Object value;

	public Property() {
	}

	public Property(int type, long flags, String key, Object value) {
		this.type = type;
		this.flags = flags;
		this.key = key;
		this.value = value;
	}

	public int getPropertyType() {
		return type;
	}

	public void setPropertyType(int type) {
		this.type = type;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
