package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's signed 32-bit integer value. */
public class Int32 {
	private final long value;

	public Int32(long value) {
		this.value = value;
	}

	public Int32(String value) {
		this(Long.parseLong(value.trim()));
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof Int32 && ((Int32) o).value == value;
	}

	public int hashCode() {
		return (int) value;
	}

	public String toString() {
		return Long.toString(value);
	}
}
