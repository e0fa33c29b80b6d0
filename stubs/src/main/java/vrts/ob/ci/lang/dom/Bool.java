package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's boolean value. */
public class Bool {
	private final boolean value;

	public Bool(boolean value) {
		this.value = value;
	}

	public boolean booleanValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof Bool && ((Bool) o).value == value;
	}

	public int hashCode() {
		return value ? 1 : 0;
	}

	public String toString() {
		return Boolean.toString(value);
	}
}
