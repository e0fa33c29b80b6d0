package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's unsigned 32-bit integer value. */
public class Uint32 extends IntegerValue {
	public Uint32(long value) {
		super(value);
	}

	public Uint32(String value) {
		this(Long.parseLong(value.trim()));
	}
}
