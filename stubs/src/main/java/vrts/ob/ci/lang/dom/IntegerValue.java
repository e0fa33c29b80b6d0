package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's integer values: the common part of Int32, Uint32 and Uint64. */
public abstract class IntegerValue {
	private final long value;

	protected IntegerValue(long value) {
		this.value = value;
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((IntegerValue) o).value == value;
	}

	public int hashCode() {
		return (int) value;
	}

	public String toString() {
		return Long.toString(value);
	}
}
