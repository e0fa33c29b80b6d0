package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's unsigned 32-bit integer value. */
public class Uint32 {
	private final long value;

	public Uint32(long value) {
		this.value = value;
	}

	public Uint32(String value) {
		this(Long.parseLong(value.trim()));
	}

	public int intValue() {
		return (int) value;
	}

	public long longValue() {
		return value;
	}

	public boolean equals(Object o) {
		return o instanceof Uint32 && ((Uint32) o).value == value;
	}

	public int hashCode() {
		return (int) value;
	}

	public String toString() {
		return Long.toString(value);
	}
}
