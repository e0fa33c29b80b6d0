package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's unsigned 64-bit integer value. */
public class Uint64 extends IntegerValue {
	public Uint64(long value) {
		super(value);
	}

	public Uint64(String value) {
		this(Long.parseLong(value.trim()));
	}
}
