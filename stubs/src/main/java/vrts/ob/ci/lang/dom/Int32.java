package vrts.ob.ci.lang.dom;

/** Stand-in for the object model's signed 32-bit integer value. */
public class Int32 extends IntegerValue {
	public Int32(long value) {
		super(value);
	}

	public Int32(String value) {
		this(Long.parseLong(value.trim()));
	}
}
